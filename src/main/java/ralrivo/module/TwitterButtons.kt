/*
 * Emits two adjacent settings buttons for two Twitter accounts, whose usernames and URL strings
 * come from String-level constants. Each tap sends the app_settings_Twitter analytics event with
 * that account's username. It then tries to build a URL and passes it to the owning SettingsView's
 * openURL only when construction succeeded. Each label shows the matching username after an @.
 */
package ralrivo.module

import skip.foundation.URL
import skip.lib.NullReturnException
import skip.lib.Tuple2
import skip.lib.dictionaryOf
import skip.ui.Button
import skip.ui.Color
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Label
import skip.ui.LocalizedStringKey
import skip.ui.View

internal class TwitterButtons(internal val view: SettingsView): View {

    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            Button(action = {
                Analytics.send("app_settings_Twitter", dictionaryOf(Tuple2("username", String.twitterUsername)))
                var twitterURL: URL? = null
                try {
                    // If URL construction throws NullReturnException, the variable stays null. The
                    // let block is then skipped, so the tap records analytics without opening
                    // anything.
                    twitterURL = URL(string = String.twitterURLString)
                } catch (_: NullReturnException) {
                }
                twitterURL?.let { url -> view.openURL(url) }
                Unit
            }, label = {
                val str = LocalizedStringKey.StringInterpolation(0, 0)
                str.appendLiteral("Twitter - @")
                str.appendInterpolation(String.twitterUsername)
                Label(LocalizedStringKey(str), systemImage = "bird")
            }).foregroundStyle(Color.primary).Compose(composectx)
            // Same flow as the first button, but every value comes from the jc-prefixed constants.
            Button(action = {
                Analytics.send("app_settings_Twitter", dictionaryOf(Tuple2("username", String.jcTwitterUsername)))
                var jcTwitterURL: URL? = null
                try {
                    jcTwitterURL = URL(string = String.jcTwitterURLString)
                } catch (_: NullReturnException) {
                }
                jcTwitterURL?.let { url -> view.openURL(url) }
                Unit
            }, label = {
                val str = LocalizedStringKey.StringInterpolation(0, 0)
                str.appendLiteral("Twitter - @")
                str.appendInterpolation(String.jcTwitterUsername)
                Label(LocalizedStringKey(str), systemImage = "bird")
            }).foregroundStyle(Color.primary).Compose(composectx)
            // Both buttons are composed into the same context, in order, before success is
            // reported.
            ComposeResult.ok
        }
    }
}
