/*
 * Wraps ATLTSAView as composable content so a container such as NavigationContent can compose it
 * inside a single replace group.
 */
package ralrivo.module

import androidx.compose.runtime.Composer

import skip.ui.ComposeContext
import skip.ui.ComposeResult

internal object ATLTSAContent:  Function3<ComposeContext, Composer, Int, ComposeResult> {
    override operator fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceGroup(599126912)
        // Only bits 0xe of changed are forwarded, with flag 0x40 added.
        ATLTSAView().Compose(composectx, composer, 0x40 or (changed and 0xe))
        composer.endReplaceGroup()
        return ComposeResult.ok
    }
}
