/*
 * Reads the next unkeyed element as String, then casts that value to Cancellations.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

val CancellationsStringDecoder: (UnkeyedDecodingContainer) -> Any = { it: UnkeyedDecodingContainer -> it.decode(String::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations }
