package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.ComposeContext
import skip.ui.ComposeResult

/**
 * An object, since it captures nothing; a new AllTrainStopsView is still built on each invoke.
 */
internal object AllTrainStopsContent: (ComposeContext, Composer, Int) -> ComposeResult {
    override fun invoke(p1_ComposeContext: ComposeContext, p1_Composer: Composer, p1_Int: Int): ComposeResult {
        p1_Composer.startReplaceGroup(-136448122)
        AllTrainStopsView().Compose(p1_ComposeContext, p1_Composer, p1_Int and 14 or 64)
        val result = ComposeResult.ok
        p1_Composer.endReplaceGroup()
        return result
    }
}
