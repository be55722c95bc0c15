/*
 * Reads the next element as UByte and casts it to the nested Headways type.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

val CancellationsHeadwaysUByteDecoder: (UnkeyedDecodingContainer) -> Any = { it: UnkeyedDecodingContainer -> it.decode(UByte::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways }
