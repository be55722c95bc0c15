package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.NavigationLink

internal object AllTrainStopsLinkContent: (ComposeContext, Composer, Int) -> ComposeResult {
    override fun invoke(p1_ComposeContext: ComposeContext, p1_Composer: Composer, p1_Int: Int): ComposeResult {
        p1_Composer.startReplaceGroup(275964576)
        // Destination and label are both stateless objects, so this link depends on no routesView
        // data and captures nothing.
        NavigationLink(destination = {
            ComposeBuilder(AllTrainStopsContent)
        }, label = {
            ComposeBuilder(AllStationArrivalsLabel)
        }).Compose(p1_ComposeContext, p1_Composer, p1_Int and 14)
        val result = ComposeResult.ok
        p1_Composer.endReplaceGroup()
        return result
    }
}
