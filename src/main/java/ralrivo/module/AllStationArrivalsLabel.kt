package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Font
import skip.ui.LocalizedStringKey
import skip.ui.Text

internal object AllStationArrivalsLabel: (ComposeContext, Composer, Int) -> ComposeResult {
    override fun invoke(p1_ComposeContext: ComposeContext, p1_Composer: Composer, p1_Int: Int): ComposeResult {
        p1_Composer.startReplaceGroup(-982541497)
        // The title3 bold styling matches LiveSystemMapLabel, so the two link labels look alike;
        // change both together.
        Text(LocalizedStringKey("All Station Arrivals")).font(Font.title3).bold().Compose(p1_ComposeContext, p1_Composer, p1_Int and 14)
        val result = ComposeResult.ok
        p1_Composer.endReplaceGroup()
        return result
    }
}
