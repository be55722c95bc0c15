/*
 * Lays out one bus stop cell: a RouteLineIndicatorView drawn from the view's color and
 * indicatorStyle, then a leading-aligned VStack with 8.0 spacing. The stack's content comes from
 * BusStopCellViewStopLabel.
 */
package ralrivo.module

import androidx.compose.runtime.Composer

import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HorizontalAlignment
import skip.ui.VStack

internal class BusStopCellViewBody: Function3<ComposeContext, Composer, Int, ComposeResult> {
    val view: BusStopCellView

    constructor(view: BusStopCellView) {
        this.view = view
    }

    override operator fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceGroup(456744007)
        // The indicator is composed before the stack, so it precedes the stop text in the cell's
        // layout.
        RouteLineIndicatorView(view.color, view.indicatorStyle).Compose(composectx, composer, changed and 0xe)
        VStack(
            alignment = HorizontalAlignment.leading,
            spacing = 8.0
        ) {
            stopLabel()
        }
            .Compose(composectx, composer, changed and 0xe)
        composer.endReplaceGroup()
        return ComposeResult.ok
    }

    private fun stopLabel() = ComposeBuilder(BusStopCellViewStopLabel(view))
}
