/*
 * Renders a fixed "Graffiti Hotline" heading. LocalizedStringKey lets a string table supply a
 * translation.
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
internal val ContactViewGraffitiHotlineText: @Composable (ComposeContext) -> ComposeResult = { context: ComposeContext ->
    Text(LocalizedStringKey("Graffiti Hotline")).Compose(context)
    ComposeResult.ok
}
