package ralrivo.module

import java.time.Clock
import java.time.Instant
import java.time.ZoneId
import stubserver.StubServer

/** The stand-in server, started once for the test JVM on a free port, with the app pointed at it. */
object StandInServer {
    /** A Tuesday, 10:00 local time: weekday service, buses and trains running. */
    val clock: Clock = Clock.fixed(Instant.parse("2026-12-15T15:00:00Z"), ZoneId.of("America/New_York"))

    val url: String by lazy {
        val server = StubServer(clock = clock).start()
        System.setProperty("ralrivo.server", server.url)
        server.url
    }
}
