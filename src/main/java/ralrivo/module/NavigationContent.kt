/*
 * Places ATLTSAContent at the root of a NavigationStack, so ATLTSAView is shown inside a
 * navigation container.
 */
package ralrivo.module

import androidx.compose.runtime.Composer

import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.NavigationStack

internal object NavigationContent:  Function3<ComposeContext, Composer, Int, ComposeResult> {
    override operator fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceGroup(1686655210)
        // ATLTSAContent is an object, so the same instance is passed each time without
        // constructing anything.
        NavigationStack {
            ComposeBuilder(ATLTSAContent)
        }.Compose(composectx, composer, 0xe and changed)
        composer.endReplaceGroup()
        return ComposeResult.ok
    }
}
