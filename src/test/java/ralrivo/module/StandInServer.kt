package ralrivo.module

import java.time.Clock
import java.time.Instant
import java.time.ZoneId
import java.util.concurrent.CountDownLatch
import stubserver.StubServer

/** The stand-in server, started once for the test JVM on a free port, with the app pointed at it. */
object StandInServer {
    /** A Tuesday, 10:00 local time: weekday service, buses and trains running. */
    val clock: Clock = Clock.fixed(Instant.parse("2026-12-15T15:00:00Z"), ZoneId.of("America/New_York"))

    val url: String by lazy {
        val server = StubServer(clock = clock).start()
        System.setProperty("ralrivo.server", server.url)
        // Each request the app sends waits here while requests are held.
        MartaAPI.client.middlewares.append { request -> held?.await(); request }
        server.url
    }

    @Volatile private var held: CountDownLatch? = null

    /** Runs [steps] while the app's requests wait unsent, as on a slow network, then sends them. */
    fun holdingRequests(steps: () -> Unit) {
        val gate = CountDownLatch(1)
        held = gate
        // Clearing held before countDown means requests sent after the block go straight through,
        // and the finally releases the waiting requests even when steps throws.
        try { steps() } finally { held = null; gate.countDown() }
    }
}
