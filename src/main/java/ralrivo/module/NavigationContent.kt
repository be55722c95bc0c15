package ralrivo.module

import androidx.compose.runtime.m

import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.NavigationStack

internal object NavigationContent:  Function3<ComposeContext, m, Int, ComposeResult> {
    override operator fun invoke(composectx: ComposeContext, composer: m, arg0: Int): ComposeResult {
        composer.S(1686655210)
        // The stack gives ATLTSAContent a navigation context of its own to push screens onto.
        NavigationStack {
            ComposeBuilder(ATLTSAContent)
        }.Compose(composectx, composer, 0xe and arg0 or ((NavigationStack.stable or ComposeBuilder.stable) shl 3))
        val _result = ComposeResult.ok
        composer.I()
        return _result
    }
}
