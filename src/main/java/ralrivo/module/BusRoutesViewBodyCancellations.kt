/*
 * Fills the route list with an optional cancellations section, then a routes section built by
 * BusRoutesViewBodyRouteResults, which is composed on every call.
 */
package ralrivo.module

import androidx.compose.runtime.Composer

import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Section

internal class BusRoutesViewBodyCancellations: Function3<ComposeContext, Composer, Int, ComposeResult> {
    val view: BusRoutesView

    constructor(view: BusRoutesView) {
        this.view = view
    }

    override operator fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceGroup(-385854257)
        // This inner group wraps only the conditional Section, so the composer sees a stable group
        // layout whether or not the cancellations section appears.
        composer.startReplaceGroup(340228861)
        // Shown when routeType contains 3 anywhere, e.g. [3] or [1, 3]. The loader fetches
        // cancellations only when routeType equals arrayOf(3).
        if (view.routeType.contains { it: Int -> it == 3 }) {
            Section {
                cancellationsSection()
            }
                .Compose(composectx, composer, changed and 0xe)
        }
        composer.endReplaceGroup()
        Section {
            routesSection()
        }
            .Compose(composectx, composer, changed and 0xe)
        composer.endReplaceGroup()
        return ComposeResult.ok
    }

    private fun cancellationsSection() = ComposeBuilder(CancellationsLinkContent(view))

    private fun routesSection() = ComposeBuilder(BusRoutesViewBodyRouteResults(view))
}
