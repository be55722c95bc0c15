// Stand-in for the app's server: a small tRPC-over-HTTP server on the JDK's HTTP server. It answers
// GET {base}/marta_v6.<name>?batch=1&input={"0":{...}} with [{"result":{"data":...}}] (or a tRPC
// error element), where base is http://127.0.0.1:<port>/trpc. Run: main(<port> [<network.json>]),
// port 0 = a free port; tests start and stop it in-process with StubServer(...).start() / stop().
package stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.internal.LazilyParsedNumber
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Clock
import java.time.ZonedDateTime
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** A JSON object of the non-null fields; values are strings, numbers, booleans, lists or JSON. */
fun obj(vararg fields: Pair<String, Any?>): JsonObject {
    val o = JsonObject()
    for ((k, v) in fields) if (v != null) o.add(k, json(v))
    return o
}

fun json(v: Any): JsonElement = when (v) {
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    // Written plainly: whole numbers without ".0", no exponent.
    is Double, is Float -> JsonPrimitive(LazilyParsedNumber(BigDecimal.valueOf((v as Number).toDouble()).stripTrailingZeros().toPlainString()))
    is Number -> JsonPrimitive(v)
    is Iterable<*> -> JsonArray().also { a -> v.forEach { if (it != null) a.add(json(it)) } }
    else -> throw IllegalArgumentException("No JSON for $v")
}

class StubServer(
    private val requestedPort: Int = 0,
    dataFile: File = File("stubs/server/network.json"),
    private val clock: Clock = Clock.systemDefaultZone(),
) {
    private val procedures = Procedures(Network.load(dataFile))
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** The port it listens on once started. */
    val port: Int get() = server?.address?.port ?: throw IllegalStateException("Not started")

    /** The base URL the app appends "marta_v6.<name>" to. */
    val url: String get() = "http://127.0.0.1:$port/trpc"

    fun start(): StubServer {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0)
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "stubserver").apply { isDaemon = true } }
        s.createContext("/trpc/") { ex -> try { handle(ex) } finally { ex.close() } }
        s.executor = pool
        s.start()
        server = s
        executor = pool
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    private fun handle(ex: HttpExchange) {
        val path = URLDecoder.decode(ex.requestURI.rawPath.removePrefix("/trpc/"), Charsets.UTF_8)
        val params = (ex.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }.associate { p ->
            // Percent-decoding only: a '+' stays a '+'.
            val (k, v) = if ('=' in p) p.substringBefore('=') to p.substringAfter('=') else p to ""
            URLDecoder.decode(k.replace("+", "%2B"), Charsets.UTF_8) to URLDecoder.decode(v.replace("+", "%2B"), Charsets.UTF_8)
        }
        // The batch's one input sits under "0"; procedures without input get {} or nothing.
        val (element, status) = try {
            val input = params["input"]?.takeIf { it.isNotEmpty() }?.let { JsonParser.parseString(it) }
            answer(path, input?.takeIf { it.isJsonObject }?.asJsonObject?.get("0"), ZonedDateTime.now(clock))
        } catch (e: com.google.gson.JsonParseException) {
            errorElement(badRequest("Bad input: ${e.message}"), path)
        }
        val bytes = gson.toJson(JsonArray().also { it.add(element) }).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.set("Content-Type", "application/json")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    /** One procedure's element of the answer and its HTTP status. */
    private fun answer(path: String, input: JsonElement?, now: ZonedDateTime): Pair<JsonObject, Int> {
        val procedure = procedures.all[path.removePrefix("marta_v6.")]?.takeIf { path.startsWith("marta_v6.") }
            ?: return errorElement(notFound("No \"query\"-procedure on path \"$path\""), path)
        return try {
            val args = when {
                input == null || input.isJsonNull -> JsonObject()
                input.isJsonObject -> input.asJsonObject
                else -> throw badRequest("The input must be an object")
            }
            obj("result" to obj("data" to procedure(args, now))) to 200
        } catch (e: TrpcException) {
            errorElement(e, path)
        } catch (e: RuntimeException) {
            errorElement(TrpcException(-32603, "INTERNAL_SERVER_ERROR", 500, e.toString()), path)
        }
    }

    private fun errorElement(e: TrpcException, path: String): Pair<JsonObject, Int> =
        obj("error" to obj("message" to e.message, "code" to e.code, "data" to obj("code" to e.key, "httpStatus" to e.httpStatus, "path" to path))) to e.httpStatus
}

/** Starts the stand-in server on the port given (0 = a free one) and serves until the process ends. */
fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: 0
    val server = StubServer(port, File(args.getOrNull(1) ?: "stubs/server/network.json")).start()
    println("Stand-in server listening on ${server.url}")
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    CountDownLatch(1).await()
}
