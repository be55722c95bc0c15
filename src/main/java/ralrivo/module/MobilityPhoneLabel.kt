/*
 * Emits a phone icon and the mobility number as sibling views, which MobilityPhoneRow and
 * SchedulingPhoneRow arrange.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Font
import skip.ui.Image
import skip.ui.LocalizedStringKey
import skip.ui.Text
import skip.ui.View

internal object MobilityPhoneLabel : View {
    @Composable
    override fun Compose(composectx: ComposeContext): ComposeResult {
        // The fixed 44 by 30 frame matches every other label's icon, which keeps the text aligned
        // across stacked rows.
        Image(systemName = "phone").font(Font.system(size = 20.0)).frame(width = 44.0, height = 30.0).Compose(composectx)
        Text(LocalizedStringKey("(404) 848-5000")).Compose(composectx)
        return ComposeResult.ok
    }
}
