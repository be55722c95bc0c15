/*
 * Lays out the leading part of an arrival row: a 15-wide indent, a 10 by 10 circle colored by
 * lineColor for the update's line, the line name, and then a nested HStack holding the destination
 * and waiting time from ArrivalDetailsContent. ArrivalRowContent places all of this inside its own
 * HStack.
 */
package ralrivo.module

import androidx.compose.runtime.Composer

import skip.ui.Circle
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HStack
import skip.ui.LocalizedStringKey
import skip.ui.Spacer
import skip.ui.Text

internal class ArrivalLineContent(private val update: TrainArrivalUpdateProtocol):  Function3<ComposeContext, Composer, Int, ComposeResult> {
    override operator fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceGroup(13730857)
        Spacer().frame(width = 15.0).Compose(composectx, composer, 0x40 or (changed and 0xe))
        // The same update.line value picks the dot color here and is shown as text on the next
        // step.
        Circle().foregroundStyle(lineColor(update.line)).frame(width = 10.0, height = 10.0).Compose(composectx, composer, 0x40 or (changed and 0xe))
        val lineInterpolation = LocalizedStringKey.StringInterpolation(0, 0)
        lineInterpolation.appendInterpolation(update.line)
        Text(LocalizedStringKey(lineInterpolation)).Compose(composectx, composer, 0xe and changed)
        // Nesting the details in their own HStack groups the destination, spacer and waiting time
        // as one block after the line name.
        HStack {
            ComposeBuilder(ArrivalDetailsContent(update))
        }.Compose(composectx, composer, 0xe and changed)
        composer.endReplaceGroup()
        return ComposeResult.ok
    }
}
