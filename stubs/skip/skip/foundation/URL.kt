// Stand-in for the Skip runtime (skip.foundation): URL, URLComponents, URLQueryItem, URLRequest and
// URLSession, written from the app's call sites. Requests go over HTTP with java.net.HttpURLConnection.
package skip.foundation

import java.net.HttpURLConnection
import java.net.URI
import java.net.URISyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import skip.lib.Array
import skip.lib.NullReturnException
import skip.lib.Tuple2

class URL internal constructor(internal val uri: URI) {
    /** Throws NullReturnException for a string that is not a URL. */
    constructor(string: String) : this(parse(string))

    /** This URL with [pathComponent] added to its path after a "/". */
    fun appendingPathComponent(pathComponent: String): URL {
        val path = uri.rawPath ?: ""
        val separator = if (path.endsWith("/")) "" else "/"
        // A "/" inside pathComponent is written as %2F here, so it stays in one segment;
        // Foundation's appendingPathComponent keeps it as a path separator.
        return URL(URI(assemble(uri.scheme, uri.rawAuthority, path + separator + percentEncoded(pathComponent, PATH_ALLOWED), uri.rawQuery, uri.rawFragment)))
    }

    val absoluteString: String
        get() = uri.toString()

    override fun equals(other: Any?): Boolean = other is URL && uri == other.uri

    override fun hashCode(): Int = uri.hashCode()

    override fun toString(): String = absoluteString

    private companion object {
        fun parse(string: String): URI {
            if (string.isEmpty()) throw NullReturnException("Invalid URL: empty string")
            try {
                return URI(string)
            } catch (e: URISyntaxException) {
                throw NullReturnException("Invalid URL: $string")
            }
        }
    }
}

/** Characters left as they are in a path segment and in a query name or value. */
private const val UNRESERVED = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~"
private const val PATH_ALLOWED = "$UNRESERVED!$&'()*+,;=:@"

/** [s] as UTF-8 with each byte outside [allowed] written as %XX. */
private fun percentEncoded(s: String, allowed: String): String {
    val out = StringBuilder()
    for (b in s.toByteArray(Charsets.UTF_8)) {
        val c = (b.toInt() and 0xff).toChar()
        if (c.code < 0x80 && allowed.indexOf(c) >= 0) out.append(c) else out.append('%').append("%02X".format(b.toInt() and 0xff))
    }
    return out.toString()
}

private fun assemble(scheme: String?, authority: String?, path: String?, query: String?, fragment: String?): String {
    val s = StringBuilder()
    if (scheme != null) s.append(scheme).append(':')
    if (authority != null) s.append("//").append(authority)
    if (path != null) s.append(path)
    if (query != null) s.append('?').append(query)
    if (fragment != null) s.append('#').append(fragment)
    return s.toString()
}

class URLQueryItem(val name: String, val value: String?) {
    /** The app's second spelling of the name parameter. */
    constructor(name_0: String, value: String?, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null) : this(name_0, value)
}

/** A URL taken apart so its query can be replaced by [queryItems]. */
class URLComponents {
    private val base: URI

    /** When set, replaces the URL's query: each item percent-encoded as name=value, joined by "&". */
    var queryItems: Array<out URLQueryItem?>? = null

    constructor(url: URL, @Suppress("UNUSED_PARAMETER") resolvingAgainstBaseURL: Boolean = false) {
        base = url.uri
    }

    /** The app's second spelling of the url parameter. */
    constructor(__url: URL, resolvingAgainstBaseURL: Boolean = false, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null) : this(url = __url, resolvingAgainstBaseURL = resolvingAgainstBaseURL)

    val url: URL?
        get() {
            val items = queryItems
            // Only unreserved characters stay literal here, so "+" becomes %2B and "/" becomes
            // %2F; Foundation leaves "+", "/", "?", ":" and "@" unencoded in query items.
            val query = if (items == null) base.rawQuery else items.filterNotNull().joinToString("&") { item ->
                percentEncoded(item.name, UNRESERVED) + (item.value?.let { "=" + percentEncoded(it, UNRESERVED) } ?: "")
            }
            return try {
                URL(URI(assemble(base.scheme, base.rawAuthority, base.rawPath, query, base.rawFragment)))
            } catch (_: URISyntaxException) {
                null
            }
        }
}

class URLRequest(var url: URL?) {
    /** The app's second spelling of the url parameter. */
    constructor(__url: URL, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null) : this(url = __url)

    var httpMethod: String? = "GET"
    var httpBody: Data? = null
    internal val headers = LinkedHashMap<String, String>()

    /** Adds [value] to the header, after a comma when the header already has one. */
    fun addValue(value: String, forHTTPHeaderField: String) {
        val name = headers.keys.firstOrNull { it.equals(forHTTPHeaderField, ignoreCase = true) } ?: forHTTPHeaderField
        headers[name] = headers[name]?.let { "$it,$value" } ?: value
    }
}

/** The response to a request; the app reads only the body that comes with it. */
open class URLResponse internal constructor(val url: URL?)

class URLSession private constructor() {
    /** Sends [for_] and gives the response body with the response, whatever its HTTP status. */
    suspend fun data(for_: URLRequest): Tuple2<Data, URLResponse> = withContext(Dispatchers.IO) {
        val url = for_.url ?: throw NullReturnException("URLRequest has no URL")
        // A network failure surfaces here as a java.io.IOException from the connection, where
        // Foundation's URLSession throws URLError.
        val connection = java.net.URL(url.absoluteString).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            connection.requestMethod = for_.httpMethod ?: "GET"
            for_.headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            val body = for_.httpBody
            if (body != null) {
                connection.doOutput = true
                connection.outputStream.use { it.write(body.bytes) }
            }
            val stream = if (connection.responseCode >= 400) connection.errorStream else connection.inputStream
            val bytes = stream?.use { it.readBytes() } ?: ByteArray(0)
            // The result is a plain URLResponse that carries only the URL; for HTTP, Foundation
            // gives an HTTPURLResponse with the status code and headers.
            Tuple2(Data(bytes), URLResponse(url))
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        private const val TIMEOUT_MILLIS = 60_000

        val shared: URLSession = URLSession()
    }
}
