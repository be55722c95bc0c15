/*
 * Renders one international checkpoint as a list row, with name and subtitle stacked on the left
 * and the wait in minutes pushed to the right by a Spacer. The row background comes from the
 * owning view's timeToColor for the same minutes value. Nested HStack, VStack and ComposeBuilder
 * closures each return ComposeResult.ok after composing their children into the passed context.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Font
import skip.ui.HStack
import skip.ui.HorizontalAlignment
import skip.ui.LocalizedStringKey
import skip.ui.Spacer
import skip.ui.Text
import skip.ui.VStack
import skip.ui.VerticalAlignment

internal class InternationalRow(
    private val view: ATLTSAView,
    private val international: MartaRouterV6.GetATLTSAWaitTimesOutputType.WaitTimes.International,
) {
    @Composable
    operator fun invoke(composectx: ComposeContext): ComposeResult {
        // The tint is timeToColor(minutes) faded to 40 percent opacity, and negative minutes are
        // displayed as they are, so -1 renders "-1 min".
        HStack(
            alignment = VerticalAlignment.center
        ) {
            ComposeBuilder { composectx: ComposeContext ->
                VStack(
                    alignment = HorizontalAlignment.leading
                ) {
                    ComposeBuilder { composectx: ComposeContext ->
                        Text(LocalizedStringKey(LocalizedStringKey.StringInterpolation(0, 0).apply { appendInterpolation(international.name) })).bold().Compose(composectx)
                        Text(LocalizedStringKey(LocalizedStringKey.StringInterpolation(0, 0).apply { appendInterpolation(international.subtitle) })).font(Font.footnote).Compose(composectx)
                        ComposeResult.ok
                    }
                }.Compose(composectx)

                Spacer().Compose(composectx)
                // The key interpolates the number and then the literal suffix, so 25 minutes
                // yields "25 min".
                Text(LocalizedStringKey(LocalizedStringKey.StringInterpolation(0, 0).apply { appendInterpolation(international.minutes); appendLiteral(" min") })).font(Font.title2).Compose(composectx)
                ComposeResult.ok
            }
        }
        .listRowBackground(view.timeToColor(international.minutes).opacity(0.4))
        .Compose(composectx)
        return ComposeResult.ok
    }

}
