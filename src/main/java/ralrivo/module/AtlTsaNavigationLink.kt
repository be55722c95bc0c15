/*
 * A stateless singleton view that yields one navigation row. Its label, tinted with the primary
 * color, leads to the ATLTSAView built by the destination closure.
 */
package ralrivo.module

import skip.ui.Color
import skip.ui.Label
import skip.ui.LocalizedStringKey
import skip.ui.NavigationLink
import skip.ui.View

object AtlTsaNavigationLink: View {

    override fun body(): View {
        return NavigationLink(destination = { ATLTSAView() }, label = {
            Label(LocalizedStringKey("ATL TSA Wait Times"), systemImage = "airplane").foregroundStyle(Color.primary)
        })
    }
}
