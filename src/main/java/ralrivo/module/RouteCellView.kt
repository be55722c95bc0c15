/*
 * Stores one route and an optional cancellations entry, and hands itself to RouteCellViewContent
 * for drawing; the count property adds up trip times, so two headways holding 3 and 2 trip times
 * give 5.
 */
package ralrivo.module

import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.View

/**
 * A route's row: its colour dot and names, and its cancellation count when it has a cancellation.
 */
internal class RouteCellView: View {
    internal val route: MartaRouterV6.GetRoutesOutputType.Routes
    /**
     * Null when the caller has no entry for this route, for example when the cancellation map
     * lacks its shortName.
     */
    internal val cancellation: MartaRouterV6.GetBusCancellationsOutputType.Cancellations?

    constructor(route: MartaRouterV6.GetRoutesOutputType.Routes, cancellation: MartaRouterV6.GetBusCancellationsOutputType.Cancellations?) {
        this.route = route
        this.cancellation = cancellation
    }

    // The trip times summed over all headways; no cancellation gives 0.
    internal val cancellationCount: Int
        get() = cancellation?.headways?.map { it.tripTimes.count }?.reduce(0) { result, next -> result + next } ?: 0

    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext -> RouteCellViewContent(this)(composectx) }
    }
}
