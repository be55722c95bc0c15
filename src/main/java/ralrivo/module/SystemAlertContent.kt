/*
 * Passes a system descriptor's title and the item's children to the system alerts view, using an
 * empty array when the item has no children.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.lib.arrayOf
import skip.ui.ComposeContext
import skip.ui.View

internal class SystemAlertContent(
    val descriptor: SkipSystemAlertDescriptor,
    val item: SkipAlertItem,
) : View {
    @Composable override fun ComposeContent(context: ComposeContext) {
        SkipSystemAlertsView(title = descriptor.title, children = item.children ?: arrayOf()).Compose(context)
    }
}
