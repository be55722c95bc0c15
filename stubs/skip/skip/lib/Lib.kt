// Stand-in for the Skip runtime (skip.lib): value semantics (MutableStruct, sref), tuples, the Swift
// global functions the app calls (print, Int(...), Double(...), String(...), abs) and Swift's String
// members as Kotlin extensions. Written from the app's call sites.
package skip.lib

/**
 * A class that behaves as a Swift struct. Each setter runs between [willmutate] and [didmutate]; when
 * the outermost change ends, the copy hands itself to [supdate] (set by [sref]).
 */
interface MutableStruct {
    var supdate: ((Any) -> Unit)?
    var smutatingcount: Int
    fun scopy(): MutableStruct

    fun willmutate() {
        smutatingcount += 1
    }

    fun didmutate() {
        smutatingcount -= 1
        if (smutatingcount == 0) supdate?.invoke(this)
    }
}

/**
 * The value to store or hand on when this one is assigned: a copy of a [MutableStruct], the value
 * itself otherwise. [onupdate] receives the copy after each change made to it.
 */
@Suppress("UNCHECKED_CAST")
fun <T> T.sref(onupdate: ((T) -> Unit)? = null): T {
    if (this !is MutableStruct) return this
    val copy = scopy()
    if (onupdate != null) copy.supdate = { onupdate(it as T) }
    return copy as T
}

/** Runs [block] once and gives its result, as a Swift closure that is called where it is written. */
inline fun <R> linvoke(block: () -> R): R = block()

/** Writes one line to standard output (which Android's log shows under System.out). */
fun print(value: Any?) {
    println(value)
}

data class Tuple2<out E0, out E1>(val element0: E0, val element1: E1) {
    override fun toString(): String = "($element0, $element1)"
}

data class CGSize(val width: Double = 0.0, val height: Double = 0.0)

fun abs(x: Double): Double = kotlin.math.abs(x)

/** Truncates toward zero. */
fun Int(value: Number): Int = value.toInt()

/** Null unless the whole string is a decimal integer. */
fun Int(string: String): Int? = string.toIntOrNull()

fun Double(value: Number): Double = value.toDouble()

fun Float(value: Number): Float = value.toFloat()

fun String(value: Any): String = value.toString()

val Int.Companion.max: Int
    get() = Int.MAX_VALUE

val Double.Companion.infinity: Double
    get() = Double.POSITIVE_INFINITY

val String.count: Int
    get() = length

fun String.lowercased(): String = lowercase()

fun String.uppercased(): String = uppercase()

/** The pieces between the separators, leaving out empty ones. */
fun String.split(separator: Char): Array<String> = Array(split(separator.toString()).filterTo(ArrayList()) { it.isNotEmpty() }, nocopy = true)

val String.startIndex: Int
    get() = 0

/**
 * This is plain integer addition with no bounds check, whereas Swift's index(_:offsetBy:) traps
 * when the result falls outside the string.
 */
fun String.index(i: Int, offsetBy: Int): Int = i + offsetBy

operator fun String.get(range: IntRange): String = substring(range)
