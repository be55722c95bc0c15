// Stands in for the Skip runtime's UI library (skip.ui), written from the app's call sites on
// Jetpack Compose: the View protocol with the modifiers the app calls, the context views compose
// with, and the builders that carry composable content (in source and in compiled form).
package skip.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import skip.lib.CGSize
import java.util.WeakHashMap
import androidx.compose.ui.graphics.Color as ComposeColor

/** Returned by every Compose call, so that builders can end with a view's Compose. */
enum class ComposeResult { ok }

/**
 * What a view composes with: the modifier for its outermost layout and what its container tells it
 * (list row insets, a tab or picker collecting its children, the weight a stack gives to flexible
 * views). Containers hand their children a fresh context; builders and modifiers pass it on.
 */
class ComposeContext private constructor(
    internal val base: Modifier,
    internal val rowPadding: PaddingValues?,
    internal val collector: Any?,
    internal val fill: Modifier?,
    internal val fillsWidth: Boolean,
) {
    constructor() : this(Modifier, null, null, null, false)

    val modifier: Modifier
        get() = if (rowPadding == null) base else base.padding(rowPadding)

    /** The context for the views a container lays out. */
    fun content(): ComposeContext = ComposeContext()

    /** Keeps remembered State values (by reference, in memory) when their screen is saved. */
    val stateSaver: Saver<Any?, Any>
        get() = retainedStateSaver

    internal fun adding(modifier: Modifier) = ComposeContext(base.then(modifier), rowPadding, collector, fill, fillsWidth)

    internal fun rowInsets(padding: PaddingValues) = ComposeContext(base, padding, collector, fill, fillsWidth)

    internal fun fixed() = ComposeContext(base, rowPadding, collector, null, fillsWidth)

    internal companion object {
        fun collecting(collector: Any) = ComposeContext(Modifier, null, collector, null, false)

        fun flexible(fill: Modifier, horizontal: Boolean) = ComposeContext(Modifier, null, null, fill, horizontal)

        fun listRow() = ComposeContext(Modifier.fillMaxWidth().drawBehind {
            drawLine(ComposeColor.Gray.copy(alpha = 0.3f), Offset(16.dp.toPx(), size.height), Offset(size.width, size.height), 0.5.dp.toPx())
        }, PaddingValues(horizontal = 16.dp, vertical = 10.dp), null, null, false)
    }
}

/** A value the saver handed out an id for; the newest 500 are kept. */
private object RetainedValues {
    private var next = 0
    private val ids = WeakHashMap<Any, Int>()
    private val values = object : LinkedHashMap<Int, Any>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Int, Any>?) = size > 500
    }

    @Synchronized
    fun keep(value: Any): Int {
        val id = ids.getOrPut(value) { next++ }
        values[id] = value
        return id
    }

    @Synchronized
    fun get(id: Int): Any? = values[id]
}

private val retainedStateSaver: Saver<Any?, Any> = Saver(save = { value -> value?.let { RetainedValues.keep(it) } }, restore = { RetainedValues.get(it as Int) })

interface View {
    fun body(): View = ComposeBuilder { _: ComposeContext -> ComposeResult.ok }

    @Composable
    fun Compose(context: ComposeContext): ComposeResult {
        ComposeContent(context)
        return ComposeResult.ok
    }

    @Composable
    fun ComposeContent(context: ComposeContext) {
        body().Compose(context)
    }

    /**
     * Compiled-form entry: composes this view with an explicit composer. The boxed `changed` keeps
     * its JVM signature apart from the lowered composable Compose(context).
     */
    fun Compose(context: ComposeContext, composer: Composer, changed: Int?): ComposeResult {
        val content: @Composable (ComposeContext) -> ComposeResult = { ctx -> Compose(ctx) }
        @Suppress("UNCHECKED_CAST")
        return (content as (ComposeContext, Composer, Int) -> ComposeResult)(context, composer, 0)
    }

