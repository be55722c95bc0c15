/*
 * Turns a six-digit hex colour string into a Color, with fromHex on Color.Companion delegating
 * here. The input is trimmed, upper-cased and stripped of every '#'. Each character pair is then
 * looked up digit by digit in a table of 0–9 and A–F. A wrong length or any non-hex character
 * returns Color.primary instead of throwing.
 */
package ralrivo.module

import skip.foundation.CharacterSet
import skip.foundation.replacingOccurrences
import skip.foundation.trimmingCharacters
import skip.lib.Double
import skip.lib.String
import skip.lib.Tuple2
import skip.lib.count
import skip.lib.dictionaryOf
import skip.lib.get
import skip.lib.index
import skip.lib.startIndex
import skip.lib.uppercased
import skip.ui.Color

public fun Color.Companion.fromHex(hex: String): Color {
    return hexStringToColor(hex)
}
public fun hexStringToColor(hex: String): Color {
    val hexValues = dictionaryOf(
        Tuple2("0", 0), Tuple2("1", 1), Tuple2("2", 2), Tuple2("3", 3), Tuple2("4", 4), Tuple2("5", 5), Tuple2("6", 6), Tuple2("7", 7), Tuple2("8", 8), Tuple2("9", 9),
        Tuple2("A", 10), Tuple2("B", 11), Tuple2("C", 12), Tuple2("D", 13), Tuple2("E", 14), Tuple2("F", 15)
    )
    var hex = hex
    hex = hex.trimmingCharacters(CharacterSet.whitespacesAndNewlines)
    // Upper-casing lets lower-case digits such as "a" match the table's keys.
    hex = hex.uppercased()
    // Every '#' is removed, not only a leading one, so "#FF#0000" becomes "FF0000".
    hex = hex.replacingOccurrences("#", "")
    // Length is checked after cleanup, so " #1a2b3c\n" passes, while "FFF" or an eight-digit value
    // returns Color.primary.
    if (hex.count != 6) {
        return Color.primary
    }
    // Each channel is two hex digits: high digit * 16 + low digit
    val rStart = hex.index(hex.startIndex, 0)
    val rEnd = hex.index(hex.startIndex, 1)
    // If either digit lookup misses, the ?: return inside the inline let exits hexStringToColor
    // itself with Color.primary. Remaining channels are not evaluated.
    val r = hexValues[String(hex[rStart until rEnd])]?.let { it * 16 + (hexValues[String(hex[hex.index(hex.startIndex, 1) until hex.index(hex.startIndex, 2)])] ?: return Color.primary) } ?: return Color.primary
    val gStart = hex.index(hex.startIndex, 2)
    val gEnd = hex.index(hex.startIndex, 3)
    val g = hexValues[String(hex[gStart until gEnd])]?.let { it * 16 + (hexValues[String(hex[hex.index(hex.startIndex, 3) until hex.index(hex.startIndex, 4)])] ?: return Color.primary) } ?: return Color.primary
    val bStart = hex.index(hex.startIndex, 4)
    val bEnd = hex.index(hex.startIndex, 5)
    val b = hexValues[String(hex[bStart until bEnd])]?.let { it * 16 + (hexValues[String(hex[hex.index(hex.startIndex, 5) until hex.index(hex.startIndex, 6)])] ?: return Color.primary) } ?: return Color.primary
    // Channels are scaled from 0–255 to 0.0–1.0, e.g. "FF8000" gives red 1.0, green 128/255 ≈
    // 0.502 and blue 0.0.
    return Color(
        red = Double(r) / 255.0,
        green = Double(g) / 255.0,
        blue = Double(b) / 255.0
    )
}
