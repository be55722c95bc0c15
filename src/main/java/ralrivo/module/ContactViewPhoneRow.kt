/*
 * Wraps ContactViewPhoneNumberLabel in an HStack, which keeps the phone icon and the number on one
 * line.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HStack

internal val ContactViewPhoneRow: @Composable (ComposeContext) -> ComposeResult = { context: ComposeContext ->
    HStack {
        // ComposeBuilder turns the label lambda into content for the stack.
        ComposeBuilder(ContactViewPhoneNumberLabel)
    }.Compose(context)
    ComposeResult.ok
}
