/*
 * Lays out the route's cell, capped at 250 points wide, then a spacer, then a map icon that links
 * to the route map.
 */
package ralrivo.module

import skip.ui.Color
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.NavigationLink
import skip.ui.Spacer
import skip.ui.View

/// Route cell followed by a link to the route map.
internal class RouteSummaryContent(private val routeView: RouteView) : View {
    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            RouteCellView(routeView.route, null)
                .frame(maxWidth = 250.0)
                .padding()
                .foregroundStyle(Color.primary)
                .Compose(composectx)
            Spacer().Compose(composectx)
            // Destination and label share this route view, so the map shows the route and
            // direction held there.
            NavigationLink({ RouteMapContent(routeView) }) { ->
                RouteMapPlaceholderContent
            }.Compose(composectx)
            ComposeResult.ok
        }
    }
}
