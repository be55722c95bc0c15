/*
 * Runs the client's encode-and-decode path against a small HTTP server on this machine that
 * answers every request with the text in reply and records the decoded path and query it was asked
 * for. Tests set reply, call the router or a query helper, then compare the recorded request or
 * the decoded value. The last two tests use JSONDecoder directly without the server.
 */
package ralrivo.module

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import skip.foundation.Data
import skip.foundation.JSONDecoder
import skip.foundation.ProcessInfo
import skip.foundation.URL
import skip.lib.arrayOf

/** The client's decoding path, against a recorded reply served from this machine. */
@RunWith(RobolectricTestRunner::class)
class TRPCClientTest {
    private var reply = ""
    private var requested = ""
    /**
     * Port 0 lets the system choose a free port. JUnit makes a new instance for each test, so each
     * test gets its own server, which tearDown stops.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requested = URLDecoder.decode(exchange.requestURI.rawPath + "?" + exchange.requestURI.rawQuery, "UTF-8")
            val body = reply.toByteArray()
            // The declared length is the byte count of the body, so the client reads the whole
            // reply.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    /**
     * The router's base URL ends in /trpc, so procedures are addressed as /trpc/<procedure>.
     */
    private val router = MartaRouterV6(URL("http://127.0.0.1:${server.address.port}/trpc"))

    @Before
    fun setUp() {
        ProcessInfo.processInfo.androidContext = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun recordedReplyDecodesIntoTheOutputType() {
        // A batch reply is an array with one element per call; here there is one element holding
        // result.data.
        reply = """[{"result":{"data":{"routes":[{"id":23702,"shortName":"RED","longName":"Red Line","url":"https://project.example/red","color":"CE242B","textColor":"FFFFFF","type":1,"directionNames":["Northbound","Southbound"]}]}}}]"""
        val routes = runBlocking { router.getRoutes(MartaRouterV6.GetRoutesInputType(routeType = arrayOf(1.0, 0.0))) }.routes
        // One call is sent as batch=1 with its input keyed "0", and whole Doubles are encoded
        // without a decimal part (1.0 becomes 1).
        assertEquals("""/trpc/marta_v6.getRoutes?batch=1&input={"0":{"routeType":[1,0]}}""", requested)
        assertEquals(1, routes.count)
        assertEquals("RED", routes[0].shortName)
        // The integer id in the JSON decodes into the Double field.
        assertEquals(23702.0, routes[0].id, 0.0)
        assertEquals(listOf("Northbound", "Southbound"), routes[0].directionNames.toList())
        // A field absent from the reply decodes as null.
        assertEquals(null, routes[0].description)
    }

    @Test
    fun replyWithoutResultDataIsMissingOutputPayload() {
        // An element with error and no result.data gives missingOutputPayload; the server's
        // message and code are not what the client reports.
        reply = """[{"error":{"message":"No such route","code":-32004,"data":{"code":"NOT_FOUND"}}}]"""
        try {
            runBlocking { router.getStops(MartaRouterV6.GetStopsInputType(routeId = 999.0, direction = 0.0, serviceId = -1.0)) }
            throw AssertionError("expected a TRPCError")
        } catch (e: TRPCError) {
            assertEquals(TRPCErrorCode.missingOutputPayload, e.code)
        }
    }

    @Test
    fun decodableValueTriesDictionaryDoubleIntBoolArrayThenString() {
        val json = """{"n":3,"b":true,"s":"3","a":[1.5]}"""
        // The top-level object decodes to the dictionary case.
        val value = JSONDecoder().decode(DecodableValue::class, from = Data(json.toByteArray())) as DecodableValue.DictionaryCase
        val dict = value.associated0
        // The JSON integer 3 becomes a DoubleCase, not an Int case, because Double is tried first.
        assertEquals(3.0, (dict["n"] as DecodableValue.DoubleCase).associated0, 0.0)
        assertTrue(dict["b"] is DecodableValue.BoolCase)
        // The quoted "3" stays a StringCase; no numeric conversion is attempted on strings.
        assertEquals("3", (dict["s"] as DecodableValue.StringCase).associated0)
        assertEquals(1.5, ((dict["a"] as DecodableValue.ArrayCase).associated0[0] as DecodableValue.DoubleCase).associated0, 0.0)
    }

    @Test
    fun everyQueryHelperSendsTheCallersInput() {
        val input = MartaRouterV6.GetStopsInputType(routeId = 101.0, direction = 0.0, serviceId = -1.0)
        // Only the request matters here; reply is still empty, so decoding fails and runCatching
        // discards the error.
        runCatching { runBlocking { router.getStops(input) } }
        val sent = requested
        assertTrue(sent, sent.contains(""""0":{"routeId":101"""))
        // Each helper gets the getStops URL and input, so every one should send exactly the
        // request getStops sent.
        val url = router.url.appendingPathComponent("marta_v6.getStops")
        val client = TRPCClient.shared
        val helpers: List<suspend () -> Any?> = listOf(
            { MartaRouterV6GetATLTSAWaitTimesQuery(url, client, input, arrayOf(), MartaRouterV6.GetStopsOutputType::class) },
            { sendQueryGetAllTrainStops(url, client, input, arrayOf(), MartaRouterV6.GetStopsOutputType::class) },
            { SystemAlertsQuery.run(url, client, input, arrayOf(), MartaRouterV6.GetStopsOutputType::class) },
            { generalAlertsSendQuery(url, client, input, arrayOf(), MartaRouterV6.GetStopsOutputType::class) },
            { GetAllTrainArrivalUpdatesQuery<MartaRouterV6.GetStopsOutputType>(url, client, input, arrayOf(), MartaRouterV6.GetStopsOutputType::class)() },
        )
        for ((i, helper) in helpers.withIndex()) {
            // Clearing the record first makes a helper that sends nothing fail the comparison
            // rather than match an earlier request.
            requested = ""
            runCatching { runBlocking { helper() } }
            // The message carries the helper's index so a failure names which helper sent
            // something else.
            assertEquals("helper $i", sent, requested)
        }
    }

    @Test
    fun primitiveResultDecodesAsItsType() {
        reply = """[{"result":{"data":true}}]"""
        val url = router.url.appendingPathComponent("marta_v6.getAndroidBetaVersion")
        // sendRequest is called with GET and no body, and the bare true in result.data decodes as
        // a Boolean.
        assertEquals(true, runBlocking { sendRequest(url, "GET", null, arrayOf(), Boolean::class) })
    }

    @Test
    fun stopTimesElementDecodersGiveTheValueRead() {
        val container = JSONDecoder().decoder(Data("""[true,"x",7,8,9]""".toByteArray())).unkeyedContainer()
        // All five decoders read from one unkeyed container, each taking the next element, so
        // their order must match the array's: true, "x", 7, 8, 9.
        val values = listOf(StopTimesBoolean, StopTimesString, StopTimesUnsignedByte, StopTimesUnsignedLong, StopTimesUnsignedShort).map { it(container) }
        assertEquals(listOf<Any>(true, "x", 7.toUByte(), 8.toULong(), 9.toUShort()), values)
    }
}
