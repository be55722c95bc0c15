/*
 * BookmarkManager keeps an observable list of Bookmark values and stores it as JSON in
 * UserDefaults under SKIP_USER_DEFAULT_BOOKMARKS_KEY. Every assignment to bookmarks goes through
 * its setter, which saves the whole list through serializeAll, then _skipSerializeAll, serialize
 * and _skipSerialize, and logs any failure instead of throwing it. Loading reads and decodes that
 * same entry, then assigns it through the setter, so a successful load writes the list back once.
 * The remove methods also call deleteFromDisk on each removed bookmark and ignore its errors.
 * Callers usually use the companion's shared instance through its forwarding functions.
 */
package ralrivo.module

import skip.foundation.JSONDecoder
import skip.foundation.JSONEncoder
import skip.foundation.String
import skip.foundation.StringEncoding
import skip.foundation.UserDefaults
import skip.lib.Array
import skip.lib.CodingKey
import skip.lib.IntSet
import skip.lib.RawRepresentable
import skip.lib.Sendable
import skip.lib.aserror
import skip.lib.arrayOf
import skip.lib.linvoke
import skip.lib.print
import skip.lib.sref
import skip.model.Observable
import skip.model.Observed

internal class BookmarkManager : Sendable, Observable {
    internal var bookmarks: Array<Bookmark>
        get() = _bookmarks.wrappedValue.sref({ this.bookmarks = it })
        private set(newValue) {
            if (suppresssideeffects) {
                _bookmarks.wrappedValue = newValue.sref()
            } else {
                _bookmarks.wrappedValue = newValue.sref()

                // A failed save is only logged, so the list in memory keeps the new value even
                // when it was not stored.
                try {
                    serializeAll()
                } catch (t: Throwable) {
                    _log("error serializing bookmarks: ${t.aserror()}")
                }
            }
        }
    internal var _bookmarks: Observed<Array<Bookmark>> = Observed(arrayOf())

    private var filename: String?
        get() {
            return _filename.wrappedValue
        }
        set(newValue) {
            _filename.wrappedValue = newValue
        }
    private var _filename: Observed<String?> = Observed(null)

    // Keeps the bookmarks setter from persisting while the constructors run.
    private var suppresssideeffects = false

    constructor() {
        suppresssideeffects = true
        try {
            _bookmarks = Observed(arrayOf())
        } finally {
            suppresssideeffects = false
        }
    }

    constructor(bookmarks: Array<Bookmark>) {
        suppresssideeffects = true
        try {
            _bookmarks = Observed(bookmarks)
        } finally {
            suppresssideeffects = false
        }
    }

    /**
     * Returns true when stored data was found and decoded, and false when there was none. Decoding
     * errors are logged and rethrown.
     */
    private fun _skipLoadFromDisk(): Boolean {
        val decoder = JSONDecoder()
        val data = UserDefaults.standard.data(SKIP_USER_DEFAULT_BOOKMARKS_KEY)
        if (data != null) {
            _log("bmark data: ${String(data, StringEncoding.utf8)}")

            _log("LOAD FROM DISK: aaa")
            try {
                val bookmarks = decoder.decode(Array::class, elementType = Bookmark::class, from = data)
                _log("LOAD FROM DISK: bbb")
                // Assigning through the setter both publishes the list and saves it again.
                this.bookmarks = bookmarks
                return true
            } catch (error: Throwable) {
                @Suppress("NAME_SHADOWING") val error = error.aserror()
                _log("LOAD FROM DISK ERROR: $error")
                throw error as Throwable
            }
        } else {
            _log("LOAD FROM DISK: ddd")
            // With no stored data, the list is reset to empty, and that empty array is saved too.
            bookmarks = arrayOf<Bookmark>()
            return false
        }
    }

    private fun _skipSerialize() {
        val encoder = JSONEncoder()

        try {
            val data = encoder.encode(bookmarks)

            _log("bmark ser data: ${String(data, StringEncoding.utf8)!!}")

            // Replaces the whole stored array, so the stored entry always matches the full list in
            // memory.
            UserDefaults.standard.set(data, SKIP_USER_DEFAULT_BOOKMARKS_KEY)
            UserDefaults.standard.synchronize()
        } catch (error: Throwable) {
            @Suppress("NAME_SHADOWING") val error = error.aserror()
            _log("ERROR SERIALIZING TO USER DEFAULTS: $error")
            throw error as Throwable
        }
        _log("SERIALIZE SUCCESS")
    }

    private fun _skipSerializeAll() {
        serialize()
    }

    internal fun addBookmark(bookmark: Bookmark) {

        bookmarks.append(bookmark)

    }

    internal fun containsBookmark(bookmark: Bookmark): Boolean {

        return bookmarks.contains(where = { b: Bookmark ->
            b == bookmark })

    }

    internal fun containsBookmarkPrimitive(primitive: BookmarkPrimitive): Boolean {

        return bookmarks.contains(where = { b: Bookmark ->
            b.inner == primitive })

    }

    internal fun loadFromDisk(): Boolean {
        return _skipLoadFromDisk()
    }

