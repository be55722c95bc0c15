/*
 * Builds the More screen as a List whose rows come from SettingsViewBodyContent. That function is
 * handed the view, so it can reach openURL and updateChecker, and the task runs fetchUpdate once
 * the list appears.
 */
package ralrivo.module

import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.EnvironmentValues
import skip.ui.List
import skip.ui.LocalizedStringKey
import skip.ui.View

/**
 * The More tab: the beta update banner when a newer build is out, the contact, TSA, Twitter and
 * website rows, and the app's version and disclaimers. The update check runs when it appears.
 */
internal class SettingsView: View {
    /**
     * Read from the shared environment when the view is constructed.
     */
    internal val openURL = EnvironmentValues.shared.openURL
    internal val updateChecker: SkipBetaUpdateChecker = SkipBetaUpdateChecker.shared

    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            List { ->
                SettingsViewBodyContent(this)
            }
            .navigationTitle(LocalizedStringKey("More"))
            .task { ->
                fetchUpdate()
            }
            .Compose(composectx)
        }
    }
}
