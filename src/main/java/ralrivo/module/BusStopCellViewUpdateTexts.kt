/*
 * Renders a stop's waiting times: the first merged update as a title-font "N min" line. A second
 * line follows, showing either up to three later updates joined by commas in secondary colour, or
 * a blank placeholder. Each number comes from waitingMinutesLabel, which passes the update's
 * waitingMinutes through Int before turning it into a String.
 */
package ralrivo.module

import androidx.compose.runtime.Composer

import skip.lib.Int
import skip.lib.String
import skip.lib.joined
import skip.lib.max
import skip.ui.Color
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Font
import skip.ui.LocalizedStringKey
import skip.ui.Text

internal class BusStopCellViewUpdateTexts: Function3<ComposeContext, Composer, Int, ComposeResult> {
    val view: BusStopCellView

    constructor(view: BusStopCellView) {
        this.view = view
    }

    override operator fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceGroup(-255405352)
        val interpolation = LocalizedStringKey.StringInterpolation(0, 0)
        // The range 0..0 selects only the first update, so the join yields a single number, e.g. a
        // waitingMinutes of 4 gives "4 min".
        interpolation.appendInterpolation(view.mergedBusUpdates[0..0].map { waitingMinutesLabel(it) }.joined(", "))
        interpolation.appendLiteral(" min")
        Text(LocalizedStringKey(interpolation))
            .font(Font.title)
            .Compose(composectx, composer, changed and 0xe)
        if (view.mergedBusUpdates.count > 1) {
            composer.startReplaceGroup(-1106713321)
            val laterInterpolation = LocalizedStringKey.StringInterpolation(0, 0)
            // 1..Int.max slices from the second update to the end, and prefix(3) keeps at most
            // three. For example, minutes 4, 9, 15, 22 and 30 produce "9, 15, 22 min".
            laterInterpolation.appendInterpolation(view.mergedBusUpdates[1..Int.max].prefix(3).map { waitingMinutesLabel(it) }.joined(", "))
            laterInterpolation.appendLiteral(" min")
            Text(LocalizedStringKey(laterInterpolation))
                .foregroundStyle(Color.secondary)
                .Compose(composectx, composer, changed and 0xe)
            composer.endReplaceGroup()
        } else {
            // With a single update, a one-space text still fills the second line. The two branches
            // use distinct group keys so the composer keeps them apart.
            composer.startReplaceGroup(-1105929579)
            Text(LocalizedStringKey(" "))
                .foregroundStyle(Color.secondary)
                .Compose(composectx, composer, changed and 0xe)
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()
        return ComposeResult.ok
    }

    internal companion object {

        /**
         * The value goes through Int before String, so the label is always a whole number.
         */
        private fun waitingMinutesLabel(row: BusArrivalUpdateProtocol): String {
            return String(Int(row.waitingMinutes))
        }
    }
}
