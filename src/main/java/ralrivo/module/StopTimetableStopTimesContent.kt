/*
 * Renders one row per entry in the view's stopTimes, each showing its arrival time through a
 * localized interpolated string. A row whose tripId appears in cancelledTripIds is drawn instead
 * as struck-through secondary text, followed by a red exclamation icon and a bold CANCELLED label.
 * When cancelledTripIds is empty, every row is plain.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Color
import skip.ui.Font
import skip.ui.ForEach
import skip.ui.HStack
import skip.ui.Image
import skip.ui.LocalizedStringKey
import skip.ui.Text
import skip.ui.VStack

// Lists the arrival times at the stop, marking trips that are cancelled.
internal class StopTimetableStopTimesContent(private val stopTimetableView: StopTimetableView) {
    @Composable
    operator fun invoke(composectx: ComposeContext): ComposeResult {
        // Each row's identity is the stopTime value itself, so two equal entries share one id.
        ForEach(stopTimetableView.stopTimes, { it }) { stopTime ->
            ComposeBuilder { composectx: ComposeContext ->
                VStack { ->
                    ComposeBuilder { composectx: ComposeContext ->
                        if (stopTimetableView.cancelledTripIds.contains { stopTime.tripId == it }) {
                            HStack { ->
                                ComposeBuilder { composectx: ComposeContext ->
                                    val str = LocalizedStringKey.StringInterpolation(0, 0)
                                    str.appendInterpolation(stopTime.arrivalTime)
                                    (Text(LocalizedStringKey(str)).strikethrough() as Text).foregroundStyle(Color.secondary).Compose(composectx)
                                    // The fixed 16-point frame keeps the icon the same size across
                                    // rows.
                                    Image(systemName = "exclamationmark.circle.fill").foregroundColor(Color.red).font(Font.system(15.0)).bold().frame(width = 16.0, height = 16.0).Compose(composectx)
                                    (Text(LocalizedStringKey("CANCELLED")).bold() as Text).Compose(composectx)
                                    ComposeResult.ok
                                }
                            }.Compose(composectx)
                        } else {
                            // This branch builds the same interpolated key without strikethrough
                            // or styling.
                            val str = LocalizedStringKey.StringInterpolation(0, 0)
                            str.appendInterpolation(stopTime.arrivalTime)
                            Text(LocalizedStringKey(str)).Compose(composectx)
                        }
                        ComposeResult.ok
                    }
                }.Compose(composectx)
                ComposeResult.ok
            }
        }.Compose(composectx)
        return ComposeResult.ok
    }

}
