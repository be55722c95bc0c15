/*
 * Draws a phone icon and number text that are the same as in ContactViewPhoneNumberLabel. It uses
 * the same symbol, font size, frame and string.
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
 * The 20-point symbol in a 44 by 30 frame keeps this label aligned with the other contact labels.
 */
internal val ContactViewServicePhoneLabel: @Composable (ComposeContext) -> ComposeResult = { context: ComposeContext ->
    Image(systemName = "phone")
        .font(Font.system(size = 20.0))
        .frame(width = 44.0, height = 30.0)
        .Compose(context)
    Text(LocalizedStringKey("(404) 848-5000")).Compose(context)
    ComposeResult.ok
}
