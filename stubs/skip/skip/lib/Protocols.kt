// Stand-in for the Skip runtime (skip.lib): the protocol interfaces and error types the app's
// transpiled code implements, throws and catches. Written from the app's call sites.
package skip.lib

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi

/** Marker: the value may cross concurrency domains. */
interface Sendable

/** A value with a stable identity, as lists and bookmarks key their rows. */
interface Identifiable<ID> {
    val id: ID
}

/** An enum backed by a raw value (coding keys by their wire names, codes by their numbers). */
interface RawRepresentable<T> {
    val rawValue: T
}

/** A value that writes itself to an [Encoder]. */
interface Encodable {
    fun encode(to: Encoder)
}

/** Marker: a value that a decoder can build through its type's [DecodableCompanion]. */
interface Decodable

interface Codable : Encodable, Decodable

/** The companion object of a [Decodable] type: builds a value from a decoder positioned on it. */
interface DecodableCompanion<T> {
    fun init(from: Decoder): T
}

/** A key of a keyed container. The wire name is always [rawValue]. */
interface CodingKey {
    val rawValue: String
    val description: String
        get() = rawValue
}

/** Marker for thrown values that the app handles as errors; no members, so exceptions can take it on. */
interface Error

/** A type whose work runs one piece at a time on its own context. */
interface Actor {
    val isolatedContext: CoroutineContext

    companion object {
        /** A context that runs at most one task at a time, one per actor. */
        @OptIn(ExperimentalCoroutinesApi::class)
        fun isolatedContext(): CoroutineContext = Dispatchers.Default.limitedParallelism(1)
    }
}

/** Thrown where a constructor that may fail (URL, URLComponents) gets input it cannot use. */
class NullReturnException(message: String? = null) : Exception(message)

/** Wraps a throwable that is not an [Error] so it can be handled as one. */
class ErrorException(cause: Throwable?) : Exception(cause?.toString(), cause), Error

/** The [Error] view of any throwable. */
fun Throwable.aserror(): Error = this as? Error ?: ErrorException(this)
