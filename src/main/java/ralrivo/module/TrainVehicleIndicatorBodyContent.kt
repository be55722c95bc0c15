/*
 * Draws a vehicle marker as two circles sized from owner.dimension: a background-filled circle and
 * a 2-point ring in owner.color, both rotated by owner.rotation degrees.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.Angle
import skip.ui.BackgroundStyle
import skip.ui.Circle
import skip.ui.ComposeContext
import skip.ui.ComposeResult

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION")
internal class TrainVehicleIndicatorBodyContent(val owner: VehicleIndicator) {
    @Composable
    operator fun invoke(composectx: ComposeContext): ComposeResult {
        Circle().fill(BackgroundStyle.background).frame(width = owner.dimension.toDouble(), height = owner.dimension.toDouble()).rotationEffect(Angle.degrees(owner.rotation.toDouble())).Compose(composectx)
        // The ring's frame adds 2 points, so a dimension of 10 gives a 10×10 fill inside a 12×12
        // ring.
        Circle().stroke(owner.color, lineWidth = 2.0).frame(width = owner.dimension.toDouble() + 2.0, height = owner.dimension.toDouble() + 2.0).rotationEffect(Angle.degrees(owner.rotation.toDouble())).Compose(composectx)
        return ComposeResult.ok
    }
}
