/*
 * Makes a list of Bookmark values encodable and decodable through skip.lib coders, stored under
 * one "bookmarks" key as an unkeyed list. Encoding passes the whole array to the keyed container,
 * and decoding reads the elements back one at a time.
 */
package ralrivo.module

import skip.lib.Array
import skip.lib.Codable
import skip.lib.CodingKey
import skip.lib.DecodableCompanion
import skip.lib.Decoder
import skip.lib.Encoder
import skip.lib.RawRepresentable
import skip.lib.sref

internal class SerializableBookmarks : Codable {
    internal val bookmarks: Array<Bookmark>

    constructor(bookmarks: Array<Bookmark>) {
        this.bookmarks = bookmarks.sref()
    }

    constructor(from: Decoder) {
        val container = from.container(keyedBy = CodingKeys::class)
        bookmarks = run {
            var bookmarks_list = ArrayList<Bookmark>()
            var bookmarks_container = container.nestedUnkeyedContainer(forKey = CodingKeys.bookmarks)
            // Reads elements in input order until the nested container reports its end, so an
            // empty list decodes to an empty array.
            while (!bookmarks_container.isAtEnd) {
                bookmarks_list.add(bookmarks_container.decode(Bookmark::class))
            }
            Array(bookmarks_list, nocopy = true)
        }
    }

    override fun encode(to: Encoder) {
        val container = to.container(keyedBy = CodingKeys::class)
        container.encode(bookmarks, forKey = CodingKeys.bookmarks)
    }

    private enum class CodingKeys: CodingKey, RawRepresentable<kotlin.String> {
        bookmarks;

        override val rawValue: kotlin.String get() {
            return when (this) {
                bookmarks -> "bookmarks"
            }
        }
    }

    companion object: DecodableCompanion<SerializableBookmarks> {
        /**
         * Lets generic decoding build an instance from the companion by passing the decoder to the
         * constructor.
         */
        override fun init(from: Decoder): SerializableBookmarks = SerializableBookmarks(from = from)

        /**
         * Maps a raw key back to its case, so any string other than "bookmarks" gives null.
         */
        private fun CodingKeys(rawValue: kotlin.String): CodingKeys? {
            return when (rawValue) {
                "bookmarks" -> CodingKeys.bookmarks
                else -> null
            }
        }
    }
}
