/*
 * Shows one group of arrivals: a header row with the direction, then a vertical list of arrival
 * rows. The same array goes to DirectionTextContent and ArrivalsListContent, so the header shows
 * only the first arrival's direction.
 */
package ralrivo.module

import androidx.compose.runtime.Composer

import skip.lib.Array
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HStack
import skip.ui.VStack

internal class ArrivalsContent(private val arrivals: Array<TrainArrivalUpdateProtocol>):  Function3<ComposeContext, Composer, Int, ComposeResult> {
    override operator fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceGroup(-1691409970)
        HStack {
            ComposeBuilder(DirectionTextContent(arrivals))
        }.Compose(composectx, composer, 0xe and changed)
        // The VStack stacks the rows produced by ArrivalsListContent under the direction header.
        VStack {
            ComposeBuilder(ArrivalsListContent(arrivals))
        }.Compose(composectx, composer, 0xe and changed)
        composer.endReplaceGroup()
        return ComposeResult.ok
    }
}
