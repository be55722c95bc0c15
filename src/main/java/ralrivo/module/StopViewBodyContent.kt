/*
 * Builds the body of StopView from its mode and route type. Full mode renders a plain List of
 * StopViewSectionContent with pull-to-refresh. In compact mode, route type 1 gets a
 * TrainStopHeaderView, plus a button and sheet for one named stop. Every other route type gets a
 * BusStopHeaderView. Each branch sits in its own replaceable group with a distinct key, and every
 * start call must be matched by an end call on the same path.
 */
package ralrivo.module

import androidx.compose.runtime.Composer

import skip.lib.Double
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
import skip.ui.List
import skip.ui.ListStyle
import skip.ui.LocalizedStringKey
import skip.ui.NavigationStack
import skip.ui.Text
import skip.ui.VStack

/**
 * Passed to Group as the content function; it holds the StopView whose state it reads on each
 * composition.
 */
internal class StopViewBodyContent: (ComposeContext, Composer, Int) -> ComposeResult {
    internal val stopView: StopView
    
    override operator fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceableGroup(1040219769)
        if (stopView.mode == StopViewMode.full){
            // Distinct keys per branch mark a change of mode or route type as a different subtree
            // rather than the same slots reused.
            composer.startReplaceableGroup(893226180)
            // Full mode shows the stop's section as a plain list, and pull-to-refresh runs
            // StopViewRefresh.
            List({
                // Rows are built in the List's own context from the same StopView.
                ComposeBuilder { rowsCtx: ComposeContext -> StopViewSectionContent(stopView)(rowsCtx) }
            }).listStyle(ListStyle.plain).refreshable(StopViewRefresh(stopView)).Compose(composectx, composer, changed and 0b1110 or 0b01000000)
            composer.endReplaceableGroup()
        } else
        when{stopView.mode == StopViewMode.compact -> {
            composer.startReplaceableGroup(898461181)
            // Type 1 is the train case, matching the check in getVehicleUpdates; any other type
            // falls to the bus header.
            when{stopView.route.type == Double(1) -> {
                composer.startReplaceableGroup(898501233)
                VStack {
                    ComposeBuilder { vstackCtx: ComposeContext, vstackComposer: Composer, vstackChanged: Int ->
                        vstackComposer.startReplaceableGroup(78845232)
                        // Reads the current trainUpdates, so each fetch that assigns the array
                        // recomposes this header.
                        TrainStopHeaderView(
                            route = stopView.route,
                            direction = stopView.direction,
                            directionName = stopView.directionNameVar,
                            stop = stopView.stop,
                            color = Color.fromHex(stopView.route.color),
                            trainUpdates = stopView.trainUpdates,
                            mode = if (stopView.mode == StopViewMode.compact) StopHeaderViewMode.bookmark else StopHeaderViewMode.normal
                        ).Compose(vstackCtx, vstackComposer, vstackChanged and 0b1110 or 0b01000000)
                        // Exact match on the stop name; any other train stop shows only the
                        // header.
                        if (stopView.stop.name == "AIRPORT STATION") {
                            // Pressing sets the flag; the sheet's Binding reads and writes the
                            // same State, so dismissing the sheet writes false back.
                            Button(action = { stopView.showTSAModal = true }, label = {
                                ComposeBuilder { buttonCtx: ComposeContext, buttonComposer: Composer, buttonChanged: Int ->
                                    LegibleText(
                                        text = LocalizedStringKey("Avoid the \nlines!"),
                                        foregroundStyle = DarkSecondary,
                                        backgroundStyle = DarkPrimary
                                    ).Compose(buttonCtx, buttonComposer, buttonChanged and 0b1110 or 0b01000000)
                                    ComposeResult.ok
                                }
                            }).buttonStyle(ButtonStyle.borderedProminent).padding(Edge.Set.top).frame(maxWidth = Double.infinity, alignment = Alignment.center).sheet(isPresented = Binding({ stopView._showTSAModal.wrappedValue }, { newValue -> stopView._showTSAModal.wrappedValue = newValue }), content = {
                                ComposeBuilder { sheetCtx: ComposeContext, sheetComposer: Composer, sheetChanged: Int ->
                                    sheetComposer.startReplaceableGroup(-989737756)
                                    // The sheet content is a NavigationStack around
                                    // StopViewAtlTsaContent.
                                    NavigationStack({
                                        ComposeBuilder { tsaCtx: ComposeContext -> StopViewAtlTsaContent()(tsaCtx) }
                                    }).Compose(sheetCtx, sheetComposer, sheetChanged and 0b1110)
                                    sheetComposer.endReplaceableGroup()
                                    ComposeResult.ok
                                }
                            }).Compose(vstackCtx, vstackComposer, vstackChanged and 0b1110 or 0b01000000)
                        }
                        vstackComposer.endReplaceableGroup()
                        ComposeResult.ok
                    }
                }.Compose(composectx, composer, changed and 0b1110)
                composer.endReplaceableGroup()
            }
            else -> {
                composer.startReplaceableGroup(900755367)
                // Receives both the arrival and the timetable arrays, which getVehicleUpdates
                // fills for route types 3 and 0.
                BusStopHeaderView(
                    route = stopView.route,
                    direction = stopView.direction,
                    directionName = stopView.directionNameVar,
                    stop = stopView.stop,
                    color = Color.fromHex(stopView.route.color),
                    busUpdates = stopView.busUpdates,
                    timetableUpdates = stopView.busTimetableUpdates,
                    mode = if (stopView.mode == StopViewMode.compact) StopHeaderViewMode.bookmark else StopHeaderViewMode.normal
                ).Compose(composectx, composer, changed and 0b1110 or 0b01000000)
                composer.endReplaceableGroup()
            }
            }
            composer.endReplaceableGroup()
        }
        else -> {
            composer.startReplaceableGroup(901156755)
            Text(LocalizedStringKey("uh oh")).Compose(composectx, composer, changed and 0b1110)
            composer.endReplaceableGroup()
        }
        }
        // Closes the outermost group, so every branch above must already have closed its own
        // group.
        composer.endReplaceableGroup()
        return ComposeResult.ok
    }
    constructor(stopView: StopView) {
        this.stopView = stopView
    }
}
