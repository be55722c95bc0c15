// Stands in for the Skip runtime's UI library (skip.ui), written from the app's call sites on
// Jetpack Compose: buttons, pickers, badges and the styles they take.
package skip.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Button as MaterialButton
import androidx.compose.ui.Alignment as ComposeAlignment
import androidx.compose.ui.graphics.Color as ComposeColor

/** The accent colour set by tint, when one is. */
internal val LocalTint = compositionLocalOf<ComposeColor?> { null }

internal val LocalButtonStyle = compositionLocalOf<ButtonStyle?> { null }

internal val LocalBadgeProminence = compositionLocalOf<BadgeProminence?> { null }

enum class ButtonStyle { plain, borderedProminent }

enum class PickerStyle { segmented }

enum class ProgressViewStyle { circular }

enum class BadgeProminence { decreased }

/** What a control's label showed: whether it held a word, and a word for it (its accessibility label, else its image's name). */
internal class LabelWords {
    var hasWord = false
    var word: String? = null
}

internal val LocalLabelWords = compositionLocalOf<LabelWords?> { null }

/** Composes a control's [label] and, when it holds no word, a word for it after it. */
@Composable
internal fun ControlLabel(label: View, context: ComposeContext) {
    val words = LabelWords()
    CompositionLocalProvider(LocalLabelWords provides words) { label.Compose(context) }
    val word = words.word
    if (!words.hasWord && word != null) Text(verbatim = word).Compose(context)
}

/** A tappable label; bordered-prominent buttons are filled Material buttons. */
class Button(private val action: () -> Unit, private val label: () -> View) : View {
    @Composable
    override fun ComposeContent(context: ComposeContext) {
        if (LocalButtonStyle.current == ButtonStyle.borderedProminent) {
            MaterialButton(onClick = action, modifier = context.modifier) {
                ControlLabel(label(), ComposeContext())
            }
        } else {
            ControlLabel(label(), context.adding(Modifier.clickable(role = Role.Button, onClick = action)))
        }
    }
}

/** The options of a picker: the views its content tagged, with their tags. */
internal class PickerOptions {
    val options = mutableListOf<Pair<Any?, View>>()
}

/** A row of segments, one per tagged option; tapping one selects its tag. */
class Picker<T>(private val selection: Binding<T>, private val content: () -> View, private val label: () -> View) : View {
    @Composable
    override fun ComposeContent(context: ComposeContext) {
        val picker = PickerOptions()
        content().Compose(ComposeContext.collecting(picker))
        val shape = RoundedCornerShape(8.dp)
        val outline = LocalContentColor.current.copy(alpha = 0.3f)
        Row(context.modifier.fillMaxWidth().clip(shape).border(1.dp, outline, shape)) {
            for ((tag, option) in picker.options) {
                val selected = tag == selection.wrappedValue
                Box(
                    Modifier.weight(1f)
                        .background(if (selected) outline else ComposeColor.Transparent)
                        .selectable(selected = selected, role = Role.Tab) {
                            @Suppress("UNCHECKED_CAST")
                            selection.wrappedValue = tag as T
                        }
                        .padding(vertical = 6.dp),
                    contentAlignment = ComposeAlignment.Center
                ) {
                    option.Compose(ComposeContext())
                }
            }
        }
    }
}

/** The view with its badge text at the trailing end. */
@Composable
internal fun BadgedContent(view: View, context: ComposeContext, label: Text) {
    Row(context.modifier, verticalAlignment = ComposeAlignment.CenterVertically) {
        Box(Modifier.weight(1f)) { view.Compose(ComposeContext()) }
        val tint = LocalTint.current
        if (LocalBadgeProminence.current == BadgeProminence.decreased) {
            CompositionLocalProvider(LocalContentColor provides (tint ?: Color.secondary.composeColor())) { label.Compose(ComposeContext()) }
        } else {
            val badge = Modifier.background(tint ?: Color.red.composeColor(), RoundedCornerShape(50)).padding(horizontal = 8.dp, vertical = 2.dp)
            CompositionLocalProvider(LocalContentColor provides ComposeColor.White) { label.Compose(ComposeContext().adding(badge)) }
        }
    }
}
