// Stands in for the Skip runtime's UI library (skip.ui), written from the app's call sites on
// Jetpack Compose: lists, sections and ForEach. A list is a scrolling column; each view composed
// directly in it (through builders, sections and ForEach) is a row with insets and a divider.
package skip.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import skip.lib.Array
import skip.lib.Identifiable
import skip.lib.IntSet
import kotlinx.coroutines.launch
import androidx.compose.material3.Text as MaterialText
import androidx.compose.ui.Alignment as ComposeAlignment
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * Only the plain style exists in this stub, while SwiftUI also has inset, grouped, insetGrouped,
 * sidebar and other list styles.
 */
enum class ListStyle { plain }

/**
 * Every row is composed at once in an ordinary column, while SwiftUI's List builds its rows lazily
 * as they scroll into view.
 */
class List(private val content: () -> View) : View {
    @Composable
    override fun ComposeContent(context: ComposeContext) {
        val scrolls = !LocalInScroll.current
        Column(context.modifier.then(context.fill ?: Modifier).fillMaxSize().then(if (scrolls) Modifier.verticalScroll(rememberScrollState()) else Modifier)) {
            CompositionLocalProvider(LocalInScroll provides true) {
                content().Compose(ComposeContext.listRow())
            }
        }
    }
}

/** A list with one row per element of [data]. */
fun <T> List(data: Array<T>, rowContent: (T) -> View): View = List { ForEach(data, content = rowContent) }

/** Header, rows and footer, in place; the header and footer are set in small secondary text. */
class Section : View {
    private val content: () -> View
    private val header: (() -> View)?
    private val footer: (() -> View)?

    constructor(content: () -> View) : this(content, null, null)

    constructor(content: () -> View, header: (() -> View)? = null, footer: (() -> View)? = null) {
        this.content = content
        this.header = header
        this.footer = footer
    }

    constructor(header: LocalizedStringKey, content: () -> View) : this(content, { Text(header) }, null)

    @Composable
    override fun ComposeContent(context: ComposeContext) {
        header?.let { SectionText(it(), top = 16) }
        content().Compose(context)
        footer?.let { SectionText(it(), top = 4) }
    }
}

@Composable
private fun SectionText(view: View, top: Int) {
    CompositionLocalProvider(LocalTextStyle provides LocalTextStyle.current.merge(TextStyle(fontSize = 13.sp)), LocalContentColor provides Color.secondary.composeColor()) {
        view.Compose(ComposeContext().adding(Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = top.dp, bottom = 4.dp)))
    }
}

/**
 * One view per element, keyed by [id] (or the element's Identifiable id). With onDelete a row can
 * be swiped away; with onMove a row offers "Move up" and "Move down" accessibility actions.
 */
class ForEach<T>(private val data: Array<T>, private val id: ((T) -> Any?)? = null, private val content: (T) -> View) : View {
    private var moveAction: ((IntSet, Int) -> Unit)? = null
    private var deleteAction: ((IntSet) -> Unit)? = null

    /**
     * In this stub a row can only be moved through its accessibility actions. In SwiftUI, onMove
     * also lets the user drag rows into a new order in edit mode.
     */
    fun onMove(action: ((IntSet, Int) -> Unit)?): ForEach<T> {
        moveAction = action
        return this
    }

    fun onDelete(action: ((IntSet) -> Unit)?): ForEach<T> {
        deleteAction = action
        return this
    }

    @Composable
    override fun Compose(context: ComposeContext): ComposeResult {
        data.forEachIndexed { index, element ->
            key(id?.invoke(element) ?: (element as? Identifiable<*>)?.id ?: index) {
                val row = content(element)
                if (moveAction == null && deleteAction == null) row.Compose(context) else EditableRow(row, context, index)
            }
        }
        return ComposeResult.ok
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun EditableRow(row: View, context: ComposeContext, index: Int) {
        val move = moveAction
        val delete = deleteAction
        val actions = kotlin.collections.listOfNotNull(
            move?.let { CustomAccessibilityAction("Move up") { if (index > 0) it(IntSet(listOf(index)), index - 1); index > 0 } },
            move?.let { CustomAccessibilityAction("Move down") { if (index < data.count - 1) it(IntSet(listOf(index)), index + 2); index < data.count - 1 } },
            delete?.let { CustomAccessibilityAction("Delete") { it(IntSet(listOf(index))); true } }
        )
        val rowContext = context.adding(Modifier.semantics { customActions = actions })
        if (delete == null) {
            row.Compose(rowContext)
            return
        }
        val state = rememberSwipeToDismissBoxState(confirmValueChange = { value ->
            if (value == SwipeToDismissBoxValue.EndToStart) delete(IntSet(listOf(index)))
            value == SwipeToDismissBoxValue.EndToStart
        })
        SwipeToDismissBox(state, backgroundContent = {
            Box(Modifier.fillMaxSize().background(ComposeColor(0xFFFF3B30)).padding(horizontal = 16.dp), contentAlignment = ComposeAlignment.CenterEnd) {
                CompositionLocalProvider(LocalContentColor provides ComposeColor.White) { Text(verbatim = "Delete").Compose(ComposeContext()) }
            }
        }, enableDismissFromStartToEnd = false) {
            Box(Modifier.background(androidx.compose.material3.MaterialTheme.colorScheme.surface)) { row.Compose(rowContext) }
        }
    }
}

/** Pull to refresh (or the "Refresh" accessibility action) runs [action]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RefreshableContent(view: View, context: ComposeContext, action: suspend () -> Unit) {
    val scope = rememberCoroutineScope()
    var refreshing by remember { mutableStateOf(false) }
    val refresh = {
        if (!refreshing) {
            refreshing = true
            scope.launch {
                try {
                    action()
                } finally {
                    refreshing = false
                }
            }
        }
    }
    val refreshAction = kotlin.collections.listOf(CustomAccessibilityAction("Refresh") { refresh(); true })
    PullToRefreshBox(refreshing, { refresh() }, context.modifier.then(context.fill ?: Modifier).fillMaxSize().semantics { customActions = refreshAction }) {
        view.Compose(ComposeContext())
    }
}

/** A search field above the view, editing [text]. */
@Composable
internal fun SearchableContent(view: View, context: ComposeContext, text: Binding<String>) {
    Column(context.modifier.then(context.fill ?: Modifier).fillMaxSize()) {
        OutlinedTextField(
            value = text.wrappedValue,
            onValueChange = { text.wrappedValue = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            placeholder = { MaterialText("Search") },
            singleLine = true
        )
        view.Compose(ComposeContext.flexible(Modifier.weight(1f), horizontal = false))
    }
}
