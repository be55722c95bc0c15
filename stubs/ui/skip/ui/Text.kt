// Stands in for the Skip runtime's UI library (skip.ui), written from the app's call sites on
// Jetpack Compose: text, string keys, fonts, images (SF Symbol names and image names are drawn as
// a plain filled circle in the foreground colour, since the app ships no art) and labels.
package skip.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text as MaterialText
import androidx.compose.ui.Alignment as ComposeAlignment
import androidx.compose.ui.text.TextStyle as ComposeTextStyle

/** Most lines a Text shows, set by lineLimit. */
internal val LocalLineLimit = compositionLocalOf<Int?> { null }

class LocalizedStringKey {
    internal val string: String

    constructor(stringLiteral: String) {
        string = stringLiteral
    }

    constructor(stringInterpolation: StringInterpolation) {
        string = stringInterpolation.builder.toString()
    }

    class StringInterpolation(literalCapacity: Int = 0, interpolationCount: Int = 0) {
        internal val builder = StringBuilder(literalCapacity)

        fun appendLiteral(literal: String) {
            builder.append(literal)
        }

        fun appendInterpolation(value: Any?) {
            builder.append(value)
        }
    }
}

class Text private constructor(private val text: String, private val isBold: Boolean, private val isStrikethrough: Boolean) : View {
    constructor(verbatim: String) : this(verbatim, false, false)

    constructor(key: LocalizedStringKey) : this(key.string, false, false)

    override fun bold(): Text = Text(text, true, isStrikethrough)

    fun strikethrough(): Text = Text(text, isBold, true)

    @Composable
    override fun ComposeContent(context: ComposeContext) {
        MaterialText(
            text,
            modifier = context.modifier,
            fontWeight = if (isBold) FontWeight.Bold else null,
            textDecoration = if (isStrikethrough) TextDecoration.LineThrough else null,
            maxLines = LocalLineLimit.current ?: Int.MAX_VALUE
        )
    }
}

class Font private constructor(internal val size: Double) {
    internal val textStyle: ComposeTextStyle
        get() = ComposeTextStyle(fontSize = size.sp)

    enum class TextStyle(internal val size: Double) {
        title3(20.0)
    }

    companion object {
        val largeTitle = Font(34.0)
        val title = Font(28.0)
        val title2 = Font(22.0)
        val title3 = Font(20.0)
        val callout = Font(16.0)
        val footnote = Font(13.0)
        val caption = Font(12.0)

        fun system(size: Double): Font = Font(size)

        fun system(style: TextStyle): Font = Font(style.size)
    }
}

enum class TextAlignment(internal val value: TextAlign) {
    leading(TextAlign.Start)
}

/** An image by name. No art ships with the app, so every name is drawn as a filled circle, tagged with the name. */
class Image private constructor(private val name: String, private val isResizable: Boolean) : View {
    constructor(name: String) : this(name, false)

    constructor(systemName: String, unusedp: Nothing? = null) : this(systemName, false)

    fun resizable(): Image = Image(name, true)

    @Composable
    override fun ComposeContent(context: ComposeContext) {
        val fontSize = LocalTextStyle.current.fontSize
        val size = if (fontSize.isSpecified) with(LocalDensity.current) { fontSize.toDp() } else 17.dp
        Box(context.modifier.then(if (isResizable) Modifier.fillMaxSize() else Modifier.size(size)).background(LocalContentColor.current, CircleShape).testTag(name))
    }
}

class Label(private val title: LocalizedStringKey, private val systemImage: String) : View {
    @Composable
    override fun ComposeContent(context: ComposeContext) {
        Row(context.modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = ComposeAlignment.CenterVertically) {
            Image(systemName = systemImage).Compose(ComposeContext())
            if (title.string.isNotEmpty()) Text(title).Compose(ComposeContext())
        }
    }
}
