/*
 * Lays out a single cancelled trip: a 15-wide leading gap, the trip time, a red "cancelled" label
 * and a 5-wide trailing gap, placed in its caller's horizontal stack.
 */
package ralrivo.module

import androidx.compose.runtime.Composable

import skip.ui.Color
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.LocalizedStringKey
import skip.ui.Spacer
import skip.ui.Text
import skip.ui.View

import ralrivo.module.MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways.TripTimes

internal class TripTimeItem(val times: TripTimes): View {
    @Composable
    override fun Compose(composectx: ComposeContext): ComposeResult {
        Spacer().frame(width = 15.0).Compose(composectx)
        // The time is interpolated, so it is shown as given, not translated.
        Text(LocalizedStringKey(LocalizedStringKey.StringInterpolation().apply { appendInterpolation(times.time) })).Compose(composectx)
        // This literal is a localization key, so its displayed text can differ by locale.
        Text(LocalizedStringKey("cancelled")).foregroundStyle(Color.red).Compose(composectx)
        Spacer().frame(width = 5.0).Compose(composectx)
        return ComposeResult.ok
    }
}
