/*
 * Reads the next element as Double and casts it to the nested Headways type.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

val CancellationsHeadwaysDoubleDecoder: (UnkeyedDecodingContainer) -> Any = { it: UnkeyedDecodingContainer -> it.decode(Double::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways }
