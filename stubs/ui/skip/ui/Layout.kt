// Stands in for the Skip runtime's UI library (skip.ui), written from the app's call sites on
// Jetpack Compose: stacks, spacers, groups, scroll views, progress and empty-state views, and the
// alignment, edge and angle values they take.
package skip.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.LayoutIdParentData
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer as ComposeSpacer
import androidx.compose.ui.Alignment as ComposeAlignment

/** True inside a vertically scrolling list or scroll view, where a nested one must not scroll. */
internal val LocalInScroll = compositionLocalOf { false }

class HorizontalAlignment private constructor(internal val value: ComposeAlignment.Horizontal) {
    companion object {
        internal val center = HorizontalAlignment(ComposeAlignment.CenterHorizontally)
        val leading = HorizontalAlignment(ComposeAlignment.Start)
        val trailing = HorizontalAlignment(ComposeAlignment.End)
    }
}

/**
 * Only top and center exist in this stub, while SwiftUI's VerticalAlignment also has bottom and
 * the text baseline alignments.
 */
class VerticalAlignment private constructor(internal val value: ComposeAlignment.Vertical) {
    companion object {
        val top = VerticalAlignment(ComposeAlignment.Top)
        val center = VerticalAlignment(ComposeAlignment.CenterVertically)
    }
}

/**
 * Only center and topLeading exist in this stub, while SwiftUI's Alignment also has the other
 * edges, the other corners and the baseline alignments.
 */
class Alignment private constructor(internal val value: ComposeAlignment) {
    companion object {
        val center = Alignment(ComposeAlignment.Center)
        val topLeading = Alignment(ComposeAlignment.TopStart)
    }
}

/** Where a shape or anchor sits within its bounds, as fractions of width and height. */
class UnitPoint private constructor(internal val x: Double, internal val y: Double) {
    companion object {
        val top = UnitPoint(0.5, 0.0)
        val bottom = UnitPoint(0.5, 1.0)
        val leading = UnitPoint(0.0, 0.5)
        val trailing = UnitPoint(1.0, 0.5)
    }
}

object Edge {
    class Set private constructor(private val bits: Int) {
        internal fun contains(edge: Set): Boolean = bits and edge.bits == edge.bits

        companion object {
            val top = Set(1)
            val leading = Set(2)
            internal val bottom = Set(4)
            val trailing = Set(8)
            val horizontal = Set(2 or 8)
            internal val all = Set(15)

            fun of(vararg edges: Set): Set = Set(edges.fold(0) { bits, edge -> bits or edge.bits })
        }
    }
}

class EdgeInsets(internal val top: Double, internal val leading: Double, internal val bottom: Double, internal val trailing: Double)

/**
 * An Angle can only be made from degrees here, while SwiftUI's Angle can also be made from
 * radians.
 */
class Angle private constructor(internal val degreesValue: Double) {
    companion object {
        fun degrees(degrees: Double): Angle = Angle(degrees)
    }
}

class VStack(private val alignment: HorizontalAlignment = HorizontalAlignment.center, private val spacing: Double? = null, private val content: () -> View) : View {
    @Composable
    override fun ComposeContent(context: ComposeContext) {
        Column(context.modifier, verticalArrangement = Arrangement.spacedBy((spacing ?: 8.0).dp), horizontalAlignment = alignment.value) {
            content().Compose(ComposeContext.flexible(Modifier.weight(1f), horizontal = false))
        }
    }
}

/** Marks a flexible view (a spacer, a colour) in an HStack, which shares what its other views leave. */
private object StackFill

/** Rows take the height of their tallest view, so that flexible views can fill it. */
class HStack(private val alignment: VerticalAlignment = VerticalAlignment.center, private val spacing: Double? = null, private val content: () -> View) : View {
    @Composable
    override fun ComposeContent(context: ComposeContext) {
        val policy = remember(spacing, alignment) { RowPolicy((spacing ?: 8.0).dp, alignment.value) }
        Layout({ content().Compose(ComposeContext.flexible(Modifier.layoutId(StackFill), horizontal = true)) }, context.modifier.height(IntrinsicSize.Min), policy)
    }
}

/**
 * An HStack's row: its views, the least flexible first (those whose width can change least, such as an icon of
 * a set size), take what they need of what is left, then the flexible ones share the rest equally.
 */
