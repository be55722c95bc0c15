/*
 * Renders a fixed "MARTA Website" heading. LocalizedStringKey lets it be translated.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.LocalizedStringKey
import skip.ui.Text

/**
 * Composes the text and always returns ComposeResult.ok.
 */
internal val ContactViewMartaWebsiteText: @Composable (ComposeContext) -> ComposeResult = { context: ComposeContext ->
    Text(LocalizedStringKey("MARTA Website")).Compose(context)
    ComposeResult.ok
}
