package ralrivo.module

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View as AView
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The running app as a user sees it: the texts on screen, taps, and a picture of the window. */
class Screen(val activity: MainActivity) {
    companion object {
        /** Starts MainActivity pointed at the stand-in server, as the app's host does. */
        fun start(): Screen {
            StandInServer.url
            return Screen(Robolectric.buildActivity(MainActivity::class.java).setup().get()).also { it.idle() }
        }
    }

    /** Runs the main looper for [ms] of its clock: frames, posted work and timers that fall due. */
    fun idle(ms: Long = 20) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets the app work (network replies arrive on other threads) until [done] or the time runs out. */
    fun waitUntil(what: String, done: Screen.() -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; on screen: ${texts()}")
            Thread.sleep(20)
            idle()
        }
    }

    private val root: RootForTest
        get() {
            fun find(v: AView): AView? = if (v is RootForTest && v.isShown) v else (v as? ViewGroup)?.let { g -> (g.childCount - 1 downTo 0).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            return (activity.window.decorView.rootView.let { find(it) } ?: throw AssertionError("no compose view")) as RootForTest
        }

    private fun nodes(): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all += n; n.children.forEach { walk(it) } }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    private fun SemanticsNode.text(): String = config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }
        ?: config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString("") ?: ""

    fun texts(): List<String> = nodes().map { it.text() }.filter { it.isNotEmpty() }

    fun has(text: String): Boolean = nodes().any { it.text() == text }

    fun waitFor(text: String) = waitUntil("\"$text\"") { has(text) }

    /** Taps the nearest clickable node holding [text] (its own or an ancestor's click action). */
    fun tap(text: String, index: Int = 0) {
        var node: SemanticsNode? = nodes().filter { it.text() == text }.getOrNull(index) ?: throw AssertionError("no \"$text\" on screen: ${texts()}")
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        val action = node?.config?.getOrNull(SemanticsActions.OnClick)?.action ?: throw AssertionError("\"$text\" is not clickable")
        action()
        idle()
    }

    /** Writes the window as PNG (needs @GraphicsMode(NATIVE)). */
    fun shot(file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