    fun modifier(viewModifier: ViewModifier): View = viewModifier.body(this)

    // Layout

    fun frame(width: Double? = null, height: Double? = null, minWidth: Double? = null, minHeight: Double? = null, maxWidth: Double? = null, alignment: Alignment = Alignment.center): View = ModifiedView(this) { view, context ->
        var modifier: Modifier = Modifier
        if (width != null) modifier = modifier.width(width.dp)
        if (height != null) modifier = modifier.height(height.dp)
        if (minWidth != null) modifier = modifier.widthIn(min = minWidth.dp)
        if (minHeight != null) modifier = modifier.heightIn(min = minHeight.dp)
        if (maxWidth == Double.POSITIVE_INFINITY) {
            modifier = modifier.then(if (context.fillsWidth && context.fill != null) context.fill else Modifier.fillMaxWidth())
        } else if (maxWidth != null) {
            modifier = modifier.widthIn(max = maxWidth.dp)
        }
        // A size set along the stack's axis (an HStack's width, a VStack's height) ends the view's flexibility there.
        val fixesAxis = if (context.fillsWidth) width != null || maxWidth == Double.POSITIVE_INFINITY else height != null
        view.Compose((if (fixesAxis) context.fixed() else context).adding(modifier.wrapContentSize(alignment.value)))
    }

    fun padding(edges: Edge.Set = Edge.Set.all, length: Double? = null): View = ModifiedView(this) { view, context ->
        val amount = (length ?: 16.0).dp
        fun side(edge: Edge.Set): Dp = if (edges.contains(edge)) amount else 0.dp
        view.Compose(context.adding(Modifier.padding(start = side(Edge.Set.leading), top = side(Edge.Set.top), end = side(Edge.Set.trailing), bottom = side(Edge.Set.bottom))))
    }

    fun padding(length: Double): View = padding(Edge.Set.all, length)

    fun offset(offset: CGSize): View = ModifiedView(this) { view, context ->
        view.Compose(context.adding(Modifier.offset(offset.width.dp, offset.height.dp)))
    }

    fun rotationEffect(angle: Angle): View = ModifiedView(this) { view, context ->
        view.Compose(context.adding(Modifier.rotate(angle.degreesValue.toFloat())))
    }

    // Text and style

    fun font(font: Font): View = ModifiedView(this) { view, context ->
        CompositionLocalProvider(LocalTextStyle provides LocalTextStyle.current.merge(font.textStyle)) { view.Compose(context) }
    }

    fun foregroundStyle(style: ShapeStyle): View = ModifiedView(this) { view, context ->
        val color = style.composeColor()
        CompositionLocalProvider(LocalContentColor provides color, LocalImageColor provides if (view.isImage) color else LocalImageColor.current) { view.Compose(context) }
    }

    fun foregroundColor(color: Color): View = foregroundStyle(color)

    fun bold(): View = ModifiedView(this) { view, context ->
        CompositionLocalProvider(LocalTextStyle provides LocalTextStyle.current.merge(TextStyle(fontWeight = FontWeight.Bold))) { view.Compose(context) }
    }

    fun multilineTextAlignment(alignment: TextAlignment): View = ModifiedView(this) { view, context ->
        CompositionLocalProvider(LocalTextStyle provides LocalTextStyle.current.merge(TextStyle(textAlign = alignment.value))) { view.Compose(context) }
    }

    fun lineLimit(number: Int): View = ModifiedView(this) { view, context ->
        CompositionLocalProvider(LocalLineLimit provides number) { view.Compose(context) }
    }

    fun tint(tint: Color): View = ModifiedView(this) { view, context ->
        CompositionLocalProvider(LocalTint provides tint.composeColor()) { view.Compose(context) }
    }

    fun shadow(radius: Double): View = ModifiedView(this) { view, context ->
        view.Compose(context.adding(Modifier.shadow(radius.dp)))
    }

