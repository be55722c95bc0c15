/*
 * Composes two filled circles in order: first a 12-point circle in the route's hex color, then an
 * 8-point white circle.
 */
package ralrivo.module

import androidx.compose.runtime.Composable

import skip.ui.Color
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Image

import ralrivo.module.MartaRouterV6.GetRoutesOutputType.Routes

internal class RouteColorDot(route: Routes) {
    private val route = route

    @Composable fun Evaluate(context: ComposeContext): ComposeResult {
        Image(systemName = "circle.fill")
            .foregroundStyle(Color.fromHex(route.color))
            .frame(12.0, 12.0)
            .Compose(context)
        // This circle is drawn second, so inside a ZStack it sits on top and leaves a colored ring
        // (12 − 8) / 2 = 2 points wide.
        Image(systemName = "circle.fill")
            .foregroundStyle(Color.white)
            .frame(8.0, 8.0)
            .Compose(context)
        return ComposeResult.ok
    }
}
