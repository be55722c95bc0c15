// Stands in for the Skip runtime's UI library (skip.ui), written from the app's call sites on
// Jetpack Compose: stacks, spacers, groups, scroll views, progress and empty-state views, and the
// alignment, edge and angle values they take.
package skip.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.Modifier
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

class VerticalAlignment private constructor(internal val value: ComposeAlignment.Vertical) {
    companion object {
        val top = VerticalAlignment(ComposeAlignment.Top)
        val center = VerticalAlignment(ComposeAlignment.CenterVertically)
    }
}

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

/** Rows take the height of their tallest view, so that flexible views can fill it. */
class HStack(private val alignment: VerticalAlignment = VerticalAlignment.center, private val spacing: Double? = null, private val content: () -> View) : View {
    @Composable
    override fun ComposeContent(context: ComposeContext) {
        Row(context.modifier.height(IntrinsicSize.Min), horizontalArrangement = Arrangement.spacedBy((spacing ?: 8.0).dp), verticalAlignment = alignment.value) {
            content().Compose(ComposeContext.flexible(Modifier.weight(1f), horizontal = true))
        }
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
