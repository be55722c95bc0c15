/*
 * Puts SchedulingEmailLabel's icon and address in an HStack, forming the label of the email button
 * in SchedulingButtons.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HStack
import skip.ui.View

internal object SchedulingEmailRow : View {
    @Composable
    override fun Compose(composectx: ComposeContext): ComposeResult {
        HStack(content = { ComposeBuilder { composectx: ComposeContext -> SchedulingEmailLabel.Compose(composectx) } }).Compose(composectx)
        return ComposeResult.ok
    }
}
