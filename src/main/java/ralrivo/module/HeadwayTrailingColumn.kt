/*
 * Aligns one headway's trip times row to the trailing edge inside a vertical stack. The
 * cancellation route cell creates one of these for each headway.
 */
package ralrivo.module

import androidx.compose.runtime.Composable

import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HorizontalAlignment
import skip.ui.VStack
import skip.ui.View

import ralrivo.module.MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways

internal class HeadwayTrailingColumn(private val headway: Headways): View {
    @Composable
    override fun Compose(composectx: ComposeContext): ComposeResult {
        VStack(HorizontalAlignment.trailing) {
            HeadwayTripTimesRow(headway)
        }.Compose(composectx)
        return ComposeResult.ok
    }
}
