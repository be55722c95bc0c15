/*
 * Shows a headway's direction as bold title3 text followed by a spacer. Together they form the
 * leading part of a headway's trip times row.
 */
package ralrivo.module

import androidx.compose.runtime.Composable

import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Font
import skip.ui.LocalizedStringKey
import skip.ui.Spacer
import skip.ui.Text
import skip.ui.View

import ralrivo.module.MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways

internal class HeadwayDirectionText(val headway: Headways): View {
    @Composable
    override fun Compose(composectx: ComposeContext): ComposeResult {
        // The direction is interpolated, so its value is shown as given rather than looked up as a
        // localization key.
        Text(LocalizedStringKey(LocalizedStringKey.StringInterpolation().apply { appendInterpolation(headway.dir) }))
            .font(Font.system(Font.TextStyle.title3))
            .bold()
            .Compose(composectx)
        // The frame lets the spacer grow to at most 60 wide.
        Spacer()
            .frame(maxWidth = 60.0)
            .Compose(composectx)
        return ComposeResult.ok
    }
}
