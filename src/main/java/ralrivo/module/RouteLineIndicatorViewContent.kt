/*
 * Draws a vertical route line with a stop marker. The marker is a VStack of colored and clear
 * rectangles, followed by two circles emitted into the same context. The style of the
 * RouteLineIndicatorView decides which part of the line is hidden: first hides the top, last hides
 * the bottom, and any other style shows the full line. How the circles sit relative to the line
 * depends on the container that hosts this content.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.Circle
import skip.ui.Color
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Rectangle
import skip.ui.VStack

// MARK: - RouteLineIndicatorView

internal class RouteLineIndicatorViewContent(
    private val routeLineIndicatorView: RouteLineIndicatorView
) {
    @Composable
    operator fun invoke(
        composectx: ComposeContext
    ): ComposeResult {
        VStack {
            ComposeBuilder { composectx: ComposeContext ->
                // A clear segment hides the line above the first stop
                if (routeLineIndicatorView.style == RouteLineIndicatorView.Style.first) {
                    Rectangle()
                        .fill(Color.clear)
                        .frame(
                            width = 6.0
                        )
                        .Compose(composectx)
                }
                // The colored segment is always drawn. When a clear segment comes before or after
                // it, the two share the stack's height, so the color covers only the part toward
                // the neighboring stops.
                Rectangle()
                    .fill(routeLineIndicatorView.color)
                    .frame(
                        width = 6.0
                    )
                    .Compose(composectx)
                // A clear segment hides the line below the last stop
                if (routeLineIndicatorView.style == RouteLineIndicatorView.Style.last) {
                    Rectangle()
                        .fill(Color.clear)
                        .frame(
                            width = 6.0
                        )
                        .Compose(composectx)
                }
                ComposeResult.ok
            }
        }.Compose(composectx)
        // The outer marker circle is filled with the same color as the line.
        Circle().fill(routeLineIndicatorView.color).frame(
            width = 15.0,
            height = 15.0
        ).Compose(composectx)
        // This white circle is 10 points against the colored 15, so when the two are centered on
        // each other, a 2.5-point colored ring remains visible.
        Circle().fill(Color.white).frame(
            width = 10.0,
            height = 10.0
        ).Compose(composectx)
        return ComposeResult.ok
    }
}
