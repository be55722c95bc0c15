/*
 * Draws a train stop row from a TrainStopCellView. invoke picks one of two layouts by how many
 * entries myTrainUpdates holds. Each private render method is called from a ComposeBuilder closure
 * nested inside a stack, and each passes the same kind of composectx down the chain. The first
 * update's waitingTime is shown in title font, and later updates appear as a secondary line of
 * minutes.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.lib.Int
import skip.lib.String
import skip.lib.joined
import skip.lib.max
import skip.ui.Color
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Font
import skip.ui.HStack
import skip.ui.HorizontalAlignment
import skip.ui.LocalizedStringKey
import skip.ui.Spacer
import skip.ui.Text
import skip.ui.VStack

// Content of a train stop cell: the route line indicator, then the stop name with its upcoming waiting times if there are any
internal class TrainStopCellBodyContent(private val cell: TrainStopCellView) {
    @Composable
    operator fun invoke(composectx: ComposeContext): ComposeResult {
        RouteLineIndicatorView(cell.color, cell.indicatorStyle).Compose(composectx)
        // The negated "<= 0" test sends any count of one or more to the waiting-times layout. An
        // empty list shows only the stop name.
        if (!(cell.myTrainUpdates.count <= 0)) {
            VStack(alignment = HorizontalAlignment.leading) {
                ComposeBuilder { composectx: ComposeContext -> renderStopAndWaitingTimes(composectx) }
            }.Compose(composectx)
        } else {
            VStack {
                ComposeBuilder { composectx: ComposeContext -> renderStopLabel(composectx) }
            }.Compose(composectx)
        }
        return ComposeResult.ok
    }

    @Composable
    private fun renderStopAndWaitingTimes(composectx: ComposeContext): ComposeResult {
        Text(cell.stopString()).Compose(composectx)
        HStack {
            ComposeBuilder { composectx: ComposeContext -> renderWaitingColumn(composectx) }
        }.Compose(composectx)
        return ComposeResult.ok
    }

    @Composable
    private fun renderWaitingColumn(composectx: ComposeContext): ComposeResult {
        // The leading Spacer pushes the times column to the trailing edge of the row.
        Spacer().Compose(composectx)
        VStack(alignment = HorizontalAlignment.trailing) {
            ComposeBuilder { composectx: ComposeContext -> renderWaitingTime(composectx) }
        }.Compose(composectx)
        return ComposeResult.ok
    }

    @Composable
    private fun renderWaitingTime(composectx: ComposeContext): ComposeResult {
        Text(cell.myTrainUpdates[0].waitingTime).font(Font.title).Compose(composectx)
        // With exactly one update, the else branch still draws a blank secondary line, so the
        // second line is present either way.
        if (!(cell.myTrainUpdates.count <= 1)) {
            // Up to three following arrivals, in whole minutes
            val interpolation = LocalizedStringKey.StringInterpolation(0, 0)
            // The slice from index 1 to Int.max takes every update after the first, and prefix(3)
            // keeps at most three of them. For example, minutes 2, 9, 15, 22, 30 give "9, 15, 22",
            // and the next line appends " min".
            interpolation.appendInterpolation(cell.myTrainUpdates[1..Int.max].prefix(3).map { String(Int(it.waitingMinutes)) }.joined(separator = ", "))
            interpolation.appendLiteral(" min")
            Text(LocalizedStringKey(interpolation)).foregroundStyle(Color.secondary).Compose(composectx)
        } else {
            Text(LocalizedStringKey(" ")).foregroundStyle(Color.secondary).Compose(composectx)
        }
        return ComposeResult.ok
    }

    @Composable
    private fun renderStopLabel(composectx: ComposeContext): ComposeResult {
        HStack {
            ComposeBuilder { composectx: ComposeContext -> renderStopLabelRow(composectx) }
        }.Compose(composectx)
        return ComposeResult.ok
    }

    @Composable
    private fun renderStopLabelRow(composectx: ComposeContext): ComposeResult {
        Text(cell.stopString()).Compose(composectx)
        // The Spacer after the text pushes the stop name to the leading edge.
        Spacer().Compose(composectx)
        return ComposeResult.ok
    }
}
