/*
 * Reads the next unkeyed element as Int and casts it to Cancellations.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

val CancellationsIntDecoder: (UnkeyedDecodingContainer) -> Any = { it: UnkeyedDecodingContainer -> it.decode(Int::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations }
