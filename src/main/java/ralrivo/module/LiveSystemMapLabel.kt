/*
 * Draws the bold title-3 text that serves as the label of the live system map link, inside its own
 * replace group.
 */
package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Font
import skip.ui.LocalizedStringKey
import skip.ui.Text

/**
 * A shared object with no state, so LiveSystemMapLinkContent reuses one instance on every invoke.
 */
internal object LiveSystemMapLabel: (ComposeContext, Composer, Int) -> ComposeResult {
    override fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceGroup(634017392)
        // With changed of 7, 7 and 14 gives 6, so only bits 1 to 3 of the caller's value pass
        // through.
        Text(LocalizedStringKey("Live System Map")).font(Font.title3).bold().Compose(composectx, composer, changed and 14)
        composer.endReplaceGroup()
        return ComposeResult.ok
    }
}
