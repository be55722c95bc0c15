/*
 * Builds the navigation link that opens the all-stops screen. AllStationArrivalsLabel is its label
 * and AllTrainStopsContent its destination, each wrapped in a ComposeBuilder, and the link is
 * composed inside one replace group.
 */
package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.NavigationLink

internal object AllTrainStopsLinkContent: (ComposeContext, Composer, Int) -> ComposeResult {
    override fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        // The link gets changed and 14, so any of the caller's bits outside 1 to 3 are dropped.
        composer.startReplaceGroup(275964576)
        // Destination and label are both stateless objects, so this link depends on no routesView
        // data and captures nothing.
        NavigationLink(destination = {
            ComposeBuilder(AllTrainStopsContent)
        }, label = {
            ComposeBuilder(AllStationArrivalsLabel)
        }).Compose(composectx, composer, changed and 14)
        composer.endReplaceGroup()
        return ComposeResult.ok
    }
}