    fun accessibilityLabel(label: LocalizedStringKey): View = ModifiedView(this) { view, context ->
        LocalLabelWords.current?.let { if (it.word == null) it.word = label.string }
        view.Compose(context.adding(Modifier.semantics { contentDescription = label.string }))
    }

    // Shape, colour and background

    fun clipShape(shape: Shape): View = ModifiedView(this) { view, context ->
        view.Compose(context.adding(Modifier.clip(shape.composeShape)))
    }

    fun background(style: ShapeStyle): View = ModifiedView(this) { view, context ->
        view.Compose(context.adding(Modifier.background(style.composeColor())))
    }

    fun border(content: ShapeStyle, width: Double = 1.0): View = ModifiedView(this) { view, context ->
        view.Compose(context.adding(Modifier.border(width.dp, content.composeColor())))
    }

    fun overlay(content: () -> View): View = ModifiedView(this) { view, context ->
        Box(context.modifier) {
            view.Compose(ComposeContext())
            Box(Modifier.matchParentSize(), contentAlignment = androidx.compose.ui.Alignment.Center) { content().Compose(ComposeContext()) }
        }
    }

    // Lists

    fun listStyle(style: ListStyle): View = this

    fun listRowInsets(insets: EdgeInsets): View = ModifiedView(this) { view, context ->
        view.Compose(context.rowInsets(PaddingValues(start = insets.leading.dp, top = insets.top.dp, end = insets.trailing.dp, bottom = insets.bottom.dp)))
    }

    fun listRowBackground(color: Color): View = ModifiedView(this) { view, context ->
        view.Compose(context.adding(Modifier.background(color.composeColor())))
    }

    fun refreshable(action: suspend () -> Unit): View = ModifiedView(this) { view, context -> RefreshableContent(view, context, action) }

    fun searchable(text: Binding<String>): View = ModifiedView(this) { view, context -> SearchableContent(view, context, text) }

    fun tag(tag: Any?): View = ModifiedView(this) { view, context ->
        val picker = context.collector as? PickerOptions
        if (picker != null) picker.options.add(Pair(tag, view)) else view.Compose(context)
    }

    fun badge(label: Text): View = ModifiedView(this) { view, context -> BadgedContent(view, context, label) }

    fun badgeProminence(prominence: BadgeProminence): View = ModifiedView(this) { view, context ->
        CompositionLocalProvider(LocalBadgeProminence provides prominence) { view.Compose(context) }
    }

    // Navigation, presentation and tabs

    fun navigationTitle(title: LocalizedStringKey): View = navigationTitle(title.string)

    fun navigationTitle(title: String): View = ModifiedView(this) { view, context ->
        val screen = LocalNavigationScreen.current
        view.Compose(context)
        // After the content, so that a title set around a screen wins over one set inside it.
        SideEffect { screen?.title = title }
    }

    fun navigationBarTitleDisplayMode(displayMode: NavigationBarItem.TitleDisplayMode): View = ModifiedView(this) { view, context ->
        val screen = LocalNavigationScreen.current
        view.Compose(context)
        SideEffect { screen?.inline = displayMode == NavigationBarItem.TitleDisplayMode.inline }
    }

    fun sheet(isPresented: Binding<Boolean>, content: () -> View): View = ModifiedView(this) { view, context ->
        if (isPresented.wrappedValue) PresentSheet(content) { isPresented.wrappedValue = false }
        view.Compose(context)
    }

    fun <T> sheet(item: Binding<T?>, content: (T) -> View): View = ModifiedView(this) { view, context ->
        val value = item.wrappedValue
        if (value != null) PresentSheet({ content(value) }) { item.wrappedValue = null }
        view.Compose(context)
    }

    fun presentationDetents(detents: skip.lib.Set<PresentationDetent>): View = ModifiedView(this) { view, context ->
        val sheet = LocalPresentedSheet.current
        // Only the first detent of the set is kept, so the sheet has one fixed height, whereas
        // SwiftUI lets the user drag the sheet between all the detents given.
        SideEffect { sheet?.detent = detents.firstOrNull() }
        view.Compose(context)
    }

