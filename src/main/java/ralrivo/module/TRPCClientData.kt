/*
 * Holds the base URL and the ordered request-rewriting middlewares a tRPC client sends with.
 */
package ralrivo.module

import skip.foundation.URL
import skip.foundation.URLRequest
import skip.lib.Array

interface TRPCClientData {
    val url: URL
    val middlewares: Array<suspend (URLRequest) -> URLRequest>
}
