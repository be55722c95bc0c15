/*
 * Composes a warning icon, the localized count text and a chevron, in that order, into the
 * caller's compose context, reading the count from the route view whenever the body runs.
 */
package ralrivo.module

import skip.ui.Color
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Font
import skip.ui.Image
import skip.ui.LocalizedStringKey
import skip.ui.Text
import skip.ui.View

/// Warning icon, "N cancellations" text and chevron shown inside the cancellations banner.
internal class RouteCancellationCountContent(private val routeView: RouteView) : View {
    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            Image(systemName = "exclamationmark.circle.fill")
                .foregroundStyle(Color.red)
                .font(Font.system(size = 15.0))
                .bold()
                .frame(width = 16.0, height = 16.0)
                .Compose(composectx)
            // Interpolation keeps the count as an argument to the localized key instead of baking
            // it into the text; a count of 3 reads "3 cancellations".
            val interpolation = LocalizedStringKey.StringInterpolation(0, 0)
            interpolation.appendInterpolation(routeView.cancellationCount)
            interpolation.appendLiteral(" cancellations")
            Text(LocalizedStringKey(interpolation)).Compose(composectx)
            Image(systemName = "chevron.forward")
                .font(Font.system(size = 15.0))
                .bold()
                .frame(width = 16.0, height = 16.0)
                .Compose(composectx)
            // Every child has composed itself into composectx by this point, so the builder just
            // reports success.
            ComposeResult.ok
        }
    }
}
