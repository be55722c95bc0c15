package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.ComposeContext
import skip.ui.ComposeResult

internal class BusCancellationsContent(private val routesView: BusRoutesView) : (ComposeContext, Composer, Int) -> ComposeResult {
    override fun invoke(p1_ComposeContext: ComposeContext, p1_Composer: Composer, p1_Int: Int): ComposeResult {
        p1_Composer.startReplaceGroup(128930656)
        // Routes and cancellations are read from routesView on every invoke, so each call shows
        // the current values.
        BusCancellationsView(routesView.routes, routesView.cancellations).Compose(p1_ComposeContext, p1_Composer, p1_Int and 14)
        val result = ComposeResult.ok
        p1_Composer.endReplaceGroup()
        return result
    }
}
