/*
 * Renders a settings button announcing an available beta version. A tap first sends an analytics
 * event that carries the build number as a string. It then hands the stored URL to the owning
 * SettingsView's openURL.
 */
package ralrivo.module

import skip.foundation.URL
import skip.lib.Tuple2
import skip.lib.dictionaryOf
import skip.ui.Button
import skip.ui.Color
import skip.ui.Label
import skip.ui.LocalizedStringKey
import skip.ui.View

internal class BetaUpdateButton(internal val version: String, internal val build: Int, internal val view: SettingsView, internal val url: URL): View {

    override fun body(): View {
        // The label interpolates only the version, so the surrounding literal text stays part of
        // one localized key.
        return Button(action = {
            Analytics.send("app_settings_BetaUpdate", dictionaryOf(Tuple2("build", "${build}")))
            view.openURL(url)
        }, label = {
            val str = LocalizedStringKey.StringInterpolation(0, 0)
            str.appendLiteral("Ralrivo Beta v")
            str.appendInterpolation(version)
            str.appendLiteral(" is available!\n")
            str.appendLiteral("Tap to update now.")
            Label(LocalizedStringKey(str), systemImage = "exclamationmark.triangle.fill")
        }).foregroundStyle(Color.primary)
    }
}
