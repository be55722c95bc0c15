/*
 * Renders the settings body as a run of Sections, each composed into the same context in call
 * order, which fixes their order on screen. An update section comes first, and only when the
 * update checker reports a newer build. Contact, AtlTsa, Twitter and website sections follow it.
 * The last section's footer holds a centered footnote with credits, the app version and build, and
 * disclaimers.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.lib.sref
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Font
import skip.ui.HStack
import skip.ui.LocalizedStringKey
import skip.ui.Section
import skip.ui.Spacer
import skip.ui.Text
import skip.ui.View

/**
 * Keeps the owning SettingsView, whose updateChecker drives the update section and which is handed
 * to the buttons that need it.
 */
internal class SettingsViewBodyContent(val view: SettingsView): View {
    @Composable
    override fun Compose(context: ComposeContext): ComposeResult {
        // The update section is only shown when a newer build than the running one is available
        view.updateChecker.latestBuildNumber?.let { latestBuild ->
            view.updateChecker.latestBuildVersion?.let { latestVersion ->
                view.updateChecker.url.sref()?.let { url ->
                    buildNumber?.let { currentBuild ->
                        if (latestBuild > currentBuild) {
                            // All four values must be non-null; for example, latest build 42
                            // against running build 40 shows the button, while 40 against 40 shows
                            // nothing.
                            Section(content = { BetaUpdateButton(version = latestVersion, build = latestBuild, view = view, url = url) }).Compose(context)
                        }
                    }
                }
            }
        }

        Section(content = { ContactNavigationLink }).Compose(context)
        Section(content = { AtlTsaNavigationLink }).Compose(context)
        Section(content = { TwitterButtons(view = view) }).Compose(context)
        // Only the website section gets a footer, so the footnote sits below all other sections.
        Section(content = { WebsiteButton(view = view) }, footer = { ComposeBuilder { ctx ->
            HStack {
                // Spacers on both sides of the text push it to the horizontal center of the row.
                ComposeBuilder { composectx ->
                    Spacer().Compose(composectx)
                    val interpolation = LocalizedStringKey.StringInterpolation(0, 0)
                    interpolation.appendLiteral("\n")
                    interpolation.appendLiteral("\n")
                    interpolation.appendLiteral("Made with love by sample_dev\n")
                    interpolation.appendLiteral("in Atlanta, GA\n")
                    interpolation.appendLiteral("\n")
                    interpolation.appendLiteral("Version ")
                    // A missing app version shows as 0.0.0 rather than leaving the version blank.
                    interpolation.appendInterpolation(appVersion ?: "0.0.0")
                    interpolation.appendLiteral(" (")
                    interpolation.appendInterpolation(buildNumber)
                    interpolation.appendLiteral(")\n")
                    interpolation.appendLiteral("\n")
                    interpolation.appendLiteral("DISCLAIMERS:\n")
                    interpolation.appendLiteral("\n")
                    interpolation.appendLiteral("This app is not affiliated with the Metropolitan Atlanta Rapid Transit Authority (MARTA).\n")
                    interpolation.appendLiteral("\n")
                    interpolation.appendLiteral("All information displayed is from publicly available data sources and is best-effort.")
                    // Wrapping the interpolation in a LocalizedStringKey makes the text one
                    // localizable entry with the version values as its arguments, and it renders
                    // in footnote size.
                    Text(LocalizedStringKey(interpolation)).font(Font.footnote).Compose(composectx)
                    Spacer().Compose(composectx)
                    ComposeResult.ok
                }
            }.Compose(ctx)
            ComposeResult.ok
        } }).Compose(context)
        return ComposeResult.ok
    }
}
