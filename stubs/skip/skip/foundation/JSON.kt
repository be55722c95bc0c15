// Stand-in for the Skip runtime (skip.foundation): JSONEncoder and JSONDecoder. They drive the app's own
// Codable code (init(from:) through each type's DecodableCompanion, encode(to:), CodingKeys by raw
// value) over a JSON tree read and written with Gson.
package skip.foundation

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.Strictness
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.StringReader
import java.lang.reflect.Modifier
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.reflect.KClass
import skip.lib.Array
import skip.lib.CodingKey
import skip.lib.DecodableCompanion
import skip.lib.Decoder
import skip.lib.DecodingError
import skip.lib.Dictionary
import skip.lib.Encodable
import skip.lib.Encoder
import skip.lib.ErrorException
import skip.lib.KeyedDecodingContainer
import skip.lib.KeyedEncodingContainer
import skip.lib.SingleValueDecodingContainer
import skip.lib.SingleValueEncodingContainer
import skip.lib.TopLevelDecoder
import skip.lib.UnkeyedDecodingContainer
import skip.lib.UnkeyedEncodingContainer

// MARK: - Encoding

class JSONEncoder {
    /** How Date values are written: by default as seconds since 2001-01-01, or as text by a formatter. */
    var dateEncodingStrategy: DateEncodingStrategy = DateEncodingStrategy.deferredToDate

    /**
     * Only two strategies exist here; Foundation's JSONEncoder also offers secondsSince1970,
     * millisecondsSince1970, iso8601 and custom.
     */
    sealed class DateEncodingStrategy {
        object deferredToDate : DateEncodingStrategy()
        class formatted(val formatter: DateFormatter) : DateEncodingStrategy()
    }

    /** The JSON text of [value] as UTF-8. Whole doubles are written without a fraction (3.0 as 3). */
    fun encode(value: Any?): Data = Data(JSONValueEncoder(dateEncodingStrategy, listOf()).box(value, listOf()).toString().toByteArray(Charsets.UTF_8))
}

private class JSONValueEncoder(val dateStrategy: JSONEncoder.DateEncodingStrategy, val codingPath: List<CodingKey>) : Encoder {
    /** What encode(to:) wrote into this encoder; nothing written encodes as an empty object. */
    var value: JsonElement? = null

    override fun <K : CodingKey> container(keyedBy: KClass<K>): KeyedEncodingContainer<K> {
        val obj = value as? JsonObject ?: JsonObject().also { value = it }
        return object : KeyedEncodingContainer<K> {
            override fun encode(value: Any?, forKey: K) = obj.add(forKey.rawValue, box(value, codingPath + forKey))
            override fun encodeIfPresent(value: Any?, forKey: K) {
                if (value != null) encode(value, forKey)
            }

            override fun <NK : CodingKey> nestedContainer(keyedBy: KClass<NK>, forKey: K): KeyedEncodingContainer<NK> {
                val nested = JSONValueEncoder(dateStrategy, codingPath + forKey)
                return nested.container(keyedBy).also { obj.add(forKey.rawValue, nested.value) }
            }
        }
    }

    override fun unkeyedContainer(): UnkeyedEncodingContainer {
        val array = value as? JsonArray ?: JsonArray().also { value = it }
        return object : UnkeyedEncodingContainer {
            override fun encode(value: Any?) = array.add(box(value, codingPath + PathKey(array.size())))
        }
    }

    override fun singleValueContainer(): SingleValueEncodingContainer = object : SingleValueEncodingContainer {
        override fun encode(value: Any?) {
            this@JSONValueEncoder.value = box(value, codingPath)
        }

        override fun encodeAsDictionary(value: Dictionary<String, *>) {
            this@JSONValueEncoder.value = JsonObject().also { obj -> value.storage.forEach { (k, v) -> obj.add(k, box(v, codingPath + PathKey(k))) } }
        }
    }

