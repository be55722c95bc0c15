package ralrivo.module

import skip.lib.Codable
import skip.lib.DecodableCompanion
import skip.lib.Decoder
import skip.lib.Encoder
import skip.lib.RawRepresentable

/**
 * The raw values 0 and 1 are the encoded form, so renumbering them changes how stored values
 * decode.
 */
enum class StopViewMode(override val rawValue: Int, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null) : Codable, RawRepresentable<Int> {
    full(0),
    compact(1);

    override fun encode(to: Encoder) {
        val container = to.singleValueContainer()
        // Encodes as a bare integer, matching the single-value decode in init.
        container.encode(rawValue)
    }

    companion object : DecodableCompanion<StopViewMode> {
        override fun init(from: Decoder): StopViewMode = StopViewMode(from = from)
    }
}
