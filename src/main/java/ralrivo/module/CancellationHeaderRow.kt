/*
 * Wraps the cancellation count header in a horizontal stack. CancellationsLinkContent uses it as
 * its NavigationLink label and passes routesView down unchanged.
 */
package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HStack

internal class CancellationHeaderRow(private val routesView: BusRoutesView) : (ComposeContext, Composer, Int) -> ComposeResult {
    override fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceGroup(184447585)
        // The header gets routesView itself rather than the count, so the total is read again each
        // time the header is invoked.
        HStack(content = { ComposeBuilder(CancellationCountHeader(routesView)) }).Compose(composectx, composer, changed and 14)
        // Closes the group opened above. The start and end calls must stay paired.
        composer.endReplaceGroup()
        return ComposeResult.ok
    }
}
