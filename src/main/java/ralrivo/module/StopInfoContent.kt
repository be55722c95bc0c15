/*
 * Shows a compact StopView for the stop held by an info sheet, using the sheet's route and
 * direction.
 */
package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.ComposeContext
import skip.ui.ComposeResult

internal class StopInfoContent(private val sheet: SkipStopInfoSheetView) : Function3<ComposeContext, Composer, Int, ComposeResult> {
    override fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceableGroup(-555093004)
        // All three values are read from the sheet at composition time, so the view follows what
        // the sheet currently holds.
        StopView(route = sheet.route, direction = sheet.direction, stop = sheet.stop, mode = StopViewMode.compact).Compose(composectx, composer, (changed and 0xE) or 0x40)
        composer.endReplaceableGroup()
        return ComposeResult.ok
    }
}
