// Stand-in for the Skip runtime (skip.lib): Swift's Set and IndexSet (IntSet), written from the app's
// call sites. Neither has mutating members here, so sharing one value is as good as copying it.
package skip.lib

/** An unordered collection of distinct elements; iteration follows insertion order. */
class Set<Element> internal constructor(elements: Iterable<Element>) : Iterable<Element> {
    /**
     * Insertion order is kept here, whereas Swift's Set promises no iteration order.
     */
    private val storage = elements.mapTo(LinkedHashSet()) { it.sref() }

    override fun iterator(): Iterator<Element> = storage.iterator()

    override fun equals(other: Any?): Boolean = other is Set<*> && storage == other.storage

    override fun hashCode(): Int = storage.hashCode()

    override fun toString(): String = storage.joinToString(", ", "[", "]")
}

fun <T> setOf(vararg elements: T): Set<T> = Set(elements.asList())

/** Distinct offsets in ascending order, as list moves and deletions report them. */
class IntSet internal constructor(elements: Iterable<Int>) : Iterable<Int> {
    private val storage = elements.toSortedSet()

    override fun iterator(): Iterator<Int> = storage.iterator()

    /** The lowest offset. */
    val first: Int?
        get() = storage.firstOrNull()

    val count: Int
        get() = storage.size

    override fun equals(other: Any?): Boolean = other is IntSet && storage == other.storage

    override fun hashCode(): Int = storage.hashCode()

    override fun toString(): String = storage.joinToString(", ", "[", "]")
}
