/*
 * Builds the sheet content for the map view's selected stop: a scrollable bookmark view for that
 * stop, openable at a 250-point height or a medium detent.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.lib.setOf
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Edge
import skip.ui.LocalizedStringKey
import skip.ui.PresentationDetent
import skip.ui.ScrollView
import skip.ui.Text
import skip.ui.linvokeComposable

internal class TrainStopSheetHost(private val view: SkipAllTrainRouteMapView) {
    @Composable
    operator fun invoke(composectx: ComposeContext): ComposeResult {
        linvokeComposable {
            view.selectedStop?.let { stop ->
                ScrollView {
                    // The stop's id is converted to Double to build the Stops value passed to the
                    // bookmark view.
                    ComposeBuilder { composectx: ComposeContext ->
                        TrainStopBookmarkView(MartaRouterV6.GetAllTrainStopsOutputType.Stops(stop.id.toDouble(), stop.name, stop.lat, stop.lon)).padding(
                            Edge.Set.horizontal
                        ).Compose(composectx)
                        ComposeResult.ok
                    }
                }.presentationDetents(setOf(PresentationDetent.height(250.0), PresentationDetent.medium)).Compose(composectx)
            } ?: run {
                // Shown when no stop is selected, so the sheet still shows something.
                Text(LocalizedStringKey("oops..?")).Compose(composectx)
            }
        }
        return ComposeResult.ok
    }
}
