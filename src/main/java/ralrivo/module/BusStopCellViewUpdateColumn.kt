/*
 * Pushes the arrival times to the trailing edge of the enclosing HStack. A Spacer takes the free
 * width, then a trailing-aligned VStack holds the texts from BusStopCellViewUpdateTexts.
 */
package ralrivo.module

import androidx.compose.runtime.Composer

import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HorizontalAlignment
import skip.ui.Spacer
import skip.ui.VStack

internal class BusStopCellViewUpdateColumn: Function3<ComposeContext, Composer, Int, ComposeResult> {
    val view: BusStopCellView

    constructor(view: BusStopCellView) {
        this.view = view
    }

    override operator fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceGroup(1043530889)
        // The Spacer must come before the VStack. Swapping the two would leave the times at the
        // leading side next to the stop text.
        Spacer().Compose(composectx, composer, changed and 0xe)
        VStack(alignment = HorizontalAlignment.trailing) {
            updateTexts()
        }
            .Compose(composectx, composer, changed and 0xe)
        composer.endReplaceGroup()
        return ComposeResult.ok
    }

    private fun updateTexts() = ComposeBuilder(BusStopCellViewUpdateTexts(view))
}
