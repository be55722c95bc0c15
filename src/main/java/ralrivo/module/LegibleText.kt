/*
 * Defines two fixed colours, a dark fill and a near-white text colour. It also defines a small
 * view that draws a text in a chosen foreground over a chosen background.
 */
package ralrivo.module

import skip.ui.Color
import skip.ui.LocalizedStringKey
import skip.ui.Text
import skip.ui.View

/** Deep navy, the fill behind text that must stay legible on a prominent button. */
internal val DarkPrimary: Color = Color.fromHex("1F2A44")

/** Near white, the text colour over DarkPrimary. */
internal val DarkSecondary: Color = Color.fromHex("F2F2F7")

/**
 * A text in the given foreground colour over the given background colour, for example the
 * "Avoid the lines!" button of the airport station's compact stop view.
 */
internal class LegibleText(private val text: LocalizedStringKey, private val foregroundStyle: Color, private val backgroundStyle: Color) : View {
    override fun body(): View {
        // The background is applied after the foreground style and with no padding, so it fills
        // only the text's own frame.
        return Text(text).foregroundStyle(foregroundStyle).background(backgroundStyle)
    }
}
