/*
 * Reads the next unkeyed element as Short and casts it to Cancellations.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

val CancellationsShortDecoder: (UnkeyedDecodingContainer) -> Any = { it: UnkeyedDecodingContainer -> it.decode(Short::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations }
