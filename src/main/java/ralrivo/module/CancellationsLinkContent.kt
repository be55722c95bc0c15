/*
 * Builds the navigation link to the cancellations screen. Its label is the count header row and
 * its destination is BusCancellationsContent, and both get the one routesView this object was
 * built with.
 */
package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.NavigationLink

internal class CancellationsLinkContent(private val routesView: BusRoutesView) : (ComposeContext, Composer, Int) -> ComposeResult {
    override fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        // Everything below sits in one replace group. The link gets changed masked with 14, so a
        // changed of 9 reaches it as 8.
        composer.startReplaceGroup(203268858)
        // Both closures are passed here, not called; BusCancellationsContent and
        // CancellationHeaderRow are only constructed when NavigationLink invokes them, each with
        // the same routesView.
        NavigationLink(destination = {
            ComposeBuilder(BusCancellationsContent(routesView))
        }, label = {
            ComposeBuilder(CancellationHeaderRow(routesView))
        }).Compose(composectx, composer, changed and 14)
        composer.endReplaceGroup()
        return ComposeResult.ok
    }
}