    fun tabItem(label: () -> View): View = ModifiedView(this) { view, context ->
        val tabs = context.collector as? TabItems
        if (tabs == null) {
            view.Compose(context)
        } else {
            val index = tabs.labels.size
            tabs.labels.add(label())
            if (index == tabs.selected) view.Compose(ComposeContext())
        }
    }

    fun buttonStyle(style: ButtonStyle): View = ModifiedView(this) { view, context ->
        CompositionLocalProvider(LocalButtonStyle provides style) { view.Compose(context) }
    }

    // The style is ignored in this stub, so a picker always looks the same, while SwiftUI's
    // pickerStyle changes how the picker is drawn and chosen from.
    fun pickerStyle(style: PickerStyle): View = this

    // The style is ignored in this stub, while SwiftUI's progressViewStyle changes how a progress
    // view is drawn, for example as a bar or a spinner.
    fun progressViewStyle(style: ProgressViewStyle): View = this

    // The object is dropped in this stub, so views below can't read it, unlike SwiftUI, where
    // environmentObject makes the object available to every descendant through the environment.
    fun environmentObject(value: Any?): View = this

    // Lifecycle and events

    fun onAppear(perform: (() -> Unit)? = null): View = ModifiedView(this) { view, context ->
        DisposableEffect(Unit) {
            perform?.invoke()
            onDispose { }
        }
        view.Compose(context)
    }

    fun onDisappear(perform: (() -> Unit)? = null): View = ModifiedView(this) { view, context ->
        DisposableEffect(Unit) { onDispose { perform?.invoke() } }
        view.Compose(context)
    }

    fun <V> onChange(of: V, action: (V, V) -> Unit): View = ModifiedView(this) { view, context ->
        val last = remember { arrayOf<Any?>(of) }
        if (last[0] != of) {
            @Suppress("UNCHECKED_CAST") val old = last[0] as V
            last[0] = of
            SideEffect { action(old, of) }
        }
        view.Compose(context)
    }

    fun task(action: suspend () -> Unit): View = ModifiedView(this) { view, context ->
        LaunchedEffect(Unit) { action() }
        view.Compose(context)
    }
}

/** A view under one modifier: [apply] composes [view] in the modified way. */
internal class ModifiedView(internal val view: View, private val apply: @Composable (View, ComposeContext) -> Unit) : View {
    @Composable
    override fun Compose(context: ComposeContext): ComposeResult {
        apply(view, context)
        return ComposeResult.ok
    }
}

interface ViewModifier {
    fun body(content: View): View
}

/** A view made of composable content, which composes its views in the context it is given. */
class ComposeBuilder(private val view: @Composable (ComposeContext) -> ComposeResult) : View {
    /**
     * Content in compiled form: a (ComposeContext, Composer, Int) -> ComposeResult object or
     * three-parameter lambda. Typed as Function so that one-parameter lambdas resolve to the
     * composable constructor.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(view: Function<ComposeResult>) : this({ context -> (view as (ComposeContext, Composer, Int) -> ComposeResult)(context, currentComposer, 0) })

    @Composable
    override fun Compose(context: ComposeContext): ComposeResult = view(context)
}

/** A view whose content is plain Compose code. */
class ComposeView(private val content: @Composable (ComposeContext) -> Unit) : View {
    /** Content in compiled form, such as a ComposableLambda: a (ComposeContext, Composer, Int) function. */
    @Suppress("UNCHECKED_CAST")
    constructor(content: Function<Any?>) : this({ context -> (content as (ComposeContext, Composer, Int) -> Any?)(context, currentComposer, 0) })

    @Composable
    override fun ComposeContent(context: ComposeContext) {
        content(context)
    }
}

@Composable
inline fun <R> linvokeComposable(block: @Composable () -> R): R = block()
