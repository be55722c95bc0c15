/*
 * Wraps EmergencyLabel's icon and text in an HStack so they sit side by side, and
 * PoliceLineButtons uses the result as its emergency button's label.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HStack
import skip.ui.View

internal object EmergencyRow : View {
    @Composable
    override fun Compose(composectx: ComposeContext): ComposeResult {
        HStack(content = { ComposeBuilder { composectx: ComposeContext -> EmergencyLabel.Compose(composectx) } }).Compose(composectx)
        return ComposeResult.ok
    }
}
