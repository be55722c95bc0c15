/*
 * Reads the next element as Long and casts it to the nested Headways type.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

val CancellationsHeadwaysLongDecoder: (UnkeyedDecodingContainer) -> Any = { it: UnkeyedDecodingContainer -> it.decode(Long::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways }
