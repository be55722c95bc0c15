/*
 * Renders a fixed "Lost and Found" heading. LocalizedStringKey lets a string table supply a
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
internal val ContactViewLostAndFoundText: @Composable (ComposeContext) -> ComposeResult = { context: ComposeContext ->
    Text(LocalizedStringKey("Lost and Found")).Compose(context)
    ComposeResult.ok
}
