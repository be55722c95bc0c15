/*
 * Draws an envelope icon and then the email address text. ContactViewEmailRow lays both out in one
 * horizontal stack.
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
 * This label uses the same 44 by 30 icon frame and 20-point symbol as the phone and globe labels,
 * so the rows align.
 */
internal val ContactViewEmailLabel: @Composable (ComposeContext) -> ComposeResult = { context: ComposeContext ->
    Image(systemName = "envelope")
        .font(Font.system(size = 20.0))
        .frame(width = 44.0, height = 30.0)
        .Compose(context)
    Text(LocalizedStringKey("custserv@itsmarta.com")).Compose(context)
    ComposeResult.ok
}
