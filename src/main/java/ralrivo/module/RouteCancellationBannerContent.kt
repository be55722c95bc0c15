/*
 * Builds the cancellations banner around the count row, tinted red on a rounded gray backdrop.
 */
package ralrivo.module

import skip.ui.Color
import skip.ui.HStack
import skip.ui.RoundedCornerStyle
import skip.ui.RoundedRectangle
import skip.ui.View

/// Red "N cancellations" banner on a translucent gray rounded background.
internal class RouteCancellationBannerContent(private val routeView: RouteView) : View {
    override fun body(): View {
        // Background comes after padding so the gray fills the padded area; clipping last rounds
        // both.
        return HStack(content = { RouteCancellationCountContent(routeView) })
            .foregroundStyle(Color.red)
            .padding()
            .background(Color.gray.opacity(0.3))
            .clipShape(RoundedRectangle(cornerRadius = 8.0, style = RoundedCornerStyle.continuous))
    }
}
