/*
 * BookmarkPrimitive holds a bookmark's id, display order and type as a mutable struct, and each of
 * its setters wraps the write in willmutate/didmutate. It encodes and decodes those three fields
 * under flat keys. Its companion can build an instance either from a bare id or from a Decoder.
 * Equality and hashing look only at the type: equals compares the identifying parts of each case's
 * associated data, so id and displayOrder never decide whether two primitives match.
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

/**
 The underlying primitive object that is used when encoding and decoding the {@link Bookmark} object. A {@link BookmarkType} with an unknown key decodes as {@link BookmarkType#none}, so the bookmark still loads with its id and display order.
 */
class BookmarkPrimitive: Identifiable<String>, Codable, Boxable<String>, MutableStruct {
    /**
     * Each setter below brackets the write with willmutate/didmutate so that mutations are
     * reported through the MutableStruct hooks.
     */
    override var id: String = UUID().uuidString
        set(newValue) {
            willmutate()
            field = newValue
            didmutate()
        }
    internal var displayOrder: Int
        set(newValue) {
            willmutate()
            field = newValue
            didmutate()
        }
    internal var type: BookmarkType
        set(newValue) {
            willmutate()
            field = newValue
            didmutate()
        }

    constructor(
    id: String = UUID().uuidString,
    displayOrder: Int,
    type: BookmarkType
    ) {
        this.id = id
        this.displayOrder = displayOrder
        this.type = type
    }

    /**
     * Builds an id-only placeholder; for example, id "abc" yields displayOrder -1 and type none,
     * and the companion's init(id) goes through here.
     */
    constructor(id: String) {
        this.id = id
        this.displayOrder = -1
        this.type = BookmarkType.none
    }

    private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
        id("id"),
        displayOrder("displayOrder"),
        type("type");
    }

    constructor(from: Decoder) {
        val c = from.container(keyedBy = CodingKeys::class)
        // Each field is read with decode rather than decodeIfPresent, so all three keys must be
        // present in the payload.
        this.id = c.decode(String::class, forKey = CodingKeys.id)
        this.displayOrder = c.decode(Int::class, forKey = CodingKeys.displayOrder)
        this.type = c.decode(BookmarkType::class, forKey = CodingKeys.type)
    }

    override fun encode(to: Encoder) {
        val c = to.container(keyedBy = CodingKeys::class)
        c.encode(id, forKey = CodingKeys.id)
        c.encode(displayOrder, forKey = CodingKeys.displayOrder)
        c.encode(type, forKey = CodingKeys.type)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is BookmarkPrimitive) return false
        val lhs = this
        val rhs = other

        _log("checking primitive equality")

        // Returns early when the types differ under BookmarkType's own equality, so the per-case
        // checks below run only on types that already matched there.
        if (lhs.type != rhs.type) {

            _log("primitive equality: ttt 000 - ${lhs.type} - ${rhs.type}")
            return false
        }

        return when (val lhsType = lhs.type) {

            is BookmarkType.BusStopCase -> {
                // Bus stops match on route id, stop id and direction only. For example, bookmarks
                // with ids "a" and "b", orders 0 and 5, and the same route, stop and direction are
                // equal.
                val d1 = lhsType.associated0
                val rhsType = rhs.type
                // The rhs case check also smart-casts rhsType so that its associated0 can be read.
                if (rhsType !is BookmarkType.BusStopCase) return false
                val d2 = rhsType.associated0
                d1.route.id == d2.route.id &&
                  d1.stop.id == d2.stop.id &&
                  d1.direction == d2.direction
            }

            is BookmarkType.TrainStopCase -> {
                val d1 = lhsType.associated0

                _log("primitive equality: ttt 111")

                val rhsType = rhs.type
                if (rhsType !is BookmarkType.TrainStopCase) {
                    _log("primitive equality: ttt 999")
                    return false
                }
                val d2 = rhsType.associated0

                _log("primitive equality: ttt 222")

                // Uses the same three-part comparison of route id, stop id and direction as bus
                // stops.
                d1.route.id == d2.route.id &&
                  d1.stop.id == d2.stop.id &&
                  d1.direction == d2.direction
            }

            is BookmarkType.TrainArrivalsCase -> {
                val d1 = lhsType.associated0
                val rhsType = rhs.type
                if (rhsType !is BookmarkType.TrainArrivalsCase) return false
                val d2 = rhsType.associated0

                // Arrivals compare by stop id alone, with no route or direction.
                d1.stop.id == d2.stop.id
            }

            is BookmarkType.NoneCase -> rhs.type == BookmarkType.none
        }
    }

    override fun hashCode(): Int {
        var result = 1
        // Only type feeds the hash, in line with equals, which never looks at id or displayOrder.
        result = Hasher.combine(result, type)
        return result
    }

    private constructor(copy: MutableStruct) {
        // Copies the three stored fields one by one; only scopy reaches this constructor, and it
        // passes this.
        @Suppress("NAME_SHADOWING", "UNCHECKED_CAST") val copy = copy as BookmarkPrimitive
        this.id = copy.id
        this.displayOrder = copy.displayOrder
        this.type = copy.type
    }

    override var supdate: ((Any) -> Unit)? = null
    override var smutatingcount = 0
    override fun scopy(): MutableStruct = BookmarkPrimitive(this as MutableStruct)

    companion object: BoxableCompanion<String>, DecodableCompanion<BookmarkPrimitive> {
        // Builds through the id-only constructor, so the result carries the placeholder order and
        // type.
        override fun init(id: String): BookmarkPrimitive = BookmarkPrimitive(id = id)

        override fun init(from: Decoder): BookmarkPrimitive = BookmarkPrimitive(from = from)

        private fun CodingKeys(rawValue: String): CodingKeys? {
            // Returns null for any string that is not one of the three key names.
            return when (rawValue) {
                "id" -> CodingKeys.id
                "displayOrder" -> CodingKeys.displayOrder
                "type" -> CodingKeys.type
                else -> null
            }
        }
    }
}
