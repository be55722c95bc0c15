/*
 * Builds the top of a stop timetable screen from a StopTimetableView. It reads the route, the stop
 * string and the direction name from that view, and writes the chosen service type back through
 * its serviceId binding. A header row shows a circular route badge tinted with the route's hex
 * colour, next to the stop and direction text. Below that row, a segmented picker switches the
 * service type.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.lib.infinity
import skip.ui.Circle
import skip.ui.Color
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Edge
import skip.ui.Font
import skip.ui.HStack
import skip.ui.HorizontalAlignment
import skip.ui.LocalizedStringKey
import skip.ui.Picker
import skip.ui.PickerStyle
import skip.ui.Spacer
import skip.ui.Text
import skip.ui.VerticalAlignment
import skip.ui.VStack
import skip.ui.ZStack

// Route badge, stop and direction, followed by the service type picker.
internal class StopTimetableHeaderContent(private val stopTimetableView: StopTimetableView) {
    @Composable
    operator fun invoke(composectx: ComposeContext): ComposeResult {
        // The outer vertical stack puts the header row above the picker, so the picker always
        // spans the full width under the badge and text.
        VStack { ->
            ComposeBuilder { composectx: ComposeContext ->
                HStack(VerticalAlignment.top, 8.0) { ->
                    ComposeBuilder { composectx: ComposeContext ->
                        ZStack { ->
                            ComposeBuilder { composectx: ComposeContext ->
                                Text(stopTimetableView.route.shortName).font(Font.title2).shadow(radius = 2.0).frame(minWidth = 30.0, minHeight = 30.0).padding().background(Color.fromHex(stopTimetableView.route.color)).clipShape(Circle()).Compose(composectx)
                                // Every builder closure must end by returning ok once its children
                                // are composed, and the nested closures below follow the same
                                // rule.
                                ComposeResult.ok
                            }
                        }.frame(width = 70.0, height = 70.0).Compose(composectx)
                        // Leading alignment left-aligns the stop and direction lines against each
                        // other, whatever their lengths.
                        VStack(HorizontalAlignment.leading) { ->
                            ComposeBuilder { composectx: ComposeContext ->
                                Text(stopTimetableView.stopString()).font(Font.title3).Compose(composectx)
                                // The direction name is drawn in the secondary colour so that it
                                // ranks below the stop name.
                                Text(stopTimetableView.directionName).foregroundStyle(Color.secondary).Compose(composectx)
                                ComposeResult.ok
                            }
                        }.Compose(composectx)
                        // The spacer takes up the leftover width, pushing the badge and text to
                        // the leading edge of the row, which is stretched to its maximum width.
                        Spacer().Compose(composectx)
                        ComposeResult.ok
                    }
                }.frame(maxWidth = Double.infinity).padding().foregroundStyle(Color.primary).Compose(composectx)
                // Tags are the service ids selected through the picker
                Picker(stopTimetableView._serviceId.projectedValue, { ->
                    ComposeBuilder { composectx: ComposeContext ->
                        Text(LocalizedStringKey("Weekday")).tag(5.0).Compose(composectx)
                        // The picker shows a segment as selected only when its tag equals the
                        // bound serviceId, so any other value leaves no segment selected.
                        Text(LocalizedStringKey("Saturday")).tag(3.0).Compose(composectx)
                        Text(LocalizedStringKey("Sunday")).tag(4.0).Compose(composectx)
                        ComposeResult.ok
                    }
                }, { ->
                    ComposeBuilder { composectx: ComposeContext ->
                        Text(LocalizedStringKey("Service type")).Compose(composectx)
                        ComposeResult.ok
                    }
                }).pickerStyle(PickerStyle.segmented).padding(Edge.Set.of(Edge.Set.leading, Edge.Set.trailing)).Compose(composectx)
                ComposeResult.ok
            }
        }.Compose(composectx)
        return ComposeResult.ok
    }

}
