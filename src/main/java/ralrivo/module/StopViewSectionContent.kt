/*
 * Builds one section for a stop. The section body is a link to the stop's full timetable. The
 * header is a train or bus header, chosen by route type. The footer can hold a button that opens
 * the TSA wait-times sheet. The route, direction, stop, mode and live update data all come from
 * the wrapped StopView. The button sets showTSAModal to true, and the sheet is bound to
 * _showTSAModal's wrapped value, so closing the sheet writes false back through that binding.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.lib.infinity
import skip.ui.Alignment
import skip.ui.Binding
import skip.ui.Button
import skip.ui.ButtonStyle
import skip.ui.Color
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Edge
import skip.ui.HorizontalAlignment
import skip.ui.LocalizedStringKey
import skip.ui.NavigationLink
import skip.ui.NavigationStack
import skip.ui.Section
import skip.ui.Spacer
import skip.ui.Text
import skip.ui.VStack

/**
 * Every value shown is read from this StopView during composition, so a change in its state shows
 * on the next recomposition.
 */
internal class StopViewSectionContent(private val view: StopView) {
    @Composable
    operator fun invoke(composectx: ComposeContext): ComposeResult {
        // The local copy lets the nested builder lambdas capture the StopView directly.
        val view = this.view
        Section(content = {
            ComposeBuilder { composectx: ComposeContext ->
                    NavigationLink(destination = {
                        ComposeBuilder { composectx: ComposeContext ->
                                StopTimetableView(view.route, view.direction, view.stop).Compose(composectx)
                                // The timetable destination gets the same route, direction and
                                // stop that the header uses.
                                ComposeResult.ok
                            }
                    }) {
                        ComposeBuilder { composectx: ComposeContext ->
                                Text(LocalizedStringKey("All timetable information")).Compose(composectx)
                                ComposeResult.ok
                            }
                    }.Compose(composectx)
                    ComposeResult.ok
                }
        }, header = {
            ComposeBuilder { composectx: ComposeContext ->
                    VStack(alignment = HorizontalAlignment.leading, content = {
                        ComposeBuilder { composectx: ComposeContext ->
                                // Route type 1 is a train route, everything else is shown as a bus route
                                if (view.route.type == 1.0) {
                                    // The route type is compared as a Double, and only an exact
                                    // 1.0 picks this branch. Compact mode selects the bookmark
                                    // header style, and every other mode selects normal.
                                    TrainStopHeaderView(view.route, view.direction, view.directionNameVar, view.stop, Color.fromHex(view.route.color), view.trainUpdates, (if (view.mode == StopViewMode.compact) StopHeaderViewMode.bookmark else StopHeaderViewMode.normal)).Compose(composectx)
                                } else {
                                    // Unlike the train header, the bus header also receives
                                    // busTimetableUpdates along with the live busUpdates.
                                    BusStopHeaderView(view.route, view.direction, view.directionNameVar, view.stop, Color.fromHex(view.route.color), view.busUpdates, view.busTimetableUpdates, (if (view.mode == StopViewMode.compact) StopHeaderViewMode.bookmark else StopHeaderViewMode.normal)).Compose(composectx)
                                }
                                // The spacer follows the header inside the leading-aligned stack.
                                Spacer().Compose(composectx)
                                ComposeResult.ok
                            }
                    }).foregroundStyle(Color.primary).Compose(composectx)
                    ComposeResult.ok
                }
        }, footer = {
            ComposeBuilder { composectx: ComposeContext ->
                    // Only the airport station offers the TSA wait times sheet
                    if (view.stop.name == "AIRPORT STATION") {
                        // The stop name must equal the uppercase literal exactly, so any other
                        // spelling leaves the footer empty. Tapping the button only sets the flag,
                        // and the sheet attached below does the presenting.
                        Button(action = { view.showTSAModal = true }, label = {
                            ComposeBuilder { composectx: ComposeContext ->
                                    Text(LocalizedStringKey("View ATL TSA Wait Times")).Compose(composectx)
                                    ComposeResult.ok
                                }
                        })
                            .buttonStyle(ButtonStyle.borderedProminent)
                            .padding(Edge.Set.top)
                            .frame(maxWidth = Double.infinity, alignment = Alignment.center)
                            .sheet(isPresented = Binding({ view._showTSAModal.wrappedValue }, { it -> view._showTSAModal.wrappedValue = it }), content = {
                                ComposeBuilder { composectx: ComposeContext ->
                                        NavigationStack {
                                            // Wrapping the sheet content in a NavigationStack
                                            // gives ATLTSAView its own navigation context.
                                            ComposeBuilder { composectx: ComposeContext ->
                                                    ATLTSAView().Compose(composectx)
                                                    ComposeResult.ok
                                                }
                                        }.Compose(composectx)
                                        ComposeResult.ok
                                    }
                            }).Compose(composectx)
                    }
                    // The footer reports success even when no button was composed.
                    ComposeResult.ok
                }
        }).Compose(composectx)
        return ComposeResult.ok
    }
}
