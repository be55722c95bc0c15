package ralrivo.module

import androidx.compose.runtime.m

import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HStack

internal class ArrivalRowContent(private val update: TrainArrivalUpdateProtocol):  Function3<ComposeContext, m, Int, ComposeResult> {
    override operator fun invoke(composectx: ComposeContext, composer: m, arg0: Int): ComposeResult {
        composer.S(50303425)
        // Each update renders as one horizontal row of line marker, line name and details.
        HStack {
            ComposeBuilder(ArrivalLineContent(update))
        }.Compose(composectx, composer, 0xe and arg0 or (HStack.stable shl 3))
        val _result = ComposeResult.ok
        composer.I()
        return _result
    }
}
