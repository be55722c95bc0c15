/*
 * Wraps ContactViewWebsiteLabel in an HStack so that the globe icon and the address stay on one
 * line.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HStack

internal val ContactViewWebsiteRow: @Composable (ComposeContext) -> ComposeResult = { context: ComposeContext ->
    HStack {
        // ComposeBuilder turns the label lambda into content for the stack.
        ComposeBuilder(ContactViewWebsiteLabel)
    }.Compose(context)
    ComposeResult.ok
}