    /**
     * Gson writes a / inside a string as it is, while Foundation's JSONEncoder writes it as \/
     * unless withoutEscapingSlashes is set.
     */
    fun box(value: Any?, path: List<CodingKey>): JsonElement = when (value) {
        null -> JsonNull.INSTANCE
        is String -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Double -> JsonPrimitive(finite(value, path).let { if (it == Math.rint(it) && Math.abs(it) < 1e15) it.toLong() else it })
        is Float -> box(value.toString().toDouble(), path)
        is Int, is Long -> JsonPrimitive(value as Number)
        is Date -> when (val strategy = dateStrategy) {
            is JSONEncoder.DateEncodingStrategy.formatted -> JsonPrimitive(strategy.formatter.string(from = value))
            JSONEncoder.DateEncodingStrategy.deferredToDate -> box(value.timeIntervalSince1970 - 978307200.0, path)
        }
        is Encodable -> JSONValueEncoder(dateStrategy, path).also { value.encode(to = it) }.value ?: JsonObject()
        else -> throw IllegalArgumentException("Cannot encode ${value::class.simpleName} at ${describe(path)}: it is not Encodable")
    }

    /**
     * Non-finite numbers raise IllegalArgumentException here; Foundation's JSONEncoder throws
     * EncodingError.invalidValue for them under its default float strategy.
     */
    private fun finite(value: Double, path: List<CodingKey>): Double =
        if (value.isFinite()) value else throw IllegalArgumentException("Cannot encode $value at ${describe(path)}: JSON has no non-finite numbers")
}

// MARK: - Decoding

class JSONDecoder : TopLevelDecoder<Data> {
    /** A decoder positioned on the whole document; throws DecodingError.dataCorrupted for text that is not JSON. */
    override fun decoder(from: Data): Decoder = JSONValueDecoder(parse(from), listOf())

    fun <T : Any> decode(type: KClass<T>, from: Data): T = decoder(from).singleValueContainer().decode(type)

    fun <E : Any> decode(type: KClass<Array<*>>, elementType: KClass<E>, from: Data): Array<E> = decoder(from).singleValueContainer().decode(type, elementType)

    private fun parse(data: Data): JsonElement {
        try {
            val reader = JsonReader(StringReader(String(data.bytes, Charsets.UTF_8)))
            reader.setStrictness(Strictness.STRICT)
            val element = JsonParser.parseReader(reader)
            if (reader.peek() != JsonToken.END_DOCUMENT) throw IllegalStateException("Unexpected text after the JSON value")
            return element
        } catch (e: Exception) {
            throw DecodingError.dataCorrupted(DecodingError.Context(listOf(), "The given data was not valid JSON.", ErrorException(e)))
        }
    }
}

private class JSONValueDecoder(val value: JsonElement, val codingPath: List<CodingKey>) : Decoder {
    override fun <K : CodingKey> container(keyedBy: KClass<K>): KeyedDecodingContainer<K> =
        JSONKeyedContainer(keyedBy, value as? JsonObject ?: throw mismatch(Dictionary::class, value, codingPath), codingPath)

    override fun unkeyedContainer(): UnkeyedDecodingContainer =
        JSONUnkeyedContainer(value as? JsonArray ?: throw mismatch(Array::class, value, codingPath), codingPath)

    override fun singleValueContainer(): SingleValueDecodingContainer = JSONSingleValueContainer(value, codingPath)
}

private class JSONSingleValueContainer(val value: JsonElement, val codingPath: List<CodingKey>) : SingleValueDecodingContainer() {
    override fun <T : Any> decode(type: KClass<T>): T = unbox(type, value, codingPath)

    override fun <E : Any> decode(type: KClass<Array<*>>, elementType: KClass<E>): Array<E> = unboxArray(elementType, value, codingPath)

    override fun <K : Any, V : Any> decode(type: KClass<Dictionary<*, *>>, keyType: KClass<K>, valueType: KClass<V>): Dictionary<K, V> {
        val obj = value as? JsonObject ?: throw mismatch(type, value, codingPath)
        val map = LinkedHashMap<K, V>()
        for ((k, v) in obj.entrySet()) {
            val key = PathKey(k)
            @Suppress("UNCHECKED_CAST")
            map[when (keyType) {
                String::class -> k
                Int::class -> k.toIntOrNull() ?: throw mismatch(keyType, JsonPrimitive(k), codingPath + key)
                else -> throw mismatch(keyType, JsonPrimitive(k), codingPath + key)
            } as K] = unbox(valueType, v, codingPath + key)
        }
        return Dictionary(map, nocopy = true)
    }
}

