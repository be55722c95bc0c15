/*
 * Composes BusCancellationsView in a keyed replace group, using the routes and cancellations of
 * the BusRoutesView it was built with.
 */
package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.ComposeContext
import skip.ui.ComposeResult

/**
 * Holds a reference to routesView, not copies of its arrays, so later changes to those arrays
 * reach the next invoke.
 */
internal class BusCancellationsContent(private val routesView: BusRoutesView) : (ComposeContext, Composer, Int) -> ComposeResult {
    override fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceGroup(128930656)
        // Routes and cancellations are read from routesView on every invoke, so each call shows
        // the current values.
        BusCancellationsView(routesView.routes, routesView.cancellations).Compose(composectx, composer, changed and 14)
        composer.endReplaceGroup()
        return ComposeResult.ok
    }
}
