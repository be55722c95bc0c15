package ralrivo.module

import skip.lib.arrayOf
import skip.ui.View

/// Cancellations of this route, holding the route's cancellation if it has one.
internal class RouteCancellationsContent(private val routeView: RouteView) : View {
    override fun body(): View {
        // With no cancellation the list is empty, never null.
        val cancellations = routeView.cancellation?.let { cancellation ->
            skip.lib.arrayOf(cancellation)
        } ?: skip.lib.arrayOf()
        // The cancellations view receives a one-route list.
        return BusCancellationsView(skip.lib.arrayOf(routeView.route), cancellations)
    }
}
