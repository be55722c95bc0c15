/*
 * Shows the contact screen as a List whose rows come from ContactSections. ContactSections
 * receives this view, so it can reach openURL.
 */
package ralrivo.module

import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.EnvironmentValues
import skip.ui.List
import skip.ui.LocalizedStringKey
import skip.ui.View

/**
 * The contact screen: seven sections of numbers, addresses and links, each opened with openURL
 * (tel: in the dialer, mailto: in the mail app, https: in the browser).
 */
internal class ContactView: View {
    /**
     * The initializer runs once, when the view is created, so this instance keeps the value read
     * at that moment.
     */
    internal val openURL = EnvironmentValues.shared.openURL

    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            List { ->
                ContactSections(this).body()
            }
            .navigationTitle(LocalizedStringKey("Contact MARTA"))
            .Compose(composectx)
        }
    }
}
