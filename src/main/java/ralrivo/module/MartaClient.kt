/*
 * Decodes values through a Skip Decoder. It maps raw integer codes to TRPCErrorCode cases, builds
 * a DecodableValue by trying JSON shapes in a fixed order, and maps key strings to
 * TRPCRequestCodingKeys. The rawValue functions return null for unknown input, while the Decoder
 * overload of TRPCErrorCode throws instead.
 */
package ralrivo.module

import skip.lib.Array
import skip.lib.Decoder
import skip.lib.Dictionary
import skip.lib.ErrorException

// Maps a raw tRPC error code to its case; codes that are not known give null.
internal fun TRPCErrorCode(rawValue: Int): TRPCErrorCode? {
    val __r: TRPCErrorCode? = when (rawValue) {
        -32700 -> TRPCErrorCode.parseError
        -32603 -> TRPCErrorCode.internalServerError
        -32600 -> TRPCErrorCode.badRequest
        -32099 -> TRPCErrorCode.clientClosedRequest
        -32029 -> TRPCErrorCode.tooManyRequests
        -32022 -> TRPCErrorCode.unprocessableContent
        -32001 -> TRPCErrorCode.unauthorized
        -32013 -> TRPCErrorCode.payloadTooLarge
        -32012 -> TRPCErrorCode.preconditionFailed
        -32009 -> TRPCErrorCode.conflict
        -32008 -> TRPCErrorCode.timeout
        -4 -> TRPCErrorCode.errorParsingUrlComponents
        -3 -> TRPCErrorCode.errorParsingUrl
        -2 -> TRPCErrorCode.missingOutputPayload
        -1 -> TRPCErrorCode.unknown
        -32005 -> TRPCErrorCode.methodNotSupported
        -32004 -> TRPCErrorCode.notFound
        -32003 -> TRPCErrorCode.forbidden
        else -> null
    }
    return __r
}

internal fun TRPCErrorCode(from: Decoder): TRPCErrorCode {
    // Reads one Int; an unmapped code such as -32000 gives null from the rawValue lookup, so the
    // elvis throws an ErrorException wrapping a NullPointerException.
    return TRPCErrorCode(rawValue = from.singleValueContainer().decode(Int::class)) ?: throw ErrorException(NullPointerException())
}

// Tries each JSON shape in turn and falls back to a string.
internal fun DecodableValue(from: Decoder): DecodableValue {

    // Every attempt below reads the same single-value container, and each failed attempt is caught
    // so the next shape can be tried.
    val container = from.singleValueContainer()

    val dictionary = try {
        // Values inside the dictionary decode recursively through this same function, so nested
        // objects and arrays become nested DecodableValue cases.
        container.decode(Dictionary::class, keyType = String::class, valueType = DecodableValue::class)
    } catch (e: Throwable) {
        null
    }
    if (dictionary != null) {
        return DecodableValue.dictionary(dictionary)
    }

    // Double is tried before Int, so a whole number such as 3 becomes double; int is reached
    // only when decoding as Double fails.
    val double = try {
        container.decode(Double::class)
    } catch (e: Throwable) {
        null
    }
    if (double != null) {
        return DecodableValue.double(double)
    }

    val int = try {
        container.decode(Int::class)
    } catch (e: Throwable) {
        null
    }
    if (int != null) {
        return DecodableValue.int(int)
    }

    val bool = try {
        container.decode(Boolean::class)
    } catch (e: Throwable) {
        null
    }
    if (bool != null) {
        return DecodableValue.bool(bool)
    }

    val array = try {
        // Elements decode recursively, as with dictionary values.
        container.decode(Array::class, elementType = DecodableValue::class)
    } catch (e: Throwable) {
        null
    }
    if (array != null) {
        return DecodableValue.array(array)
    }

    // String is the last resort and is not wrapped in try, so if every shape fails, this decode
    // error reaches the caller.
    return DecodableValue.string(container.decode(String::class))
}

internal fun TRPCRequestCodingKeys(rawValue: String): TRPCRequestCodingKeys? {
    // Only the key "0" is recognised; any other string, including "1", gives null.
    val __r: TRPCRequestCodingKeys? = when (rawValue) {
        "0" -> TRPCRequestCodingKeys.zero
        else -> null
    }
    return __r
}
