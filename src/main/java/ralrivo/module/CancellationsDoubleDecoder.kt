/*
 * Reads the next element as Double, then casts that value to Cancellations.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

val CancellationsDoubleDecoder: (UnkeyedDecodingContainer) -> Any = { it: UnkeyedDecodingContainer -> it.decode(Double::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations }
