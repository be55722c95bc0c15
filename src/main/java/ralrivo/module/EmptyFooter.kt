/*
 * A singleton view that composes nothing and reports success, used as an empty section footer.
 */
package ralrivo.module

import androidx.compose.runtime.Composable

import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.View

internal object EmptyFooter: View {
    @Composable
    override fun Compose(composectx: ComposeContext): ComposeResult {
        return ComposeResult.ok
    }
}
