/*
 * Holds a colour and a position style, and draws by placing RouteLineIndicatorViewContent in a
 * ZStack so that its pieces overlay one another.
 */
package ralrivo.module

import skip.ui.Color
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.View
import skip.ui.ZStack

/**
 * The route line beside a stop cell with the stop's ring laid over it; the style says whether the
 * stop is the route's first, one in between, or its last (RouteLineIndicatorViewContent).
 */
internal class RouteLineIndicatorView(internal val color: Color, internal val style: Style) : View {
    /**
     * Not read in this class; RouteLineIndicatorViewContent receives it through the instance
     * passed to it.
     */
    enum class Style {
        first,
        intermediate,
        last;
    }

    override fun body(): View {
        return ZStack {
            ComposeBuilder { composectx: ComposeContext -> RouteLineIndicatorViewContent(this)(composectx) }
        }
    }
}
