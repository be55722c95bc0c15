/*
 * Lays out one cancellation entry as a leading-aligned vertical stack holding the route cell. The
 * cancellation navigation link uses it as its label, and it only passes its route and cancellation
 * through.
 */
package ralrivo.module

import androidx.compose.runtime.Composable

import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HorizontalAlignment
import skip.ui.VStack
import skip.ui.View

import ralrivo.module.MartaRouterV6.GetBusCancellationsOutputType.Cancellations
import ralrivo.module.MartaRouterV6.GetRoutesOutputType.Routes

internal class CancellationLeadingColumn(private val route: Routes, private val cancellation: Cancellations): View {
    @Composable
    override fun Compose(composectx: ComposeContext): ComposeResult {
        VStack(HorizontalAlignment.leading) {
            CancellationRouteCell(route, cancellation)
        }.Compose(composectx)
        return ComposeResult.ok
    }
}
