/*
 * Centers a bus's indicator content in a fixed 40 by 40 frame, so every marker takes the same
 * square.
 */
package ralrivo.module

import skip.ui.Alignment
import skip.ui.View
import skip.ui.ZStack

internal class BusMarkerOverlay(
    internal val view: SkipRouteMapView,
    internal val bus: MartaRouterV6.GetBusLocationsOutputType.Vehicles
) : View {

    override fun body(): View {
        return ZStack(alignment = Alignment.center) {
            BusIndicatorContent(view, bus)
        }
        .frame(width = 40.0, height = 40.0)
    }
}
