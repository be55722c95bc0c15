/*
 * Reads the next unkeyed element as Byte and casts it to Cancellations.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

val CancellationsByteDecoder: (UnkeyedDecodingContainer) -> Any = { it: UnkeyedDecodingContainer -> it.decode(Byte::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations }
