/*
 * Decodes the container's next element as Boolean, casts it to Cancellations, and returns it as
 * Any.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

val CancellationsBooleanDecoder: (UnkeyedDecodingContainer) -> Any = { it: UnkeyedDecodingContainer -> it.decode(Boolean::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations }
