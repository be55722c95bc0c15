/*
 * Wraps ArrivalLineContent in an HStack so the pieces of one arrival sit side by side;
 * ArrivalsListContent builds one of these for each update.
 */
package ralrivo.module

import androidx.compose.runtime.Composer

import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HStack

internal class ArrivalRowContent(private val update: TrainArrivalUpdateProtocol):  Function3<ComposeContext, Composer, Int, ComposeResult> {
    override operator fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceGroup(50303425)
        // The row's content is emitted through ComposeBuilder as a builder for the HStack.
        HStack {
            ComposeBuilder(ArrivalLineContent(update))
        }.Compose(composectx, composer, 0xe and changed)
        composer.endReplaceGroup()
        return ComposeResult.ok
    }
}
