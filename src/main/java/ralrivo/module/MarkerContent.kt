package ralrivo.module

import androidx.compose.foundation.layout.f
import androidx.compose.runtime.F1
import androidx.compose.runtime.j
import androidx.compose.runtime.m
import androidx.compose.ui.c
import androidx.compose.ui.h
import androidx.compose.ui.i
import androidx.compose.ui.node.g
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ZStack

/**
 * Marker content: a layout node that hosts the ZStack of circles. The circles are composed through
 * the given context rather than through the composer's own context.
 */
internal class MarkerContent(
    private val context: ComposeContext,
    private val mapView: SkipRouteMapView,
) : (m, Int) -> Unit {
    override fun invoke(composable: m, changed: Int) {
        if ((changed and 0xb) == 2 && composable.s()) {
            composable.A()
        } else {
            // Box layout node that hosts the marker circles
            val modifier = i.a
            val measurePolicy = f.h(c.a.o(), false)
            val compositeKeyHash = j.a(composable, 0)
            val localMap = composable.E()
            val materializedModifier = h.e(composable, modifier)
            val node = g.a
            val factory = node.a()
            if (composable.u() !is androidx.compose.runtime.f) {
                j.c()
            }
            composable.r()
            if (composable.m()) {
                composable.x(factory)
            } else {
                composable.G()
            }
            val updater = F1.a(composable)
            F1.b(updater, measurePolicy, node.c())
            F1.b(updater, localMap, node.e())
            val setCompositeKeyHash = node.b()
            if (updater.m() || updater.f() != compositeKeyHash) {
                updater.J(compositeKeyHash)
                updater.z(compositeKeyHash, setCompositeKeyHash)
            }
            F1.b(updater, materializedModifier, node.d())
            // Stays after the node setup and before composable.P(), so the circles compose inside
            // the host node. Moving the call out of that span would place them elsewhere.
            ZStack { ComposeBuilder(MarkerCircleContent(mapView)) }.Compose(context.content(), composable, ZStack.`$stable` shl 3)
            composable.P()
        }
    }
}
