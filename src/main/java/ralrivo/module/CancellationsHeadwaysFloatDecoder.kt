/*
 * Reads the next element as Float and casts it to the nested Headways type.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

val CancellationsHeadwaysFloatDecoder: (UnkeyedDecodingContainer) -> Any = { it: UnkeyedDecodingContainer -> it.decode(Float::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways }
