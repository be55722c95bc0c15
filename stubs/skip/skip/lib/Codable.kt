// Stand-in for the Skip runtime (skip.lib): the Codable machinery (decoders, encoders and their
// containers) that the app's init(from:) / encode(to:) code drives. The JSON implementation is
// skip.foundation's JSONDecoder / JSONEncoder. Written from the app's call sites.
package skip.lib

import kotlin.reflect.KClass

// MARK: - Decoding

interface Decoder {
    fun <K : CodingKey> container(keyedBy: KClass<K>): KeyedDecodingContainer<K>
    fun unkeyedContainer(): UnkeyedDecodingContainer
    fun singleValueContainer(): SingleValueDecodingContainer
}

/** A decoder of whole documents, e.g. JSONDecoder over Data. */
interface TopLevelDecoder<Input> {
    fun decoder(from: Input): Decoder
}

/** Decodes a whole document as one value of [type]. */
fun <T : Any, Input> TopLevelDecoder<Input>.decode(type: KClass<T>, from: Input): T =
    decoder(from).singleValueContainer().decode(type)

/**
 * One value. Every decode throws when the value does not have the requested type; app types are
 * built through their [DecodableCompanion].
 */
abstract class SingleValueDecodingContainer {
    abstract fun <T : Any> decode(type: KClass<T>): T
    abstract fun <E : Any> decode(type: KClass<Array<*>>, elementType: KClass<E>): Array<E>
    abstract fun <K : Any, V : Any> decode(type: KClass<Dictionary<*, *>>, keyType: KClass<K>, valueType: KClass<V>): Dictionary<K, V>
}

/** A sequence of values, read front to back; [isAtEnd] is both a property and a function in the app. */
abstract class UnkeyedDecodingContainer {
    abstract fun isAtEnd(): Boolean
    @get:JvmName("isAtEndProperty")
    val isAtEnd: Boolean
        get() = isAtEnd()

    /** Decodes the next value and moves past it. */
    abstract fun <T : Any> decode(type: KClass<T>): T
}

/** The members of an object, looked up by their keys' raw values. */
abstract class KeyedDecodingContainer<K : CodingKey> {
    abstract val codingPath: kotlin.collections.List<CodingKey>
    /** The keys of K that the object holds. */
    abstract val allKeys: Array<K>
    abstract fun <T : Any> decode(type: KClass<T>, forKey: K): T
    abstract fun <E : Any> decode(type: KClass<Array<*>>, elementType: KClass<E>, forKey: K): Array<E>
    /** Null when the key is missing or its value is null. */
    abstract fun <T : Any> decodeIfPresent(type: KClass<T>, forKey: K): T?
    abstract fun <E : Any> decodeIfPresent(type: KClass<Array<*>>, elementType: KClass<E>, forKey: K): Array<E>?
    abstract fun nestedUnkeyedContainer(forKey: K): UnkeyedDecodingContainer
    abstract fun <NK : CodingKey> nestedContainer(keyedBy: KClass<NK>, forKey: K): KeyedDecodingContainer<NK>
}

/** Thrown when a decoder's input does not match what the code asks of it. */
sealed class DecodingError(message: String, cause: Throwable? = null) : Exception(message, cause), Error {
    class Context(val codingPath: kotlin.collections.List<CodingKey>, val debugDescription: String, val underlyingError: Error? = null)

    class typeMismatch(val type: KClass<*>, val context: Context) : DecodingError(describe("Type mismatch for ${type.simpleName}", context), context.underlyingError as? Throwable)
    class valueNotFound(val type: KClass<*>, val context: Context) : DecodingError(describe("Value of ${type.simpleName} not found", context), context.underlyingError as? Throwable)
    class keyNotFound(val key: CodingKey, val context: Context) : DecodingError(describe("Key '${key.rawValue}' not found", context), context.underlyingError as? Throwable)
    class dataCorrupted(val context: Context) : DecodingError(describe("Data corrupted", context), context.underlyingError as? Throwable)

    companion object {
        internal fun describe(what: String, context: Context): kotlin.String =
            what + " at " + (context.codingPath.joinToString(".") { it.description }.ifEmpty { "<root>" }) + ": " + context.debugDescription
    }
}

// MARK: - Encoding

interface Encoder {
    fun <K : CodingKey> container(keyedBy: KClass<K>): KeyedEncodingContainer<K>
    fun unkeyedContainer(): UnkeyedEncodingContainer
    fun singleValueContainer(): SingleValueEncodingContainer
}

/**
 * Values are Strings, Booleans, numbers (signed and unsigned), null, skip Arrays and any
 * [Encodable].
 */
interface KeyedEncodingContainer<K : CodingKey> {
    fun encode(value: Any?, forKey: K)
    /** Leaves the key out when [value] is null. */
    fun encodeIfPresent(value: Any?, forKey: K)
    /** An object stored under [forKey]. */
    fun <NK : CodingKey> nestedContainer(keyedBy: KClass<NK>, forKey: K): KeyedEncodingContainer<NK>
}

interface UnkeyedEncodingContainer {
    fun encode(value: Any?)
}

interface SingleValueEncodingContainer {
    fun encode(value: Any?)
    /** Writes the dictionary as an object. */
    fun encodeAsDictionary(value: Dictionary<String, *>)
}
