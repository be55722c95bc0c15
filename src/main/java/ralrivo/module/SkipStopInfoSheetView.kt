/*
 * Keeps the stop, route and direction it was built with and hands itself to StopInfoContent, which
 * draws the body from those values.
 */
package ralrivo.module

import skip.ui.ComposeBuilder
import skip.ui.View

/**
 * Sheet for a stop tapped on a bus route map: the stop's arrivals in compact form, for the given
 * route and direction.
 */
internal class SkipStopInfoSheetView(
    internal val stop: MartaRouterV6.GetStopsOutputType.Stops,
    internal val route: MartaRouterV6.GetRoutesOutputType.Routes,
    internal val direction: Int
) : View {
    override fun body(): View {
        return ComposeBuilder(StopInfoContent(this))
    }
}
