// Stands in for the Skip runtime's UI library (skip.ui), written from the app's call sites on
// Jetpack Compose: text, string keys, fonts, images (an image name loads the app's drawable of that
// name; an SF Symbol name, whose art is not available here, is drawn as a plain filled circle in a
// colour taken from the name) and labels.
package skip.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text as MaterialText
import androidx.compose.foundation.Image as ComposeImage
import androidx.compose.ui.graphics.Color as ComposeColor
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

    /**
     * The key's text is shown exactly as written, with no lookup in the app's localized strings,
     * unlike SwiftUI, which looks a LocalizedStringKey up in the localization tables and falls
     * back to the key only when no entry is found.
     */
    constructor(key: LocalizedStringKey) : this(key.string, false, false)

    override fun bold(): Text = Text(text, true, isStrikethrough)

    fun strikethrough(): Text = Text(text, isBold, true)

    @Composable
    override fun ComposeContent(context: ComposeContext) {
        LocalLabelWords.current?.hasWord = true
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

    /**
     * These are fixed point sizes that carry no weight or design, while SwiftUI's text styles
     * scale with the user's Dynamic Type setting.
     */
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

/** A colour given to an image itself (by foregroundStyle on it), which it is drawn in instead of its own. */
internal val LocalImageColor = compositionLocalOf<ComposeColor?> { null }

/** Whether [this] is an image under modifiers. */
internal val View.isImage: Boolean
    get() = this is Image || (this as? ModifiedView)?.view?.isImage == true

/**
 * An image by name, tagged with the name: a named image is the app's drawable of that name (dots
 * become underscores); a system symbol is a filled circle in a colour of its own, its hue and brightness
 * taken from its name.
 */
class Image private constructor(private val name: String, private val isSystem: Boolean, private val isResizable: Boolean) : View {
    constructor(name: String) : this(name, false, false)

    constructor(systemName: String, unusedp: Nothing? = null) : this(systemName, true, false)

    fun resizable(): Image = Image(name, isSystem, true)

    @Composable
    override fun ComposeContent(context: ComposeContext) {
        LocalLabelWords.current?.let { if (it.word == null) it.word = name.substringBefore('.').replaceFirstChar { c -> c.uppercase() } }
        val fontSize = LocalTextStyle.current.fontSize
        val size = if (fontSize.isSpecified) with(LocalDensity.current) { fontSize.toDp() } else 17.dp
        val modifier = context.modifier.then(if (isResizable) Modifier.fillMaxSize() else Modifier.size(size)).testTag(name)
        val android = LocalContext.current
        val drawable = if (isSystem) 0 else android.resources.getIdentifier(name.replace('.', '_'), "drawable", android.packageName)
        val color = LocalImageColor.current
        if (drawable != 0) {
            ComposeImage(painterResource(drawable), null, modifier, colorFilter = color?.let { ColorFilter.tint(it) })
        } else {
            val hash = name.hashCode()
            Box(modifier.background(color ?: ComposeColor.hsv(Math.floorMod(hash, 360).toFloat(), 0.7f, if (hash shr 8 and 1 == 0) 0.6f else 0.9f), CircleShape))
        }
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
