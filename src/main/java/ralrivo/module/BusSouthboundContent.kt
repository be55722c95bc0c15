/*
 * Draws the southbound bus arrow: an 8-point north-pointing arrow symbol, tinted with the view's
 * hex color.
 */
package ralrivo.module

import skip.ui.Angle
import skip.ui.Color
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Font
import skip.ui.Image
import skip.ui.View

// MARK: - Bus SOUTHBOUND

internal class BusSouthboundContent(
    internal val view: SkipRouteMapView,
    internal val bus: MartaRouterV6.GetBusLocationsOutputType.Vehicles
) : View {

    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            Image(systemName = "location.north.fill")
                .font(Font.system(size = 8.0))
                .foregroundStyle(Color.fromHex(view.colorHex))
                .rotationEffect(Angle.degrees(view.indicatorRotationDegrees(bus.direction)))
                .Compose(composectx)
            ComposeResult.ok
        }
    }
}
