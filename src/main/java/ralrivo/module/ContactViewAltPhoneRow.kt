/*
 * Wraps ContactViewAltPhoneLabel in an HStack, which lays the icon and its text out on one
 * horizontal line.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HStack

internal val ContactViewAltPhoneRow: @Composable (ComposeContext) -> ComposeResult = { context: ComposeContext ->
    HStack {
        // ComposeBuilder adapts the label lambda into content the stack can compose.
        ComposeBuilder(ContactViewAltPhoneLabel)
    }.Compose(context)
    ComposeResult.ok
}
