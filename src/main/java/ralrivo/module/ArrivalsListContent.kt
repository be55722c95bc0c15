/*
 * Emits one ArrivalRowContent for each update in the array through ForEach, in array order.
 */
package ralrivo.module

import androidx.compose.runtime.Composer

import skip.lib.Array
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.ForEach

internal class ArrivalsListContent(private val arrivals: Array<TrainArrivalUpdateProtocol>):  Function3<ComposeContext, Composer, Int, ComposeResult> {
    override operator fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceGroup(1312942623)
        // id = { it } makes each update its own identity, so ForEach tells rows apart by the
        // update values rather than by position.
        ForEach(arrivals, id = { it }) { update ->
            ComposeBuilder(ArrivalRowContent(update))
        }.Compose(composectx, composer, 0xe and changed)
        composer.endReplaceGroup()
        return ComposeResult.ok
    }
}
