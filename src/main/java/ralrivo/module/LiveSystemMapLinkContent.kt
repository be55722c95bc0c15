package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.NavigationLink

internal object LiveSystemMapLinkContent: (ComposeContext, Composer, Int) -> ComposeResult {
    override fun invoke(p1_ComposeContext: ComposeContext, p1_Composer: Composer, p1_Int: Int): ComposeResult {
        p1_Composer.startReplaceGroup(-1122423927)
        // Like AllTrainStopsLinkContent, both closures wrap shared objects, so repeated invokes
        // reuse the same content objects rather than constructing new ones.
        NavigationLink(destination = {
            ComposeBuilder(AllTrainRouteMapContent)
        }, label = {
            ComposeBuilder(LiveSystemMapLabel)
        }).Compose(p1_ComposeContext, p1_Composer, p1_Int and 14)
        val result = ComposeResult.ok
        p1_Composer.endReplaceGroup()
        return result
    }
}
