/*
 * Wraps the train's route label in a leading-aligned vertical stack, so its lines align on the
 * left edge. The train and map view pass through unchanged to TrainRouteLabel.
 */
package ralrivo.module

import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HorizontalAlignment
import skip.ui.VStack
import skip.ui.View

// MARK: - Train label column

internal class TrainLabelColumn(
    internal val train: MartaRouterV6.GetTrainLocationsOutputType.Trains,
    internal val view: SkipRouteMapView
) : View {

    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            VStack(alignment = HorizontalAlignment.leading) {
                TrainRouteLabel(train, view)
            }.Compose(composectx)
            ComposeResult.ok
        }
    }
}
