/*
 * Reads the next unkeyed element as Long and casts it to Cancellations.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

val CancellationsLongDecoder: (UnkeyedDecodingContainer) -> Any = { it: UnkeyedDecodingContainer -> it.decode(Long::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations }
