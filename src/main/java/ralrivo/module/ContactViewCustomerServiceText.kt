/*
 * Renders a fixed "Customer Service" heading. LocalizedStringKey lets a string table supply a
 * translation.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.LocalizedStringKey
import skip.ui.Text

/**
 * Composes the text and always reports ComposeResult.ok.
 */
internal val ContactViewCustomerServiceText: @Composable (ComposeContext) -> ComposeResult = { context: ComposeContext ->
    Text(LocalizedStringKey("Customer Service")).Compose(context)
    ComposeResult.ok
}
