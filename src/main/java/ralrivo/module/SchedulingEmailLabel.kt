/*
 * Emits an envelope icon and the scheduling email address as sibling views, which
 * SchedulingEmailRow arranges side by side.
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

internal object SchedulingEmailLabel : View {
    @Composable
    override fun Compose(composectx: ComposeContext): ComposeResult {
        // Uses the same 20-point font and 44 by 30 frame as the phone icons, so this row lines up
        // with them.
        Image(systemName = "envelope").font(Font.system(size = 20.0)).frame(width = 44.0, height = 30.0).Compose(composectx)
        Text(LocalizedStringKey("schedinfo@itsmarta.com")).Compose(composectx)
        return ComposeResult.ok
    }
}