private class JSONUnkeyedContainer(val array: JsonArray, val codingPath: List<CodingKey>) : UnkeyedDecodingContainer() {
    private var currentIndex = 0

    override fun isAtEnd(): Boolean = currentIndex >= array.size()

    /** Moves past the value only when it decodes. */
    override fun <T : Any> decode(type: KClass<T>): T {
        val path = codingPath + PathKey(currentIndex)
        if (isAtEnd()) throw DecodingError.valueNotFound(type, DecodingError.Context(path, "Unkeyed container is at end."))
        return unbox(type, array[currentIndex], path).also { currentIndex += 1 }
    }
}

private class JSONKeyedContainer<K : CodingKey>(val keys: KClass<K>, val obj: JsonObject, override val codingPath: List<CodingKey>) : KeyedDecodingContainer<K>() {
    override val allKeys: Array<K>
        get() {
            // Only enum key types yield keys here, and any other CodingKey type gives an empty
            // list, whereas Foundation builds keys through init(stringValue:).
            val cases: List<K> = keys.java.enumConstants?.toList() ?: listOf()
            return Array(obj.keySet().mapNotNullTo(ArrayList()) { name -> cases.firstOrNull { it.rawValue == name } }, nocopy = true)
        }

    private fun element(key: K): JsonElement =
        obj.get(key.rawValue) ?: throw DecodingError.keyNotFound(key, DecodingError.Context(codingPath, "No value associated with key ${key.rawValue}."))

    private fun present(key: K): JsonElement? = obj.get(key.rawValue)?.takeUnless { it.isJsonNull }

    override fun <T : Any> decode(type: KClass<T>, forKey: K): T = unbox(type, element(forKey), codingPath + forKey)

    override fun <E : Any> decode(type: KClass<Array<*>>, elementType: KClass<E>, forKey: K): Array<E> = unboxArray(elementType, element(forKey), codingPath + forKey)

    override fun <T : Any> decodeIfPresent(type: KClass<T>, forKey: K): T? = present(forKey)?.let { unbox(type, it, codingPath + forKey) }

    override fun <E : Any> decodeIfPresent(type: KClass<Array<*>>, elementType: KClass<E>, forKey: K): Array<E>? = present(forKey)?.let { unboxArray(elementType, it, codingPath + forKey) }

    override fun nestedUnkeyedContainer(forKey: K): UnkeyedDecodingContainer = JSONValueDecoder(element(forKey), codingPath + forKey).unkeyedContainer()

    override fun <NK : CodingKey> nestedContainer(keyedBy: KClass<NK>, forKey: K): KeyedDecodingContainer<NK> = JSONValueDecoder(element(forKey), codingPath + forKey).container(keyedBy)
}

/** The key of an array element (by offset) or of a dictionary entry (by name) in coding paths. */
private class PathKey(override val rawValue: String) : CodingKey {
    constructor(index: Int) : this("Index $index")
}

private fun describe(path: List<CodingKey>): String = path.joinToString(".") { it.description }.ifEmpty { "<root>" }

private fun kind(value: JsonElement): String = when {
    value.isJsonNull -> "null"
    value.isJsonObject -> "an object"
    value.isJsonArray -> "an array"
    (value as JsonPrimitive).isString -> "a string"
    value.isBoolean -> "a bool"
    else -> "a number"
}

private fun mismatch(type: KClass<*>, value: JsonElement, path: List<CodingKey>): DecodingError =
    if (value.isJsonNull) DecodingError.valueNotFound(type, DecodingError.Context(path, "Expected ${type.simpleName} but found null instead."))
    else DecodingError.typeMismatch(type, DecodingError.Context(path, "Expected ${type.simpleName} but found ${kind(value)} instead."))

/** A JSON number as written, or null for any other value. */
private fun number(value: JsonElement): BigDecimal? =
    (value as? JsonPrimitive)?.takeIf { it.isNumber }?.let { BigDecimal(it.asString) }

