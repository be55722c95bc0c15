// Stands in for the Skip runtime's UI library (skip.ui), written from the app's call sites on
// Jetpack Compose: colours, shape styles and shapes.
package skip.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.Shape as ComposeShape

/** Something a view can be filled, tinted or backed with. */
interface ShapeStyle

/** The Compose colour of a style, resolved against the current theme. */
@Composable
internal fun ShapeStyle.composeColor(): ComposeColor = when (this) {
    is Color -> {
        val base = when (role) {
            Color.Role.primary -> MaterialTheme.colorScheme.onSurface
            Color.Role.secondary -> MaterialTheme.colorScheme.onSurfaceVariant
            Color.Role.fixed -> value
        }
        base.copy(alpha = base.alpha * alpha)
    }
    is BackgroundStyle -> MaterialTheme.colorScheme.background
    else -> LocalContentColor.current
}

class Color private constructor(internal val value: ComposeColor, internal val role: Role, internal val alpha: Float) : View, ShapeStyle {
    internal enum class Role { fixed, primary, secondary }

    constructor(red: Double, green: Double, blue: Double) : this(ComposeColor(red.toFloat(), green.toFloat(), blue.toFloat()), Role.fixed, 1f)

    fun opacity(opacity: Double): Color = Color(value, role, alpha * opacity.toFloat())

    /** The Compose colour; the theme-dependent primary and secondary give their light-scheme value. */
    fun colorImpl(): ComposeColor = value.copy(alpha = value.alpha * alpha)

    /** Compiled form of [colorImpl]. */
    fun colorImpl(composer: Composer, changed: Int): ComposeColor = colorImpl()

    /** A colour as a view fills the space it is offered. */
    @Composable
    override fun ComposeContent(context: ComposeContext) {
        Box(context.modifier.then(context.fill ?: Modifier).fillMaxSize().background(composeColor()))
    }

    companion object {
        val primary = Color(ComposeColor.Black, Role.primary, 1f)
        val secondary = Color(ComposeColor(0xFF8A8A8E), Role.secondary, 1f)
        val red = Color(ComposeColor(0xFFFF3B30), Role.fixed, 1f)
        val blue = Color(ComposeColor(0xFF007AFF), Role.fixed, 1f)
        val gray = Color(ComposeColor(0xFF8E8E93), Role.fixed, 1f)
        val white = Color(ComposeColor.White, Role.fixed, 1f)
        val clear = Color(ComposeColor.Transparent, Role.fixed, 1f)
    }
}

/** The background of the current theme. */
class BackgroundStyle private constructor() : ShapeStyle {
    companion object {
        val background = BackgroundStyle()
    }
}

/** A shape: a view that fills the space it is offered, and a clip outline. */
abstract class Shape internal constructor(internal val composeShape: ComposeShape) : View {
    fun fill(content: ShapeStyle): View = ShapeView(this, content, null)

    /**
     * Compose's border draws the line inside the shape's bounds, while SwiftUI's stroke centres it
     * on the outline, half of it outside.
     */
    fun stroke(content: ShapeStyle, lineWidth: Double = 1.0): View = ShapeView(this, content, lineWidth)

    @Composable
    override fun ComposeContent(context: ComposeContext) {
        ShapeView(this, null, null).Compose(context)
    }
}

private class ShapeView(private val shape: Shape, private val style: ShapeStyle?, private val lineWidth: Double?) : View {
    @Composable
    override fun ComposeContent(context: ComposeContext) {
        val color = style?.composeColor() ?: LocalContentColor.current
        val paint = if (lineWidth == null) Modifier.background(color, shape.composeShape) else Modifier.border(lineWidth.dp, color, shape.composeShape)
        Box(context.modifier.then(context.fill ?: Modifier).fillMaxSize().then(paint))
    }
}

class Circle : Shape(CircleShape)

class Rectangle : Shape(RectangleShape)

/**
 * The corner style is ignored, so corners are plain circular arcs, unlike SwiftUI's continuous
 * style, which draws smoother corners.
 */
class RoundedRectangle(cornerRadius: Double, style: RoundedCornerStyle) : Shape(RoundedCornerShape(cornerRadius.dp))

enum class RoundedCornerStyle { continuous }
