/*
 * Lists one row per entry of view.routeResults, each built from RouteLinkContent with that route
 * and the view. When routeType contains 1, it appends two more sections built from
 * AllTrainStopsLinkContent and LiveSystemMapLinkContent.
 */
package ralrivo.module

import androidx.compose.runtime.Composer

import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.ForEach
import skip.ui.Section
import skip.ui.View

internal class BusRoutesViewBodyRouteResults: Function3<ComposeContext, Composer, Int, ComposeResult> {
    val view: BusRoutesView

    constructor(view: BusRoutesView) {
        this.view = view
    }

    override operator fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceGroup(741509173)
        // Rows keep the order of routeResults. An empty routeResults yields no rows, but the
        // sections below still depend only on routeType.
        ForEach(view.routeResults) { route: MartaRouterV6.GetRoutesOutputType.Routes ->
            routeItem(route)
        }
            .Compose(composectx, composer, changed and 0xe)
        // For routeType [1] or [1, 3], both extra sections follow the route rows. For [3] alone,
        // neither is composed.
        if (view.routeType.contains { it: Int -> it == 1 }) {
            Section {
                headerSection()
            }
                .Compose(composectx, composer, changed and 0xe)
            Section {
                footerSection()
            }
                .Compose(composectx, composer, changed and 0xe)
        }
        composer.endReplaceGroup()
        return ComposeResult.ok
    }

    private fun routeItem(route: MartaRouterV6.GetRoutesOutputType.Routes): View {
        return ComposeBuilder(RouteLinkContent(route, view))
    }

    private fun headerSection(): View {
        return ComposeBuilder(AllTrainStopsLinkContent)
    }

    private fun footerSection(): View {
        return ComposeBuilder(LiveSystemMapLinkContent)
    }
}
