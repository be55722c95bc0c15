/*
 * Supplies a navigation link label: the localized text "All Station Arrivals" in bold title3,
 * composed inside its own replace group. It captures nothing, so one object serves every call.
 */
package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Font
import skip.ui.LocalizedStringKey
import skip.ui.Text

internal object AllStationArrivalsLabel: (ComposeContext, Composer, Int) -> ComposeResult {
    override fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        // This fixed key names the group for the Composer and must stay paired with
        // endReplaceGroup below. The changed and 14 mask keeps only bits 1 to 3, so 23 becomes 6.
        composer.startReplaceGroup(-982541497)
        // The title3 bold styling matches LiveSystemMapLabel, so the two link labels look alike;
        // change both together.
        Text(LocalizedStringKey("All Station Arrivals")).font(Font.title3).bold().Compose(composectx, composer, changed and 14)
        composer.endReplaceGroup()
        return ComposeResult.ok
    }
}
