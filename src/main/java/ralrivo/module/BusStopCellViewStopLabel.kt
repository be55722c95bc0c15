/*
 * Shows the stop text from view.stopString(). When any merged bus updates exist, it adds an HStack
 * holding the arrival column from BusStopCellViewUpdateColumn.
 */
package ralrivo.module

import androidx.compose.runtime.Composer

import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HStack
import skip.ui.Text

internal class BusStopCellViewStopLabel: Function3<ComposeContext, Composer, Int, ComposeResult> {
    val view: BusStopCellView

    constructor(view: BusStopCellView) {
        this.view = view
    }

    override operator fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceGroup(-525006186)
        Text(view.stopString()).Compose(composectx, composer, changed and 0xe)
        // This count check is the precondition for BusStopCellViewUpdateTexts, which reads
        // mergedBusUpdates[0]. With no updates, that code is never reached.
        if (view.mergedBusUpdates.count > 0) {
            HStack {
                updateRow()
            }
                .Compose(composectx, composer, changed and 0xe)
        }
        composer.endReplaceGroup()
        return ComposeResult.ok
    }

    private fun updateRow() = ComposeBuilder(BusStopCellViewUpdateColumn(view))
}
