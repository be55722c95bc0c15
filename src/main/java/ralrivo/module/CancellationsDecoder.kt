/*
 * Decodes the next unkeyed element directly as Cancellations, with no primitive step.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

val CancellationsDecoder: (UnkeyedDecodingContainer) -> Any = { it: UnkeyedDecodingContainer -> it.decode(MartaRouterV6.GetBusCancellationsOutputType.Cancellations::class) }
