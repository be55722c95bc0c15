/*
 * Reads the next unkeyed element as Float and casts it to Cancellations.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

val CancellationsFloatDecoder: (UnkeyedDecodingContainer) -> Any = { it: UnkeyedDecodingContainer -> it.decode(Float::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations }
