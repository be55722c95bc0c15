/*
 * Renders the details part of one arrival row: the destination as "to <destination>" in small
 * secondary text limited to two lines and 150 wide, a spacer, then the waiting time.
 * ArrivalLineContent composes it inside an HStack, so the spacer takes the free width between the
 * destination and the waiting time.
 */
package ralrivo.module

import androidx.compose.runtime.Composer

import skip.ui.Color
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Font
import skip.ui.LocalizedStringKey
import skip.ui.Spacer
import skip.ui.Text
import skip.ui.TextAlignment

internal class ArrivalDetailsContent(private val update: TrainArrivalUpdateProtocol):  Function3<ComposeContext, Composer, Int, ComposeResult> {
    override operator fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceGroup(590481912)
        // Building the key from a literal plus an interpolated part keeps "to " translatable while
        // the destination value is inserted as is.
        val destinationInterpolation = LocalizedStringKey.StringInterpolation(0, 0)
        destinationInterpolation.appendLiteral("to ")
        destinationInterpolation.appendInterpolation(update.destination)
        Text(LocalizedStringKey(destinationInterpolation)).font(Font.system(10.0)).lineLimit(2).multilineTextAlignment(TextAlignment.leading).frame(maxWidth = 150.0).foregroundStyle(Color.secondary).Compose(composectx, composer, 0x40 or (changed and 0xe))
        Spacer().Compose(composectx, composer, 0xe and changed)
        val waitingInterpolation = LocalizedStringKey.StringInterpolation(0, 0)
        // The waiting time is the only segment here, so this key holds no literal text of its own.
        waitingInterpolation.appendInterpolation(update.waitingTime)
        Text(LocalizedStringKey(waitingInterpolation)).Compose(composectx, composer, 0xe and changed)
        composer.endReplaceGroup()
        return ComposeResult.ok
    }
}
