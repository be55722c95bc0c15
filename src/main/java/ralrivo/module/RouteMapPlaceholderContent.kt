package ralrivo.module

import skip.ui.Image
import skip.ui.View

/// Map icon used as the label of the route map link.
internal object RouteMapPlaceholderContent : View {
    override fun body(): View {
        // A padded 44-point square icon acts as the map link's label.
        return Image("map.circle").resizable().frame(width = 44.0, height = 44.0).padding()
    }
}
