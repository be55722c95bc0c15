/*
 * Supplies the icon and number text shown inside a phone row; as an object, every caller shares
 * one stateless body.
 */
package ralrivo.module

import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Font
import skip.ui.Image
import skip.ui.LocalizedStringKey
import skip.ui.Text
import skip.ui.View

internal object PhoneContent {
    fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            Image(systemName = "phone").font(Font.system(size = 20.0)).frame(width = 44.0, height = 30.0).Compose(composectx)
            // The text follows the icon because views appear in emission order.
            Text(LocalizedStringKey("(555) 010-0199")).Compose(composectx)
            ComposeResult.ok
        }
    }
}
