/*
 * Composes AllTrainStopsView, the destination of the all-stops link, inside a keyed replace group.
 */
package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.ComposeContext
import skip.ui.ComposeResult

/**
 * An object, since it captures nothing; a new AllTrainStopsView is still built on each invoke.
 */
internal object AllTrainStopsContent: (ComposeContext, Composer, Int) -> ComposeResult {
    override fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceGroup(-136448122)
        // Kotlin reads this as (changed and 14) or 64, from left to right. For changed = 7 that
        // gives 6 and then 70, so bit 64 is always set.
        AllTrainStopsView().Compose(composectx, composer, changed and 14 or 64)
        composer.endReplaceGroup()
        return ComposeResult.ok
    }
}
