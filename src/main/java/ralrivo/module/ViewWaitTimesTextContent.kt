/*
 * Composes one Text whose shown string comes from the localized key "View ATL TSA Wait Times".
 */
package ralrivo.module

import androidx.compose.runtime.Composer

import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.LocalizedStringKey
import skip.ui.Text

internal object ViewWaitTimesTextContent:  Function3<ComposeContext, Composer, Int, ComposeResult> {
    override operator fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceGroup(358605050)
        // Wrapping the literal in LocalizedStringKey makes it a lookup key, so a translation can
        // replace the shown text.
        Text(LocalizedStringKey("View ATL TSA Wait Times")).Compose(composectx, composer, 0xe and changed)
        composer.endReplaceGroup()
        return ComposeResult.ok
    }
}
