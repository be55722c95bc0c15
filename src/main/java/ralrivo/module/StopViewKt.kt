package ralrivo.module

import skip.lib.Decoder
import skip.lib.ErrorException

// Unknown raw values map to null.
fun StopViewMode(rawValue: Int): StopViewMode? {
    return when (rawValue) {
        0 -> StopViewMode.full
        1 -> StopViewMode.compact
        else -> null
    }
}

fun StopViewMode(from: Decoder): StopViewMode {
    // A raw value other than 0 or 1 throws here instead of yielding null.
    return StopViewMode(rawValue = from.singleValueContainer().decode(Int::class)) ?: throw ErrorException(NullPointerException())
}
