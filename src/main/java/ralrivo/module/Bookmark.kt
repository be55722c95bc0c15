/*
 * Bookmark is a mutable value-style wrapper around one BookmarkPrimitive: all stored state lives
 * in prim, and id, displayOrder, type and inner read from it and write into it, so every change
 * passes through prim's setter and its willmutate/didmutate pair. Encoding nests the whole
 * primitive under a single "prim" key. Equality and hashing defer entirely to the primitive, so
 * two bookmarks compare by their type data rather than by id.
 */
package ralrivo.module

import skip.foundation.UUID
import skip.lib.Codable
import skip.lib.CodingKey
import skip.lib.DecodableCompanion
import skip.lib.Decoder
import skip.lib.Encoder
import skip.lib.Hasher
import skip.lib.Identifiable
import skip.lib.MutableStruct
import skip.lib.RawRepresentable
import skip.lib.sref

/// Public UI model.
/// IMPORTANT: Identity belongs to `prim.id`. We forward `id` into `prim`.
class Bookmark: Identifiable<String>, Codable, MutableStruct {

    // Single stored state (source of truth)
    internal var prim: BookmarkPrimitive
        get() = field.sref({ this.prim = it })
        set(newValue) {
            // The incoming value is passed through sref before it is stored, and the store sits
            // between willmutate and didmutate so the MutableStruct mutation hooks bracket it.
            @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
            willmutate()
            field = newValue
            didmutate()
        }

    /**
     * Builds the primitive from loose fields; id defaults to a fresh UUID string, so each call
     * made without an id gets a distinct identity.
     */
    constructor(
        id: String = UUID().uuidString,
        displayOrder: Int,
        type: BookmarkType
    ): this(BookmarkPrimitive(id = id, displayOrder = displayOrder, type = type))

    constructor(prim: BookmarkPrimitive) {
        this.prim = prim
    }

    /**
     * Has the same effect as the prim constructor; the unused Nothing? parameter only gives this
     * overload its own signature so it can be called with the inner label.
     */
    constructor(inner: BookmarkPrimitive, @Suppress("UNUSED_PARAMETER") unusedp_0: Nothing? = null) {
        this.prim = inner
    }

    // MARK: - Forwarded properties (public API)

    override var id: String
        get() = prim.id
        set(newValue) {
            // Writes through the prim getter, which hands sref a closure that reassigns prim, so
            // the change ends up in the stored primitive via prim's setter.
            prim.id = newValue
        }

    internal var displayOrder: Int
        get() = prim.displayOrder
        set(newValue) {
            prim.displayOrder = newValue
        }

    internal var type: BookmarkType
        get() = prim.type
        set(newValue) {
            prim.type = newValue
        }

    /// Expose the primitive for internal plumbing
    internal var inner: BookmarkPrimitive
        get() = prim.sref({ this.inner = it })
        set(newValue) {
            // Assigning goes through the prim setter, so replacing the whole primitive fires the
            // same mutation hooks as a single-field change.
            prim = newValue.sref()
        }

    // MARK: - Codable

    private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
        prim("prim");
    }

    constructor(from: Decoder) {
        val c = from.container(keyedBy = CodingKeys::class)
        // The encoded form is an object with one "prim" key holding the primitive's own fields, so
        // a payload without that key is not read here.
        this.prim = c.decode(BookmarkPrimitive::class, forKey = CodingKeys.prim)
    }

    override fun encode(to: Encoder) {
        val c = to.container(keyedBy = CodingKeys::class)
        c.encode(prim, forKey = CodingKeys.prim)
    }

    // MARK: - Deletion hook (no-op)

    internal fun deleteFromDisk() {
    }

    // MARK: - Conformance

    override fun equals(other: Any?): Boolean {
        if (other !is Bookmark) return false
        val lhs = this
        val rhs = other
        // Defers to BookmarkPrimitive equality, which ignores id and displayOrder, so two
        // bookmarks with different ids but matching type data are equal.
        return lhs.prim == rhs.prim
    }

    override fun hashCode(): Int {
        var result = 1
        // Hashes only the primitive, which keeps hashCode consistent with equals.
        result = Hasher.combine(result, prim)
        return result
    }

    // MARK: - MutableStruct

    private constructor(copy: MutableStruct) {
        // The cast holds because scopy is the caller and passes this.
        @Suppress("NAME_SHADOWING", "UNCHECKED_CAST") val copy = copy as Bookmark
        this.prim = copy.prim
    }

    override var supdate: ((Any) -> Unit)? = null
    override var smutatingcount = 0
    override fun scopy(): MutableStruct = Bookmark(this as MutableStruct)

    companion object: DecodableCompanion<Bookmark> {
        override fun init(from: Decoder): Bookmark = Bookmark(from = from)

        // Maps a raw key string back to its case; any string other than "prim" gives null.
        private fun CodingKeys(rawValue: String): CodingKeys? {
            return when (rawValue) {
                "prim" -> CodingKeys.prim
                else -> null
            }
        }
    }
}
