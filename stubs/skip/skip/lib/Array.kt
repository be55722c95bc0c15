// Stand-in for the Skip runtime (skip.lib): Swift's Array as a Kotlin value type, written from the app's
// call sites. sref() hands out a copy; a copy made with an update callback (`x.sref({ this.x = it })`)
// passes itself to that callback after each mutation, so changes made through a property getter reach
// the property's setter. Stored elements are never handed out: reads give copies (sref) of them.
package skip.lib

class Array<Element> : Iterable<Element>, MutableStruct, Codable {
    internal val storage: ArrayList<Element>

    constructor() {
        storage = ArrayList()
    }

    /** With [nocopy] an ArrayList becomes the storage itself; otherwise the elements are copied. */
    constructor(collection: Iterable<Element>, nocopy: Boolean = false) {
        @Suppress("UNCHECKED_CAST")
        storage = if (nocopy && collection is ArrayList<*>) collection as ArrayList<Element> else collection.mapTo(ArrayList()) { it.sref() }
    }

    operator fun get(index: Int): Element = storage[index].sref({ set(index, it) })

    operator fun set(index: Int, newValue: Element) {
        willmutate()
        storage[index] = newValue.sref()
        didmutate()
    }

    /** The elements in [range]; bounds past the end (`1..Int.max`) are clamped to it. */
    operator fun get(range: IntRange): Array<Element> {
        // Bounds past the end give a clamped or empty slice here, whereas Swift's Array traps on a
        // range outside its indices.
        val from = maxOf(range.first, 0)
        val to = minOf(range.last, storage.size - 1)
        return if (from > to) Array() else Array(ArrayList(storage.subList(from, to + 1)), nocopy = true)
    }

    override fun iterator(): Iterator<Element> = ArrayList(storage).asSequence().map { it.sref() }.iterator()

    val count: Int
        get() = storage.size

    @get:JvmName("isEmptyProperty")
    val isEmpty: Boolean
        get() = storage.isEmpty()

    fun isEmpty(): Boolean = storage.isEmpty()

    val first: Element?
        get() = storage.firstOrNull()?.sref()

    val last: Element?
        get() = storage.lastOrNull()?.sref()

    fun first(where: (Element) -> Boolean): Element? = storage.firstOrNull(where)?.sref()

    fun firstIndex(of: Element): Int? = storage.indexOf(of).takeIf { it >= 0 }

    fun contains(where: (Element) -> Boolean): Boolean = storage.any(where)

    fun append(newElement: Element) {
        willmutate()
        storage.add(newElement.sref())
        didmutate()
    }

    fun append(contentsOf: Iterable<Element>) {
        willmutate()
        contentsOf.forEach { storage.add(it.sref()) }
        didmutate()
    }

    fun insert(newElement: Element, at: Int) {
        willmutate()
        storage.add(at, newElement.sref())
        didmutate()
    }

    fun removeAll() {
        willmutate()
        storage.clear()
        didmutate()
    }

    fun removeAll(where: (Element) -> Boolean) {
        willmutate()
        storage.removeAll(where)
        didmutate()
    }

    fun <R> map(transform: (Element) -> R): Array<R> = Array(storage.mapTo(ArrayList(storage.size)) { transform(it.sref()) }, nocopy = true)

    fun <R> flatMap(transform: (Element) -> Array<R>): Array<R> = Array(storage.flatMapTo(ArrayList()) { transform(it.sref()).storage }, nocopy = true)

    fun <R : Any> compactMap(transform: (Element) -> R?): Array<R> = Array(storage.mapNotNullTo(ArrayList()) { transform(it.sref()) }, nocopy = true)

    fun filter(isIncluded: (Element) -> Boolean): Array<Element> = Array(storage.filterTo(ArrayList(), isIncluded), nocopy = true)

    /** Sorted so that `by(a, b)` holds for each element a before b (a stable sort). */
    fun sorted(by: (Element, Element) -> Boolean): Array<Element> =
        Array(ArrayList(storage.sortedWith { a, b -> if (by(a, b)) -1 else if (by(b, a)) 1 else 0 }), nocopy = true)

    fun <R> reduce(initialResult: R, nextPartialResult: (R, Element) -> R): R {
        var result = initialResult
        for (element in this) result = nextPartialResult(result, element)
        return result
    }

    fun prefix(maxLength: Int): Array<Element> = Array(ArrayList(storage.take(maxLength)), nocopy = true)

    /** Encodes the elements, in order, as a sequence. */
    override fun encode(to: Encoder) {
        val container = to.unkeyedContainer()
        storage.forEach { container.encode(it) }
    }

    override var supdate: ((Any) -> Unit)? = null
    override var smutatingcount = 0
    override fun scopy(): MutableStruct = Array(ArrayList(storage), nocopy = true)

    override fun equals(other: Any?): Boolean = other is Array<*> && storage == other.storage

    override fun hashCode(): Int = storage.hashCode()

    override fun toString(): String = storage.joinToString(", ", "[", "]") { if (it is String) "\"$it\"" else it.toString() }
}

fun <T> arrayOf(vararg elements: T): Array<T> = Array(elements.asList())

/** The extension form that files import by name; the member does the work. */
fun <E> Array<E>.filter(isIncluded: (E) -> Boolean): Array<E> = this.filter(isIncluded)

fun Array<String>.joined(separator: String = ""): String = storage.joinToString(separator)

/** `joined(sequence, separator)` written as a plain call. */
@JvmName("joinedSequence")
fun joined(sequence: Array<String>, separator: String = ""): String = sequence.joined(separator)