/** A JSON number that is whole (3 or 3.0) and fits in [min]..[max]. */
private fun whole(type: KClass<*>, value: JsonElement, path: List<CodingKey>, min: BigInteger, max: BigInteger): BigInteger? {
    val number = number(value) ?: return null
    val whole = try { number.toBigIntegerExact() } catch (e: ArithmeticException) { null }
    if (whole == null || whole < min || whole > max) {
        throw DecodingError.dataCorrupted(DecodingError.Context(path, "Parsed JSON number <${(value as JsonPrimitive).asString}> does not fit in ${type.simpleName}."))
    }
    return whole
}

private val U64_MAX = BigInteger.ONE.shiftLeft(64) - BigInteger.ONE

/** [value] as [type]: a JSON scalar as the matching Kotlin type, any other type through its DecodableCompanion. */
@Suppress("UNCHECKED_CAST")
private fun <T : Any> unbox(type: KClass<T>, value: JsonElement, path: List<CodingKey>): T {
    fun signed(bits: Int) = whole(type, value, path, -BigInteger.ONE.shiftLeft(bits - 1), BigInteger.ONE.shiftLeft(bits - 1) - BigInteger.ONE)
    fun unsigned(bits: Int) = whole(type, value, path, BigInteger.ZERO, BigInteger.ONE.shiftLeft(bits) - BigInteger.ONE)
    val result: Any? = when (type) {
        String::class -> (value as? JsonPrimitive)?.takeIf { it.isString }?.asString
        Boolean::class -> (value as? JsonPrimitive)?.takeIf { it.isBoolean }?.asBoolean
        Double::class -> number(value)?.toDouble()
        // A number beyond Float's range becomes infinity here, whereas Foundation's JSONDecoder
        // throws dataCorrupted saying the number does not fit in Float.
        Float::class -> number(value)?.toFloat()
        Int::class -> signed(32)?.toInt()
        Long::class -> signed(64)?.toLong()
        Short::class -> signed(16)?.toShort()
        Byte::class -> signed(8)?.toByte()
        UInt::class -> unsigned(32)?.toLong()?.toUInt()
        ULong::class -> whole(type, value, path, BigInteger.ZERO, U64_MAX)?.toLong()?.toULong()
        UShort::class -> unsigned(16)?.toInt()?.toUShort()
        UByte::class -> unsigned(8)?.toInt()?.toUByte()
        Any::class -> raw(value)
        else -> {
            if (value.isJsonNull) throw mismatch(type, value, path)
            val companion = companion(type) ?: throw DecodingError.typeMismatch(type, DecodingError.Context(path, "${type.simpleName} is not Decodable: it has no DecodableCompanion."))
            companion.init(from = JSONValueDecoder(value, path))
        }
    }
    return (result ?: throw mismatch(type, value, path)) as T
}

private fun <E : Any> unboxArray(elementType: KClass<E>, value: JsonElement, path: List<CodingKey>): Array<E> {
    val array = value as? JsonArray ?: throw mismatch(Array::class, value, path)
    return Array(array.mapIndexedTo(ArrayList(array.size())) { i, element -> unbox(elementType, element, path + PathKey(i)) }, nocopy = true)
}

/** A value of unknown type: strings, bools, numbers (as Double), arrays, dictionaries and null as they are. */
private fun raw(value: JsonElement): Any? = when {
    value.isJsonNull -> null
    value is JsonArray -> Array(value.mapTo(ArrayList()) { raw(it) }, nocopy = true)
    value is JsonObject -> Dictionary(value.entrySet().associateTo(LinkedHashMap()) { it.key to raw(it.value) }, nocopy = true)
    (value as JsonPrimitive).isString -> value.asString
    value.isBoolean -> value.asBoolean
    else -> value.asString.toDouble()
}

/** The companion object of [type] that builds its values from a decoder. */
private fun companion(type: KClass<*>): DecodableCompanion<*>? =
    type.java.declaredFields.firstOrNull { Modifier.isStatic(it.modifiers) && DecodableCompanion::class.java.isAssignableFrom(it.type) }
        ?.let { it.isAccessible = true; it.get(null) as DecodableCompanion<*> }
