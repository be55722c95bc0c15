package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.ComposeContext
import skip.ui.ComposeResult

internal object AllTrainRouteMapContent: (ComposeContext, Composer, Int) -> ComposeResult {
    override fun invoke(p1_ComposeContext: ComposeContext, p1_Composer: Composer, p1_Int: Int): ComposeResult {
        p1_Composer.S(1980931823)
        // Unlike AllTrainStopsContent, this passes the view's stable value shifted left by 3
        // instead of a fixed 64.
        SkipAllTrainRouteMapView().Compose(p1_ComposeContext, p1_Composer, p1_Int and 14 or (SkipAllTrainRouteMapView.stable shl 3))
        val result = ComposeResult.ok
        p1_Composer.I()
        return result
    }
}
