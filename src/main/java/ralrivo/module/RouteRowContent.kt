/*
 * Compose calls this with a composer and change flags; it wraps a single RouteView in one replace
 * group and returns ok.
 */
package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.ComposeContext
import skip.ui.ComposeResult

/**
 * Holds one route and hands it unchanged to RouteView as the link's destination content.
 */
internal class RouteRowContent(private val r: MartaRouterV6.GetRoutesOutputType.Routes) : (ComposeContext, Composer, Int) -> ComposeResult {
    override fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceGroup(-1073599668)
        RouteView(r).Compose(composectx, composer, changed and 14)
        // Ends the group begun above; the start and end calls must stay paired.
        composer.endReplaceGroup()
        return ComposeResult.ok
    }
}
