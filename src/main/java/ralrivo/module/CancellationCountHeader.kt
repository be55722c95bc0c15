/*
 * Draws the header for the bus cancellations link. A ZStack holds the bus icon with its red badge,
 * and a text after it shows routesView's current cancellation total. CancellationHeaderRow builds
 * a new instance each time it is invoked, so the only state here is the view it reads.
 */
package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.Alignment
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.LocalizedStringKey
import skip.ui.Text
import skip.ui.ZStack

/**
 * routesView is only read, never written. Its one use is totalCancellationCount.
 */
internal class CancellationCountHeader(private val routesView: BusRoutesView) : (ComposeContext, Composer, Int) -> ComposeResult {
    override fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceGroup(-1920151863)
        // Top-leading alignment is the point the badge's negative offset is measured from.
        ZStack(alignment = Alignment.topLeading, content = { ComposeBuilder(ExclamationBadgeContent) }).Compose(composectx, composer, changed and 14)
        // The count is appended before the literal, so a total of 3 yields "3 Bus cancellations",
        // rebuilt from the current total on each invoke.
        Text(LocalizedStringKey(LocalizedStringKey.StringInterpolation(literalCapacity = 0, interpolationCount = 0).also { stringInterpolation ->
            stringInterpolation.appendInterpolation(routesView.totalCancellationCount)
            stringInterpolation.appendLiteral(" Bus cancellations")
        })).Compose(composectx, composer, changed and 14)
        // This closes the replace group opened at the start, so nothing may return between the two
        // calls.
        composer.endReplaceGroup()
        return ComposeResult.ok
    }
}
