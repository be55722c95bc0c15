/*
 * Composes a new SkipAllTrainRouteMapView inside one replace group and reports success. It
 * captures nothing, so a single object is reused.
 */
package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.ComposeContext
import skip.ui.ComposeResult

internal object AllTrainRouteMapContent: (ComposeContext, Composer, Int) -> ComposeResult {
    override fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceGroup(1980931823)
        // Unlike AllTrainStopsContent, this passes only the caller's bits instead of adding a
        // fixed 64.
        SkipAllTrainRouteMapView().Compose(composectx, composer, changed and 14)
        // Closing the group here balances the start above, so both calls must run on every path.
        composer.endReplaceGroup()
        return ComposeResult.ok
    }
}
