/*
 * Lays out a system alert row, placing the title view and its icon inside a horizontal stack.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.ComposeContext
import skip.ui.HStack
import skip.ui.View

internal class SystemRowContent(
    val descriptor: SkipSystemAlertDescriptor,
) : View {
    @Composable override fun ComposeContent(context: ComposeContext) {
        HStack(content = { SystemTitleContent(descriptor = descriptor) }).Compose(context)
    }
}
