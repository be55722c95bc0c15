/*
 * Renders one headway as its direction in a horizontal stack, followed by one trip time row for
 * each trip time.
 */
package ralrivo.module

import androidx.compose.runtime.Composable

import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.ForEach
import skip.ui.HStack
import skip.ui.View

import ralrivo.module.MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways

internal class HeadwayTripTimesRow(private val headway: Headways): View {
    @Composable
    override fun Compose(composectx: ComposeContext): ComposeResult {
        HStack() {
            HeadwayDirectionText(headway)
        }.Compose(composectx)
        // Trip times are their own ForEach ids. An empty list leaves only the direction.
        ForEach(headway.tripTimes, id = { it }) { item -> TripTimeRow(item) }.Compose(composectx)
        return ComposeResult.ok
    }
}
