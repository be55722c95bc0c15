/*
 * Maps a rail line name to the colour it is drawn in.
 */
package ralrivo.module

import skip.ui.Color

/**
 * The colour of a rail line, by the line name of an arrival update (RED, GOLD, BLUE or GREEN); any
 * other name is gray.
 */
internal fun lineColor(line: String): Color {
    // Matching is exact and case-sensitive, so "red" or " RED" falls through to gray.
    return when (line) {
        "RED" -> Color.red
        "GOLD" -> Color(red = 0.83, green = 0.63, blue = 0.09)
        "BLUE" -> Color.blue
        "GREEN" -> Color(red = 0.18, green = 0.62, blue = 0.27)
        else -> Color.gray
    }
}
