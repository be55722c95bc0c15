/*
 * A stateless singleton view that yields one navigation row. Its primary-colored phone label leads
 * to the ContactView built by the destination closure.
 */
package ralrivo.module

import skip.ui.Color
import skip.ui.Label
import skip.ui.LocalizedStringKey
import skip.ui.NavigationLink
import skip.ui.View

object ContactNavigationLink: View {

    override fun body(): View {
        return NavigationLink(destination = { ContactView() }, label = {
            Label(LocalizedStringKey("Contact MARTA"), systemImage = "phone").foregroundStyle(Color.primary)
        })
    }
}
