/*
 * Builds the boxed label for a train on a route map: TrainLabelColumn, padded by 8 points, on the
 * system background, inside a route-coloured border.
 */
package ralrivo.module

import skip.ui.BackgroundStyle
import skip.ui.Color
import skip.ui.RoundedCornerStyle
import skip.ui.RoundedRectangle
import skip.ui.View
import skip.ui.ZStack

// MARK: - Train marker

internal class TrainMarkerInfoContent(
    internal val view: SkipRouteMapView,
    internal val train: MartaRouterV6.GetTrainLocationsOutputType.Trains
) : View {

    override fun body(): View {
        // The clip comes after the half-opacity border, so the border's corners are rounded by the
        // same 4-point shape.
        return ZStack {
            // The column takes the train first and the view second, the reverse of this class's
            // parameter order.
            TrainLabelColumn(train, view)
        }
        .padding(8.0)
        .background(BackgroundStyle.background)
        .border(Color.fromHex(view.colorHex).opacity(0.5), 2.0)
        .clipShape(RoundedRectangle(4.0, RoundedCornerStyle.continuous))
    }
}
