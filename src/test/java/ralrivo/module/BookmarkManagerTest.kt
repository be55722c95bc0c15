/*
 * Checks BookmarkManager: primitive equality, adding, moving and removing bookmarks with the list
 * written to UserDefaults, and decoding stored JSON, where each bookmark type is an object with
 * one key naming its case.
 */
package ralrivo.module

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import skip.foundation.Data
import skip.foundation.ProcessInfo
import skip.foundation.UserDefaults
import skip.lib.DecodingError
import skip.lib.IntSet

@RunWith(RobolectricTestRunner::class)
class BookmarkManagerTest {
    @Before
    fun setUp() {
        // The managers here read and write UserDefaults, which goes through androidContext, so it
        // is set before each test.
        ProcessInfo.processInfo.androidContext = RuntimeEnvironment.getApplication()
    }

    /**
     * Only id and name vary; the coordinates are the same for every station.
     */
    private fun station(id: Double, name: String) =
        Bookmark(displayOrder = 0, type = BookmarkType.trainArrivals(TrainArrivalsDescriptor(MartaRouterV6.GetAllTrainStopsOutputType.Stops(id, name, 33.7, -84.4))))

    /**
     * Names in the manager's current bookmark order.
     */
    private fun names(manager: BookmarkManager): List<String> = manager.bookmarks.toList().map { b ->
        ((b.type as BookmarkType.TrainArrivalsCase).associated0.stop.name)
    }

    @Test
    fun primitivesForOneStationAreOneKeyWhateverTheirIdAndOrder() {
        val type = station(1.0, "A STATION").type
        val first = BookmarkPrimitive(id = "first", displayOrder = 0, type = type)
        val second = BookmarkPrimitive(id = "second", displayOrder = 3, type = type)
        // Equality ignores id and displayOrder, so two primitives for one station are equal.
        assertEquals(first, second)
        // The hash agrees with equality, so a set keeps just one of them.
        assertEquals(1, hashSetOf(first, second).size)
    }

    @Test
    fun addMoveRemoveAndReadBackFromUserDefaults() {
        val manager = BookmarkManager()
        // Adds A, B and C with ids 0, 1 and 2, in that order.
        listOf("A STATION", "B STATION", "C STATION").forEachIndexed { i, name -> manager.addBookmark(station(i.toDouble(), name)) }
        // Moving index 0 to offset 3, the end of [A, B, C], gives [B, C, A]; the offset counts
        // positions before the moved item is taken out.
        manager.move(IntSet(listOf(0)), 3)
        assertEquals(listOf("B STATION", "C STATION", "A STATION"), names(manager))
        // Removing index 1 drops C from [B, C, A], leaving [B, A].
        manager.remove(IntSet(listOf(1)))
        assertEquals(listOf("B STATION", "A STATION"), names(manager))
        // The primitive inside a stored bookmark is found by the manager.
        assertTrue(manager.containsBookmarkPrimitive(manager.bookmarks[1].inner))

        // A new manager reads what the first one wrote, so every change above reached
        // UserDefaults.
        val fresh = BookmarkManager()
        assertTrue(fresh.loadFromDisk())
        assertEquals(listOf("B STATION", "A STATION"), names(fresh))
        // Bookmark ids survive the round trip.
        assertEquals(manager.bookmarks[0].id, fresh.bookmarks[0].id)
    }

    @Test
    fun storedTypesDecodeByTheirSingleKey() {
        // Writes raw JSON under the bookmarks key, as the manager would read it.
        fun store(json: String) = UserDefaults.standard.set(Data(json.toByteArray()), SKIP_USER_DEFAULT_BOOKMARKS_KEY)

        // The key none selects the NoneCase type.
        store("""[{"prim":{"id":"x","displayOrder":0,"type":{"none":{}}}}]""")
        val manager = BookmarkManager()
        assertTrue(manager.loadFromDisk())
        assertTrue(manager.bookmarks[0].type is BookmarkType.NoneCase)

        // A key that names no bookmark type leaves no known key: decoding throws and the list is kept.
        store("""[{"prim":{"id":"y","displayOrder":0,"type":{"ferry":{}}}}]""")
        try {
            // Must throw; reaching the next line would fail the test.
            manager.loadFromDisk()
            throw AssertionError("expected a decoding error")
        } catch (e: DecodingError) {
        }
        // The bookmark loaded before the failed read is still there.
        assertEquals("x", manager.bookmarks[0].id)

        // With nothing stored, loadFromDisk reports false.
        UserDefaults.standard.set(null, SKIP_USER_DEFAULT_BOOKMARKS_KEY)
        assertFalse(BookmarkManager().loadFromDisk())
    }
}