private class RowPolicy(private val spacing: Dp, private val alignment: ComposeAlignment.Vertical) : MeasurePolicy {
    /** Gives each child, in that order, the most width it may take (exactly that for a flexible one) and sizes it by [size]. */
    private inline fun Density.share(children: kotlin.collections.List<IntrinsicMeasurable>, maxWidth: Int, size: (Int, Int, Boolean) -> Int) {
        val fills = children.map { (it.parentData as? LayoutIdParentData)?.layoutId == StackFill }
        val order = children.indices.sortedBy { if (fills[it]) Int.MAX_VALUE else children[it].maxIntrinsicWidth(Constraints.Infinity) - children[it].minIntrinsicWidth(Constraints.Infinity) }
        val bounded = maxWidth != Constraints.Infinity
        var left = if (bounded) maxWidth - spacing.roundToPx() * (children.size - 1) else maxWidth
        var flexible = fills.count { it }
        for (i in order) {
            val width = if (!fills[i]) left.coerceAtLeast(0) else if (bounded) left.coerceAtLeast(0) / flexible-- else 0
            val taken = size(i, width, fills[i])
            if (bounded) left -= taken
        }
    }

    override fun MeasureScope.measure(measurables: kotlin.collections.List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = arrayOfNulls<Placeable>(measurables.size)
        share(measurables, constraints.maxWidth) { i, width, fill ->
            measurables[i].measure(Constraints(if (fill) width else 0, width, 0, constraints.maxHeight)).also { placeables[i] = it }.width
        }
        val gap = spacing.roundToPx()
        val width = (placeables.sumOf { it!!.width } + gap * (placeables.size - 1).coerceAtLeast(0)).coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = (placeables.maxOfOrNull { it!!.height } ?: 0).coerceIn(constraints.minHeight, constraints.maxHeight)
        return layout(width, height) {
            var x = 0
            for (placeable in placeables) {
                placeable!!.place(x, alignment.align(placeable.height, height))
                x += placeable.width + gap
            }
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurables: kotlin.collections.List<IntrinsicMeasurable>, width: Int) = tallest(measurables, width) { minIntrinsicHeight(it) }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurables: kotlin.collections.List<IntrinsicMeasurable>, width: Int) = tallest(measurables, width) { maxIntrinsicHeight(it) }

    /** The height of the row at [width]: each child's [height] at the width it would be given. */
    private inline fun IntrinsicMeasureScope.tallest(children: kotlin.collections.List<IntrinsicMeasurable>, width: Int, height: IntrinsicMeasurable.(Int) -> Int): Int {
        var tallest = 0
        share(children, width) { i, most, fill ->
            val given = if (fill) most else minOf(children[i].maxIntrinsicWidth(Constraints.Infinity), most)
            tallest = maxOf(tallest, children[i].height(given))
            given
        }
        return tallest
    }
}

class ZStack(private val alignment: Alignment = Alignment.center, private val content: () -> View) : View {
    @Composable
    override fun ComposeContent(context: ComposeContext) {
        Box(context.modifier, contentAlignment = alignment.value) {
            content().Compose(ComposeContext())
        }
    }
}

/** Composes its views in place, each with the group's context. */
class Group(private val content: () -> View) : View {
    @Composable
    override fun ComposeContent(context: ComposeContext) {
        content().Compose(context)
    }
}

/** Takes the free space along its stack. */
class Spacer : View {
    @Composable
    override fun ComposeContent(context: ComposeContext) {
        ComposeSpacer(context.modifier.then(context.fill ?: Modifier))
    }
}

/**
 * This stub always scrolls vertically and takes no axes argument. SwiftUI's ScrollView can also
 * scroll horizontally, and a nested one still scrolls on its own.
 */
class ScrollView(private val content: () -> View) : View {
    @Composable
    override fun ComposeContent(context: ComposeContext) {
        val scrolls = !LocalInScroll.current
        Column(context.modifier.then(context.fill ?: Modifier).fillMaxWidth().then(if (scrolls) Modifier.verticalScroll(rememberScrollState()) else Modifier)) {
            CompositionLocalProvider(LocalInScroll provides true) {
                content().Compose(ComposeContext())
            }
        }
    }
}

/**
 * This stub always shows an indeterminate spinner at a fixed 24 dp. SwiftUI's ProgressView also
 * takes a value, which draws a determinate bar, and a label.
 */
class ProgressView : View {
    @Composable
    override fun ComposeContent(context: ComposeContext) {
        CircularProgressIndicator(context.modifier.size(24.dp), color = LocalTint.current ?: MaterialTheme.colorScheme.primary, strokeWidth = 3.dp)
    }
}

/** An empty state: a symbol, a title and an optional description, centred in the space offered. */
class ContentUnavailableView(private val title: String, private val systemImage: String, private val description: Text? = null) : View {
    @Composable
    override fun ComposeContent(context: ComposeContext) {
        Column(context.modifier.then(context.fill ?: Modifier).fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp, ComposeAlignment.CenterVertically), horizontalAlignment = ComposeAlignment.CenterHorizontally) {
            Image(systemName = systemImage).font(Font.largeTitle).foregroundStyle(Color.secondary).Compose(ComposeContext())
            Text(verbatim = title).font(Font.title2).bold().Compose(ComposeContext())
            description?.foregroundStyle(Color.secondary)?.Compose(ComposeContext())
        }
    }
}
