// Stand-in for the Skip runtime (skip.lib): Swift's Dictionary as a Kotlin value type, written from the
// app's call sites. Like Array: sref() hands out a copy, a copy made with an update callback passes
// itself to it after each change, and a value read by key comes with a callback that stores it back,
// so `infos[id]?.shapes = x` changes the dictionary.
package skip.lib

class Dictionary<K, V> : MutableStruct {
    internal val storage: LinkedHashMap<K, V>

    constructor() {
        storage = LinkedHashMap()
    }

    /** With [nocopy] a LinkedHashMap becomes the storage itself; otherwise the values are copied. */
    internal constructor(map: Map<K, V>, nocopy: Boolean = false) {
        @Suppress("UNCHECKED_CAST")
        storage = if (nocopy && map is LinkedHashMap<*, *>) map as LinkedHashMap<K, V> else LinkedHashMap<K, V>().also { m -> map.forEach { (k, v) -> m[k] = v.sref() } }
    }

    operator fun get(key: K): V? = storage[key]?.sref({ set(key, it) })

    /** The value for [key], or [default]'s value when there is none. */
    operator fun get(key: K, default: () -> V): V = (storage[key] ?: default()).sref({ set(key, it) })

    /** Setting null removes the key. */
    operator fun set(key: K, value: V?) {
        willmutate()
        if (value == null) storage.remove(key) else storage[key] = value.sref()
        didmutate()
    }

    /**
     * Values come in insertion order here, while Swift's Dictionary promises no order.
     */
    val values: Array<V>
        get() = Array(storage.values)

    override var supdate: ((Any) -> Unit)? = null
    override var smutatingcount = 0
    override fun scopy(): MutableStruct = Dictionary(LinkedHashMap(storage), nocopy = true)

    override fun equals(other: Any?): Boolean = other is Dictionary<*, *> && storage == other.storage

    override fun hashCode(): Int = storage.hashCode()

    override fun toString(): String =
        if (storage.isEmpty()) "[:]" else storage.entries.joinToString(", ", "[", "]") { "${it.key}: ${it.value}" }
}

fun <K, V> dictionaryOf(vararg entries: Tuple2<K, V>): Dictionary<K, V> {
    val dictionary = Dictionary<K, V>()
    entries.forEach { dictionary.storage[it.element0] = it.element1.sref() }
    return dictionary
}
