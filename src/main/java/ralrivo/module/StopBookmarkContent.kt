/*
 * Shows a stop as a bookmark row by rebuilding it as a train-stop record for the bookmark view,
 * with horizontal padding.
 */
package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Edge

internal class StopBookmarkContent(private val stop: MartaRouterV6.GetStopsOutputType.Stops) : Function3<ComposeContext, Composer, Int, ComposeResult> {
    override fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceableGroup(-1037882178)
        TrainStopBookmarkView(MartaRouterV6.GetAllTrainStopsOutputType.Stops(stop.id.toDouble(), stop.name, stop.lat, stop.lon)).padding(edges = Edge.Set.horizontal).Compose(composectx, composer, (changed and 0xE) or 0x40)
        composer.endReplaceableGroup()
        return ComposeResult.ok
    }
}
