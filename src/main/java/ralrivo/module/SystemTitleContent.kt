/*
 * Draws the system alert icon inside a ZStack, then the descriptor's title, within whatever stack
 * the caller provides.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.ComposeContext
import skip.ui.Text
import skip.ui.View
import skip.ui.ZStack

internal class SystemTitleContent(
    val descriptor: SkipSystemAlertDescriptor,
) : View {
    @Composable override fun ComposeContent(context: ComposeContext) {
        ZStack(content = { SystemIconContent }).Compose(context)
        Text(descriptor.title).Compose(context)
    }
}
