package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.ComposeContext
import skip.ui.ComposeResult

internal object AllTrainRouteMapContent: (ComposeContext, Composer, Int) -> ComposeResult {
    override fun invoke(p1_ComposeContext: ComposeContext, p1_Composer: Composer, p1_Int: Int): ComposeResult {
        p1_Composer.startReplaceGroup(1980931823)
        // Unlike AllTrainStopsContent, this passes only the caller's bits instead of adding a
        // fixed 64.
        SkipAllTrainRouteMapView().Compose(p1_ComposeContext, p1_Composer, p1_Int and 14)
        val result = ComposeResult.ok
        p1_Composer.endReplaceGroup()
        return result
    }
}