    /**
     * Offsets refer to positions before removal. For example, in [a,b,c,d], fromOffsets {0} and
     * toOffset 3 give offsets [a]. Removal leaves [b,c,d], and because 0 < 3, a is inserted at
     * 3-1=2, which gives [b,c,a,d].
     */
    internal fun move(fromOffsets: IntSet, toOffset: Int) {
        var offsets: Array<Bookmark> = arrayOf<Bookmark>()

        // Offsets are turned into bookmark values first, because positions shift once removal
        // starts.
        fromOffsets.forEach({ offset: Int ->

            offsets.append(bookmarks[offset])

        })

        // Removal is by equality, so every bookmark equal to a picked one is removed, not only the
        // picked position. Each removeAll also triggers a save.
        offsets.forEach({ offset: Bookmark ->

            bookmarks.removeAll(where = { b ->
                b == offset })
        })

        val first = fromOffsets.first
        if (first != null) {
            // Only the first source offset decides whether the target index is shifted down by the
            // number of moved items. When fromOffsets is empty, nothing is inserted.
            if (first >= toOffset) {
                offsets.forEach({ offset: Bookmark ->

                    bookmarks.insert(offset, at = toOffset)
                })
            } else {
                offsets.forEach({ offset: Bookmark ->

                    bookmarks.insert(offset, at = toOffset - fromOffsets.count)
                })
            }
        }

    }

    /**
     * Resolves offsets to values before removing them, then asks each removed bookmark to delete
     * its own data. Failures there are ignored.
     */
    internal fun remove(atOffsets: IntSet) {
        var offsets: Array<Bookmark> = arrayOf<Bookmark>()

        atOffsets.forEach({ offset: Int ->

            offsets.append(bookmarks[offset])

        })

        offsets.forEach({ offset: Bookmark ->

            bookmarks.removeAll(where = { b ->
                b == offset })
        })

        offsets.forEach({ offset: Bookmark ->

            try {
                offset.deleteFromDisk()
            } catch (_error: Throwable) {
            }
        })

    }

    internal fun removeBookmark(bookmark: Bookmark) {

        bookmarks.removeAll(where = { b ->
            b == bookmark })

        try {
            bookmark.deleteFromDisk()
        } catch (_error: Throwable) {
        }

    }

    /**
     * Looks up the first match before removing, since afterwards it would be gone. Every matching
     * bookmark is removed, but only that first one gets deleteFromDisk.
     */
    internal fun removeBookmarkPrimitive(primitive: BookmarkPrimitive) {

        val bookmark = bookmarks.first(where = { b: Bookmark ->
            b.inner == primitive })

        bookmarks.removeAll(where = { b ->
            b.inner == primitive })

        if (bookmark != null) {
            try {
                bookmark.deleteFromDisk()
            } catch (_error: Throwable) {
            }
        }

    }

    internal fun serialize() {
        _skipSerialize()
    }

    internal fun serializeAll() {
        _skipSerializeAll()
    }

    /**
     * The only coding key is _bookmarks. The companion's CodingKeys(rawValue) maps that string
     * back and returns null for anything else.
     */
    private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null) : CodingKey, RawRepresentable<String> {
        _bookmarks("_bookmarks");
    }

    companion object {
        /**
         * Built once when the companion is initialized. If loading throws, the error is logged and
         * printed, and the manager is still returned with its empty list.
         */
        internal val shared: BookmarkManager = linvoke l@{
            val manager = BookmarkManager()
            manager.filename = "bookmarks_v1.json"

            try {
                _log("loaded bookmark manage data from disk: ${manager.loadFromDisk()}")
            } catch (error: Throwable) {
                @Suppress("NAME_SHADOWING") val error = error.aserror()
                _log("error loading bookmark manager data from disk")
                print(error)
            }
            return@l manager
        }

        private fun CodingKeys(rawValue: String): CodingKeys? {
            return when (rawValue) {
                "_bookmarks" -> CodingKeys._bookmarks
                else -> null
            }
        }

        /**
         * These companion functions only forward to shared, so their changes are saved through the
         * same setter.
         */
        internal fun addBookmark(bookmark: Bookmark) {

            shared.addBookmark(bookmark)

        }

        internal fun containsBookmark(bookmark: Bookmark): Boolean {
            return shared.containsBookmark(bookmark)
        }

        internal fun containsBookmarkPrimitive(primitive: BookmarkPrimitive): Boolean {
            return shared.containsBookmarkPrimitive(primitive)
        }

        internal fun move(fromOffsets: IntSet, toOffset: Int) {

            shared.move(fromOffsets, toOffset)

        }

        internal fun remove(atOffsets: IntSet) {

            shared.remove(atOffsets)

        }

        internal fun removeBookmark(bookmark: Bookmark) {

            shared.removeBookmark(bookmark)

        }

        internal fun removeBookmarkPrimitive(primitive: BookmarkPrimitive) {

            shared.removeBookmarkPrimitive(primitive)

        }
    }
}

/**
 * UserDefaults key used for both saving and loading the bookmark list.
 */
val SKIP_USER_DEFAULT_BOOKMARKS_KEY = "bookmarks.v1"
