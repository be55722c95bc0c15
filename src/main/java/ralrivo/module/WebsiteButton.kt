/*
 * Emits one settings button labelled with the website address. A tap sends the
 * app_settings_Website analytics event and tries to turn String.websiteURLString into a URL. On
 * success it logs the URL's absoluteString before handing the URL to the owning SettingsView's
 * openURL.
 */
package ralrivo.module

import skip.foundation.URL
import skip.lib.NullReturnException
import skip.ui.Button
import skip.ui.Color
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Label
import skip.ui.LocalizedStringKey
import skip.ui.View

internal class WebsiteButton(internal val view: SettingsView): View {

    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            Button(action = {
                Analytics.send("app_settings_Website")
                var website: URL? = null
                try {
                    // A NullReturnException from the constructor is swallowed, which leaves
                    // website null and sends control to the else branch.
                    website = URL(string = String.websiteURLString)
                } catch (_: NullReturnException) {
                }
                if (website != null) {
                    _log(website.absoluteString)
                    view.openURL(website)
                } else {
                    // Only a log line results here, and the button gives no visible feedback.
                    _log("CANNOT MAKE URL STRING")
                }
                Unit
            }, label = {
                val str = LocalizedStringKey.StringInterpolation(0, 0)
                str.appendLiteral("Web - ")
                str.appendInterpolation(String.websiteURLString)
                Label(LocalizedStringKey(str), systemImage = "globe")
            }).foregroundStyle(Color.primary).Compose(composectx)
            ComposeResult.ok
        }
    }
}
