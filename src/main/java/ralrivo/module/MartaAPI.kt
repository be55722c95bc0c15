package ralrivo.module

import skip.foundation.URL
import skip.lib.linvoke

class MartaAPI {
    /**
     * The server is chosen once, when the companion first loads. The same client is kept for the
     * life of the process.
     */
    companion object {
        // Debug builds talk to the development server; the system property ralrivo.server, when
        // set, names a server to use instead.
        internal val client: MartaRouterV6 = linvoke {
            val server = System.getProperty("ralrivo.server")
            if (server != null) {
                MartaRouterV6(URL(server))
            } else if (isDebugBuild) {
                MartaRouterV6(URL("https://dev.transit.example/trpc"))
            } else {
                MartaRouterV6(
                    URL("https://app.transit.example/trpc")
                )
            }
        }
    }
}
