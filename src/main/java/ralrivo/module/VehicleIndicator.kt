/*
 * Draws a vehicle marker by handing this whole view to VehicleIndicatorBodyContent inside a
 * ZStack, so the content's layers stack on one another.
 */
package ralrivo.module

import skip.ui.Color
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.View
import skip.ui.ZStack

/**
 * Ring marking a vehicle on the map: a disc of `size` with a ring in `color` over it, both turned by
 * `rotation` degrees. Bus and train markers both draw it.
 */
internal class VehicleIndicator(
    size: Double,
    internal val color: Color,
    internal val rotation: Double,
    internal val isLeftAligned: Boolean
) : View {
    /**
     * The size parameter is not kept under its own name; only dimension carries it.
     */
    internal val dimension: Double = size

    override fun body(): View {
        return ZStack {
            ComposeBuilder { composectx: ComposeContext -> VehicleIndicatorBodyContent(this)(composectx) }
        }
    }
}
