/*
 * Draws one bus marker: a 24-point VehicleIndicator tinted with the view's hex color and rotated
 * from the bus direction, then a direction-specific child view. The indicator's last argument is
 * true only when the direction is exactly 0.0.
 */
package ralrivo.module

import skip.ui.Color
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HStack
import skip.ui.VStack
import skip.ui.View

internal class BusIndicatorContent(
    internal val view: SkipRouteMapView,
    internal val bus: MartaRouterV6.GetBusLocationsOutputType.Vehicles
) : View {

    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            VehicleIndicator(
                24.0,
                Color.fromHex(view.colorHex),
                view.indicatorRotationDegrees(bus.direction),
                bus.direction == 0.0
            ).Compose(composectx)
            // The direction name must exactly match one of four strings. East and west children
            // stack vertically, north and south horizontally, and any other name adds nothing
            // after the indicator.
            when {
                view.directionName(bus.direction) == "Eastbound" ->
                    VStack(spacing = 1.0) { ComposeBuilder(BusEastboundContent(view, bus)) }.Compose(composectx)
                view.directionName(bus.direction) == "Westbound" ->
                    VStack(spacing = 1.0) { ComposeBuilder(BusWestboundContent(view, bus)) }.Compose(composectx)
                view.directionName(bus.direction) == "Northbound" ->
                    HStack(spacing = 1.0) { ComposeBuilder(BusNorthboundContent(view, bus)) }.Compose(composectx)
                view.directionName(bus.direction) == "Southbound" ->
                    HStack(spacing = 1.0) { BusSouthboundContent(view, bus) }.Compose(composectx)
            }
            ComposeResult.ok
        }
    }
}
