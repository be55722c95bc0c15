/*
 * Two-case display mode for StopView, coded as its Int raw value: full is 0 and compact is 1.
 */
package ralrivo.module

import skip.lib.Codable
import skip.lib.DecodableCompanion
import skip.lib.Decoder
import skip.lib.Encoder
import skip.lib.RawRepresentable
import skip.lib.ErrorException

enum class StopViewMode(override val rawValue: Int, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null) : Codable, RawRepresentable<Int> {
    full(0),
    compact(1);

    override fun encode(to: Encoder) {
        val container = to.singleValueContainer()
        container.encode(rawValue)
    }

    companion object : DecodableCompanion<StopViewMode> {
        /**
         * Lets decoding build a StopViewMode through the decoder-taking function below.
         */
        override fun init(from: Decoder): StopViewMode = StopViewMode(from = from)
    }
}

// Unknown raw values map to null.
fun StopViewMode(rawValue: Int): StopViewMode? {
    return when (rawValue) {
        0 -> StopViewMode.full
        1 -> StopViewMode.compact
        else -> null
    }
}

fun StopViewMode(from: Decoder): StopViewMode {
    // Decoding 1 gives compact; a value such as 2 maps to null, so decoding throws an
    // ErrorException wrapping NullPointerException.
    return StopViewMode(rawValue = from.singleValueContainer().decode(Int::class)) ?: throw ErrorException(NullPointerException())
}
