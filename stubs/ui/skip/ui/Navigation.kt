// Stands in for the Skip runtime's UI library (skip.ui), written from the app's call sites on
// Jetpack Compose: navigation stacks with titles and a back action (also on back press),
// navigation links that push onto them, and the tab view with its bar.
package skip.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.NavigationBarItem as MaterialNavigationBarItem
import androidx.compose.material3.Text as MaterialText
import androidx.compose.ui.Alignment as ComposeAlignment

/** Pushes a view onto the nearest navigation stack. */
internal val LocalNavigator = compositionLocalOf<((View) -> Unit)?> { null }

/** The screen of the nearest navigation stack that the composing view is on. */
internal val LocalNavigationScreen = compositionLocalOf<NavigationScreen?> { null }

/** One screen of a navigation stack: its view (null for the root) and its title. */
internal class NavigationScreen(val view: View?, val key: Int) {
    var title by mutableStateOf("")
    var inline by mutableStateOf(false)
}

/**
 * Only inline exists in this stub, while SwiftUI's TitleDisplayMode also has automatic and large.
 */
object NavigationBarItem {
    enum class TitleDisplayMode { inline }
}

/**
 * This stub pushes and pops without animation and takes no path. SwiftUI's NavigationStack can
 * also take a path binding that drives its screens from code.
 */
class NavigationStack(private val content: () -> View) : View {
    @Composable
    override fun ComposeContent(context: ComposeContext) {
        val root = remember { NavigationScreen(null, 0) }
        val screens = remember { mutableStateListOf<NavigationScreen>() }
        var nextKey by remember { mutableIntStateOf(1) }
        val saved = rememberSaveableStateHolder()
        val top = screens.lastOrNull() ?: root
        val pop = {
            saved.removeState(screens.removeAt(screens.lastIndex).key)
        }
        val push = { view: View ->
            screens.add(NavigationScreen(view, nextKey))
            nextKey += 1
        }
        BackHandler(enabled = screens.isNotEmpty(), onBack = pop)
        Column(context.modifier.then(context.fill ?: Modifier).fillMaxSize()) {
            if (screens.isNotEmpty() || top.title.isNotEmpty()) {
                Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = ComposeAlignment.CenterVertically) {
                    if (screens.isNotEmpty()) {
                        TextButton(onClick = pop) { MaterialText("Back") }
                    }
                    MaterialText(top.title, modifier = Modifier.padding(horizontal = 8.dp), style = if (top.inline || screens.isNotEmpty()) MaterialTheme.typography.titleMedium else MaterialTheme.typography.headlineMedium)
                }
            }
            Box(Modifier.weight(1f).fillMaxWidth()) {
                CompositionLocalProvider(LocalNavigator provides push, LocalNavigationScreen provides top, LocalInScroll provides false) {
                    key(top.key) {
                        saved.SaveableStateProvider(top.key) {
                            (top.view ?: content()).Compose(ComposeContext())
                        }
                    }
                }
            }
        }
    }
}

/** Its label, tappable, pushes the destination onto the nearest navigation stack. */
class NavigationLink(private val destination: () -> View, private val label: () -> View) : View {
    constructor(destination: View, label: () -> View) : this({ destination }, label)

    @Composable
    override fun ComposeContent(context: ComposeContext) {
        val navigator = LocalNavigator.current
        ControlLabel(label(), context.adding(Modifier.clickable(enabled = navigator != null) { navigator?.invoke(destination()) }))
    }
}

/** The labels of a tab view's tabs, gathered while its content composes only the selected one. */
internal class TabItems(val selected: Int) {
    val labels = mutableListOf<View>()
}

/** Shows the selected tab's view above a bar of the tabs' labels (from tabItem), each with its word. */
class TabView(private val content: () -> View) : View {
    /**
     * The selected tab is kept only inside this view. SwiftUI's TabView can also take a selection
     * binding, so code can read and change the tab.
     */
    @Composable
    override fun ComposeContent(context: ComposeContext) {
        var selected by rememberSaveable { mutableIntStateOf(0) }
        val tabs = TabItems(selected)
        Column(context.modifier.then(context.fill ?: Modifier).fillMaxSize()) {
            Box(Modifier.weight(1f).fillMaxWidth()) {
                content().Compose(ComposeContext.collecting(tabs))
            }
            NavigationBar {
                tabs.labels.forEachIndexed { index, label ->
                    // A label with no word of its own shows its word (its accessibility label) under its symbol.
                    val words = LabelWords()
                    MaterialNavigationBarItem(selected = index == selected, onClick = { selected = index },
                        icon = { CompositionLocalProvider(LocalLabelWords provides words) { label.Compose(ComposeContext()) } },
                        label = { words.word?.takeIf { !words.hasWord }?.let { MaterialText(it, Modifier.wrapContentWidth(unbounded = true), maxLines = 1) } })
                }
            }
        }
    }
}
