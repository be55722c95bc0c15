/*
 * Reads the next unkeyed element as UByte and casts it to Cancellations.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

val CancellationsUByteDecoder: (UnkeyedDecodingContainer) -> Any = { it: UnkeyedDecodingContainer -> it.decode(UByte::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations }
