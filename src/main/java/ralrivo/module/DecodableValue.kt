/*
 * Holds a JSON-like value tree: a string, integer, double, boolean, array of further values, or
 * dictionary from string keys to further values. Encoding writes the case's payload through a
 * single-value container. The companion's init hands decoding to a constructor that takes the
 * Decoder, so nested arrays and dictionaries come back through the same type.
 */
package ralrivo.module

import skip.lib.Decodable
import skip.lib.DecodableCompanion
import skip.lib.Decoder
import skip.lib.Encodable
import skip.lib.Encoder
import skip.lib.Sendable

sealed class DecodableValue: Decodable, Encodable, Sendable {
    class StringCase(val associated0: String): DecodableValue()
    class IntCase(val associated0: Int): DecodableValue()
    class DoubleCase(val associated0: Double): DecodableValue()
    class BoolCase(val associated0: Boolean): DecodableValue()
    class ArrayCase(val associated0: skip.lib.Array<DecodableValue>): DecodableValue()
    class DictionaryCase(val associated0: skip.lib.Dictionary<String, DecodableValue>): DecodableValue()

    override fun encode(to: Encoder) {
        var container = to.singleValueContainer()
        /**
         * The when covers each sealed case, so any new case needs its own branch here;
         * dictionaries go through encodeAsDictionary rather than plain encode.
         */
        when (this) {
            is StringCase -> container.encode(this.associated0)
            is IntCase -> container.encode(this.associated0)
            is DoubleCase -> container.encode(this.associated0)
            is BoolCase -> container.encode(this.associated0)
            is ArrayCase -> container.encode(this.associated0)
            is DictionaryCase -> container.encodeAsDictionary(this.associated0)
        }
    }

    companion object: DecodableCompanion<DecodableValue> {
        override fun init(from: Decoder): DecodableValue = DecodableValue(from)

        /**
         * Factories named after the cases, each wrapping its argument in the matching case class.
         */
        fun string(associated0: String): DecodableValue = StringCase(associated0)
        fun int(associated0: Int): DecodableValue = IntCase(associated0)
        fun double(associated0: Double): DecodableValue = DoubleCase(associated0)
        fun bool(associated0: Boolean): DecodableValue = BoolCase(associated0)
        fun array(associated0: skip.lib.Array<DecodableValue>): DecodableValue = ArrayCase(associated0)
        fun dictionary(associated0: skip.lib.Dictionary<String, DecodableValue>): DecodableValue = DictionaryCase(associated0)
    }
}
