/*
 * Draws a phone icon and then the number's text. ContactViewAltPhoneRow places both inside an
 * HStack, so they sit side by side.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Font
import skip.ui.Image
import skip.ui.LocalizedStringKey
import skip.ui.Text

/**
 * Every contact label uses the same 44 by 30 icon frame, so the text after each icon starts at the
 * same offset in every row.
 */
internal val ContactViewAltPhoneLabel: @Composable (ComposeContext) -> ComposeResult = { context: ComposeContext ->
    Image(systemName = "phone")
        .font(Font.system(size = 20.0))
        .frame(width = 44.0, height = 30.0)
        .Compose(context)
    Text(LocalizedStringKey("(404) 848-3939")).Compose(context)
    ComposeResult.ok
}
