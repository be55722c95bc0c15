package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.NavigationLink

internal class CancellationsLinkContent(private val routesView: BusRoutesView) : (ComposeContext, Composer, Int) -> ComposeResult {
    override fun invoke(p1_ComposeContext: ComposeContext, p1_Composer: Composer, p1_Int: Int): ComposeResult {
        p1_Composer.startReplaceGroup(203268858)
        // Both closures are passed here, not called; BusCancellationsContent and
        // CancellationHeaderRow are only constructed when NavigationLink invokes them, each with
        // the same routesView.
        NavigationLink(destination = {
            ComposeBuilder(BusCancellationsContent(routesView))
        }, label = {
            ComposeBuilder(CancellationHeaderRow(routesView))
        }).Compose(p1_ComposeContext, p1_Composer, p1_Int and 14)
        val result = ComposeResult.ok
        p1_Composer.endReplaceGroup()
        return result
    }
}
