/*
 * Builds the navigation link whose label is LiveSystemMapLabel and whose destination is
 * AllTrainRouteMapContent. Neither needs any input, so this object carries no fields.
 */
package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.NavigationLink

internal object LiveSystemMapLinkContent: (ComposeContext, Composer, Int) -> ComposeResult {
    override fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        // The link is composed with changed masked by 14 inside this replace group, which the end
        // call below closes.
        composer.startReplaceGroup(-1122423927)
        // Like AllTrainStopsLinkContent, both closures wrap shared objects, so repeated invokes
        // reuse the same content objects rather than constructing new ones.
        NavigationLink(destination = {
            ComposeBuilder(AllTrainRouteMapContent)
        }, label = {
            ComposeBuilder(LiveSystemMapLabel)
        }).Compose(composectx, composer, changed and 14)
        composer.endReplaceGroup()
        return ComposeResult.ok
    }
}
