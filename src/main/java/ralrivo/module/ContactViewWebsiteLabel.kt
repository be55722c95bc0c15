/*
 * Draws a globe icon and then the site's address as text. ContactViewWebsiteRow lays them out
 * horizontally.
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
 * The shared 44 by 30 icon frame lines this text up with the phone and email rows.
 */
internal val ContactViewWebsiteLabel: @Composable (ComposeContext) -> ComposeResult = { context: ComposeContext ->
    Image(systemName = "globe")
        .font(Font.system(size = 20.0))
        .frame(width = 44.0, height = 30.0)
        .Compose(context)
    Text(LocalizedStringKey("www.itsmarta.com")).Compose(context)
    ComposeResult.ok
}
