/*
 * Lays out the domestic checkpoint list, with one row per entry in waitTimes.domestic showing name
 * and subtitle on the left and a status on the right. Entries with minutes of zero or more show
 * the wait on a background from the view's timeToColor. Lower values show CLOSED on a fixed
 * hex-color background instead. Both branches build the same HStack/VStack layout and fade the
 * background to 0.4 opacity, differing only in the right-hand text and the color source.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.Color
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Font
import skip.ui.ForEach
import skip.ui.HStack
import skip.ui.HorizontalAlignment
import skip.ui.LocalizedStringKey
import skip.ui.Spacer
import skip.ui.Text
import skip.ui.VStack
import skip.ui.VerticalAlignment

internal class WaitTimesContent(
    private val waitTimes: MartaRouterV6.GetATLTSAWaitTimesOutputType.WaitTimes,
    private val view: ATLTSAView
) {
    @Composable
    operator fun invoke(composectx: ComposeContext): ComposeResult {
        // The identity lambda returns the element itself, so rows are keyed by the whole wait-time
        // value rather than by a single field such as name, and the row closure returns
        // ComposeResult.ok whichever branch ran.
        ForEach(waitTimes.domestic, { it }) { w ->
            ComposeBuilder { composectx: ComposeContext ->
                // A negative wait time marks a closed checkpoint
                if (w.minutes > -1) {
                    // Open case: comparing against -1 makes 0 count as open, so a zero wait
                    // renders "0 min" with its timeToColor tint.
                    HStack(
                        alignment = VerticalAlignment.center
                    ) {
                        ComposeBuilder { composectx: ComposeContext ->
                            VStack(
                                alignment = HorizontalAlignment.leading
                            ) {
                                ComposeBuilder { composectx: ComposeContext ->
                                    Text(LocalizedStringKey(LocalizedStringKey.StringInterpolation(0, 0).apply { appendInterpolation(w.name) })).bold().Compose(composectx)
                                    Text(LocalizedStringKey(LocalizedStringKey.StringInterpolation(0, 0).apply { appendInterpolation(w.subtitle) })).font(Font.footnote).Compose(composectx)
                                    ComposeResult.ok
                                }
                            }.Compose(composectx)

                            Spacer().Compose(composectx)
                            // The key is the interpolated minutes followed by " min", so 7 becomes
                            // "7 min".
                            Text(LocalizedStringKey(LocalizedStringKey.StringInterpolation(0, 0).apply { appendInterpolation(w.minutes); appendLiteral(" min") })).font(Font.title2).Compose(composectx)
                            ComposeResult.ok
                        }
                    }
                    .listRowBackground(view.timeToColor(w.minutes).opacity(0.4))
                    .Compose(composectx)
                } else {
                    // Closed case, reached for -1 or any lower value: the minutes are not shown
                    // and timeToColor is not consulted.
                    HStack(
                        alignment = VerticalAlignment.center
                    ) {
                        ComposeBuilder { composectx: ComposeContext ->
                            VStack(
                                alignment = HorizontalAlignment.leading
                            ) {
                                ComposeBuilder { composectx: ComposeContext ->
                                    Text(LocalizedStringKey(LocalizedStringKey.StringInterpolation(0, 0).apply { appendInterpolation(w.name) })).bold().Compose(composectx)
                                    Text(LocalizedStringKey(LocalizedStringKey.StringInterpolation(0, 0).apply { appendInterpolation(w.subtitle) })).font(Font.footnote).Compose(composectx)
                                    ComposeResult.ok
                                }
                            }.Compose(composectx)

                            Spacer().Compose(composectx)
                            // "CLOSED" is a localization key, so translations can replace the
                            // displayed word.
                            Text(LocalizedStringKey("CLOSED")).font(Font.title2).Compose(composectx)
                            ComposeResult.ok
                        }
                    }
                    .listRowBackground(Color.fromHex("#FF0000").opacity(0.4))
                    .Compose(composectx)
                }
                ComposeResult.ok
            }
        }.Compose(composectx)
        return ComposeResult.ok
    }

}
