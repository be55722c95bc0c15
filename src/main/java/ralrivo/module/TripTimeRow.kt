/*
 * Places one trip time item's pieces side by side in a horizontal stack. The headway trip times
 * row creates one of these for each trip time.
 */
package ralrivo.module

import androidx.compose.runtime.Composable

import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HStack
import skip.ui.View

import ralrivo.module.MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways.TripTimes

internal class TripTimeRow(private val times: TripTimes): View {
    @Composable
    override fun Compose(composectx: ComposeContext): ComposeResult {
        HStack() {
            TripTimeItem(times)
        }.Compose(composectx)
        return ComposeResult.ok
    }
}
