/*
 * Models an error payload that is decoded from a keyed container, with a required integer-backed
 * code, an optional message and an optional data value. The type is both a Kotlin exception that
 * can be thrown and a Decodable. Its decoding constructor reads the keys through the private
 * CodingKeys enum. The companion's init forwards to that constructor so that generic decoding can
 * build the type.
 */
package ralrivo.module

import skip.lib.CodingKey
import skip.lib.Decodable
import skip.lib.DecodableCompanion
import skip.lib.Decoder
import skip.lib.Error
import skip.lib.RawRepresentable

class TRPCError: Exception, Error, Decodable {
    val code: TRPCErrorCode
    override val message: String?
    val data: DecodableValue?
    constructor(code: TRPCErrorCode, message: String? = null, data: DecodableValue? = null) {
        this.code = code
        this.message = message
        this.data = data
    }

    private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
        code("code"),
        message("message"),
        `data`("data");

        companion object {
            operator fun invoke(rawValue: String): CodingKeys? = when (rawValue) {
                "code" -> CodingKeys.code
                "message" -> CodingKeys.message
                "data" -> CodingKeys.data
                else -> null
            }
        }
    }

    @Suppress("NAME_SHADOWING")
    constructor(from: Decoder) {
        val container = from.container(keyedBy = CodingKeys::class)
        code = container.decode(TRPCErrorCode::class, forKey = CodingKeys.code)
        // A missing message or data key leaves that field null instead of failing, while the code
        // key must be present.
        message = container.decodeIfPresent(String::class, forKey = CodingKeys.message)
        data = container.decodeIfPresent(DecodableValue::class, forKey = CodingKeys.data)
    }

    companion object: DecodableCompanion<TRPCError> {
        override fun init(from: Decoder): TRPCError = TRPCError(from = from)
    }
}
