// Stand-in for the Skip runtime (skip.foundation): CharacterSet and the Foundation String members the
// app calls, as Kotlin extensions. Written from the app's call sites.
package skip.foundation

import skip.lib.Array

class CharacterSet private constructor(internal val contains: (Char) -> Boolean) {
    companion object {
        val whitespacesAndNewlines: CharacterSet = CharacterSet { it.isWhitespace() }
    }
}

/** This string without the leading and trailing characters that are in [in_]. */
fun String.trimmingCharacters(in_: CharacterSet): String = trim(in_.contains)

/** The pieces between occurrences of [separatedBy], empty ones included. */
fun String.components(separatedBy: String): Array<String> = Array(ArrayList(split(separatedBy)), nocopy = true)

/**
 * An empty of puts with around every character here; Foundation returns the string unchanged.
 */
fun String.replacingOccurrences(of: String, with: String): String = replace(of, with)
