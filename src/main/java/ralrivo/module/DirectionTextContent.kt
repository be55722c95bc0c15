/*
 * Shows the direction label for a group of arrivals, indented by a 14-wide spacer before the text.
 */
package ralrivo.module

import androidx.compose.runtime.Composer

import skip.lib.Array
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Spacer
import skip.ui.Text

internal class DirectionTextContent(private val arrivals: Array<TrainArrivalUpdateProtocol>):  Function3<ComposeContext, Composer, Int, ComposeResult> {
    override operator fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceGroup(114895926)
        Spacer().frame(width = 14.0).Compose(composectx, composer, 0x40 or (changed and 0xe))
        // Only element 0 is read, so arrivals must be non-empty; an empty array makes this index
        // access fail.
        Text(arrivals[0].direction).Compose(composectx, composer, 0xe and changed)
        composer.endReplaceGroup()
        return ComposeResult.ok
    }
}
