/*
 * Composes the info window for one train marker on the all-train map, drawing into a
 * ComposeContext captured when the object was made rather than one passed on each call. invoke
 * builds a padded, bordered, rounded box around TrainDetailsColumn, which trainColumn wraps as a
 * View so it can sit inside the ZStack.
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
import skip.ui.View
import skip.ui.ZStack

import ralrivo.module.MartaRouterV6.GetRoutesOutputType.Routes
import ralrivo.module.MartaRouterV6.GetTrainLocationsOutputType.Trains

/**
 * Info window content for one train marker. The route supplies the frame color and direction
 * names, and the train supplies the text.
 */
internal class TrainVehicleInfoContent(route: Routes, ctx: ComposeContext, train: Trains, routeMap: SkipAllTrainRouteMapView) {
    /**
     * The constructor values are kept in private fields so invoke can use them whenever the map
     * asks for the window.
     */
    private val route = route
    private val ctx = ctx
    private val train = train
    private val routeMap = routeMap

    // Info window content for a train marker, framed in the route's color.
    @Composable operator fun invoke(m: Marker) {
        // This is the same framing as stop info windows: a border in the route color at half
        // opacity.
        val routeColor = Color.fromHex(route.color).opacity(0.5)
        // Padding comes before the background and border so both enclose the padded text. The clip
        // comes last so the bordered box gets rounded 4pt corners.
        ZStack {
            // trainColumn receives the stored train, map view and route, in that order.
            trainColumn(train, routeMap, route)
        }
            .padding(8.0)
            .background(BackgroundStyle.background)
            .border(routeColor, 2.0)
            .clipShape(RoundedRectangle(4.0, style = RoundedCornerStyle.continuous))
            .Compose(ctx.content())
    }

    private fun trainColumn(train: Trains, routeMap: SkipAllTrainRouteMapView, route: Routes): View {
        // ComposeBuilder turns the composable TrainDetailsColumn into a View, evaluated with the
        // context the ZStack hands it rather than the captured one.
        return ComposeBuilder { composectx: ComposeContext ->
            TrainDetailsColumn(train, routeMap, route).Evaluate(composectx) }
    }
}
