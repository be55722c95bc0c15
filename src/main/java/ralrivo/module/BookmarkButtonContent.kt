/*
 * Builds a plain blue bookmark toggle for a stop view, placed between two spacers. Tapping checks
 * BookmarkManager for the view's myBookmarkPrimitive; if present it removes it, otherwise it adds
 * a new Bookmark wrapping it, and then sends the matching analytics event. The label comes from
 * BookmarkIconContent, which reads the same manager state to pick the icon.
 */
package ralrivo.module

import androidx.compose.runtime.Composer

import skip.lib.dictionaryOf
import skip.lib.Tuple2
import skip.ui.Button
import skip.ui.ButtonStyle
import skip.ui.Color
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Spacer

internal class BookmarkButtonContent(private val view: TrainStopView):  Function3<ComposeContext, Composer, Int, ComposeResult> {
    override operator fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceGroup(1892038707)
        Spacer().Compose(composectx, composer, 0xe and changed)
        Button(action = {
            // The analytics event is sent after the bookmark change, even when the change throws
            var deferred: (() -> Unit)? = null
            if (BookmarkManager.containsBookmarkPrimitive(view.myBookmarkPrimitive)) {
                try {
                    // The closure is assigned before the manager call, so the finally block below
                    // still finds it if removeBookmarkPrimitive throws.
                    deferred = {
                        Analytics.send("app_RemoveBookmark", dictionaryOf(Tuple2("bookmarkType", "station")))
                    }
                    BookmarkManager.removeBookmarkPrimitive(view.myBookmarkPrimitive)
                } finally {
                    // The null-safe call is needed because deferred starts out null.
                    deferred?.invoke()
                }
            } else {
                try {
                    // Adding reports two events: app_AddBookmark with bookmarkType "station", and
                    // app_AddBookmarkOnce through sendOnce.
                    deferred = {
                        Analytics.send("app_AddBookmark", dictionaryOf(Tuple2("bookmarkType", "station")))
                        Analytics.sendOnce("app_AddBookmarkOnce")
                    }
                    BookmarkManager.addBookmark(Bookmark(view.myBookmarkPrimitive))
                } finally {
                    deferred?.invoke()
                }
            }
            Unit
        }, label = {
            ComposeBuilder(BookmarkIconContent(view))
        }).buttonStyle(ButtonStyle.plain).foregroundStyle(Color.blue).Compose(composectx, composer, 0x40 or (changed and 0xe))
        // The trailing spacer matches the leading one so the button sits between equal flexible
        // space.
        Spacer().Compose(composectx, composer, 0xe and changed)
        composer.endReplaceGroup()
        return ComposeResult.ok
    }
}
