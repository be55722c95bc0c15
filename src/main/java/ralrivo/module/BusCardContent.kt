/*
 * Draws the pop-up card for a bus marker on the route map. It wraps the bus details stack in a
 * padded, rounded panel whose border takes the map view's route color.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import com.google.android.gms.maps.model.Marker
import skip.ui.BackgroundStyle
import skip.ui.Color
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.RoundedCornerStyle
import skip.ui.RoundedRectangle
import skip.ui.ZStack

internal class BusCardContent(
    private val mapView: SkipRouteMapView,
    private val context: ComposeContext,
    private val bus: MartaRouterV6.GetBusLocationsOutputType.Vehicles,
) {
    @Composable
    operator fun invoke(marker: Marker) {
        // Padding comes before background, so the fill covers the 8-point inset. The border is the
        // route color at half opacity, and the clip rounds the corners with a radius of 4.
        ZStack { ComposeBuilder(BusDetailsStack(bus, mapView)) }.padding(8.0).background(BackgroundStyle.background).border(Color.fromHex(mapView.colorHex).opacity(0.5), 2.0).clipShape(RoundedRectangle(4.0, RoundedCornerStyle.continuous)).Compose(context.content())
    }
}
