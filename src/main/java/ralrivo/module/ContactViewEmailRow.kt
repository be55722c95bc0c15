/*
 * Wraps ContactViewEmailLabel in an HStack so that the envelope icon and the address appear on one
 * line.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HStack

internal val ContactViewEmailRow: @Composable (ComposeContext) -> ComposeResult = { context: ComposeContext ->
    HStack {
        // ComposeBuilder turns the label lambda into content for the stack.
        ComposeBuilder(ContactViewEmailLabel)
    }.Compose(context)
    ComposeResult.ok
}
