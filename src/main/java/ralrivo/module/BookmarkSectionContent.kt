/*
 * Composes the header row of a stop section: a lightrail icon, the stop name in bold title2 text
 * at most 250 wide, a spacer, and, only when showBookmarkButton is true, the bookmark toggle
 * inside a VStack.
 */
package ralrivo.module

import androidx.compose.runtime.Composer

import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Font
import skip.ui.Image
import skip.ui.Spacer
import skip.ui.Text
import skip.ui.VStack

internal class BookmarkSectionContent(private val view: TrainStopView):  Function3<ComposeContext, Composer, Int, ComposeResult> {
    override operator fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceGroup(-244206714)
        Image("lightrail").font(Font.system(20.0)).Compose(composectx, composer, 0x40 or (changed and 0xe))
        // The 250 maximum width makes a long stop name wrap instead of pushing the spacer and
        // button off the row.
        Text(view.stop.name).font(Font.title2).bold().frame(maxWidth = 250.0).Compose(composectx, composer, 0x40 or (changed and 0xe))
        Spacer().Compose(composectx, composer, 0xe and changed)
        // When showBookmarkButton is false nothing follows the spacer, so the row ends in empty
        // space.
        if (view.showBookmarkButton) {
            run {
                VStack {
                    ComposeBuilder(BookmarkButtonContent(view))
                }.Compose(composectx, composer, 0xe and changed)
            }
        }
        composer.endReplaceGroup()
        return ComposeResult.ok
    }
}
