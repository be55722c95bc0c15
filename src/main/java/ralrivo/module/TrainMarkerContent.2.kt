package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.Alignment
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ZStack

/**
 * Marker body for one train: the indicator centered in a 40 by 40 frame.
 */
internal class TrainMarkerContent(private val ctx: ComposeContext, private val routeMap: SkipRouteMapView, private val train: MartaRouterV6.GetTrainLocationsOutputType.Trains) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The previous output is reused only when the changed bits report no change and the
        // composer is skipping.
        if (changed and 0xB != 0x2 || !composer.skipping) {
            ZStack(alignment = Alignment.center, content = { ComposeBuilder(TrainIndicatorContent(routeMap = routeMap, train = train)) }).frame(width = 40.0, height = 40.0).Compose(ctx.content(), composer, 0x40)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
