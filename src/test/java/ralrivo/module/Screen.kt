package ralrivo.module

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View as AView
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The running app as a user sees it: the texts on screen, taps, and a picture of the window. */
class Screen(val activity: MainActivity) {
    companion object {
        /** Starts MainActivity pointed at the stand-in server, as the app's host does. */
        fun start(): Screen {
            StandInServer.url
            // This must come before the activity is built, or its first composition could wait on
            // a frame request that an earlier test's looper reset dropped.
            resumeComposeFrames()
            // setup() takes the activity through create, start and resume; the idle() that follows
            // runs the first frames so the first query sees content.
            return Screen(Robolectric.buildActivity(MainActivity::class.java).setup().get()).also { it.idle() }
        }

        /**
         * Compose's main dispatcher (one per JVM) waits for the frame it asked for before asking again; a test that
         * ended while it waited had that request dropped by the looper reset, and no later screen would update.
         */
        private fun resumeComposeFrames() {
            // Indexing the Main context by ContinuationInterceptor yields the dispatcher element
            // itself, which is the one JVM-wide instance.
            val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            // The private dispatchCallback field is read by reflection; the object it holds is
            // then used both as a Choreographer.FrameCallback and as a Runnable.
            val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
            // Posting the callback to the choreographer and also as a main-looper message gives
            // the dispatcher a new frame and a new dispatch turn, whichever one it was waiting on.
            dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
            Handler(Looper.getMainLooper()).post(callback as Runnable)
        }
    }

    /** Runs the main looper for [ms] of its clock: frames, posted work and timers that fall due. */
    fun idle(ms: Long = 20) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets the app work (network replies arrive on other threads) until [done] or the time runs out. */
    fun waitUntil(what: String, done: Screen.() -> Boolean) {
        // The deadline uses wall-clock time, not the looper clock, because replies come from real
        // threads that take real time.
        val end = System.currentTimeMillis() + 15000
        while (!done()) {
            // The failure message lists the current screen texts so a timeout shows what was
            // showing instead.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; on screen: ${texts()}")
            // Sleeping lets the network threads deliver, and idle() then moves the looper clock on
            // by 20 ms. With a 15 s limit that allows about 750 rounds before giving up.
            Thread.sleep(20)
            idle()
        }
    }

    private val root: RootForTest
        get() {
            // The search is depth-first and tries children from last to first, so the topmost
            // shown compose view wins. A RootForTest that is not shown is searched into rather
            // than returned.
            fun find(v: AView): AView? = if (v is RootForTest && v.isShown) v else (v as? ViewGroup)?.let { g -> (g.childCount - 1 downTo 0).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            // The lookup runs again on every access, so a compose view that has replaced an
            // earlier one is found.
            return (activity.window.decorView.rootView.let { find(it) } ?: throw AssertionError("no compose view")) as RootForTest
        }

    /** The nodes on screen, freshly laid out (frames here compose but do not lay out), in tree order. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(): List<SemanticsNode> {
        root.measureAndLayoutForTest()
        val all = mutableListOf<SemanticsNode>()
        // Pre-order walk: a parent always comes before its children, which fixes the "tree order"
        // that index and first-match lookups rely on.
        fun walk(n: SemanticsNode) { all += n; n.children.forEach { walk(it) } }
        // The unmerged tree keeps each node's own text, so a row's label and its parent's click
        // action stay separate nodes.
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    /**
     * Text segments are joined; with no Text the content description is used, so an icon described
     * as "Map" reads "Map". A node with neither gives "".
     */
    private fun SemanticsNode.text(): String = config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }
        ?: config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString("") ?: ""

    /**
     * Nodes whose text is empty are left out, so the list holds only visible labels.
     */
    fun texts(): List<String> = nodes().map { it.text() }.filter { it.isNotEmpty() }

    /**
     * Matching needs the whole text to be equal; a substring does not count.
     */
    fun has(text: String): Boolean = nodes().any { it.text() == text }

    /**
     * The text is quoted in the label so a timeout names exactly what was awaited.
     */
    fun waitFor(text: String) = waitUntil("\"$text\"") { has(text) }

    /** Lets the app work for [ms] of real time, as replies come in on other threads. */
    private fun settle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        // Unlike waitUntil there is no condition, so it always spends the full time: 1500 ms is
        // about 75 sleep-and-idle rounds.
        while (System.currentTimeMillis() < end) { Thread.sleep(20); idle() }
    }

    /**
     * The app timers that [steps], run while the app's requests are held (a slow network), have started once the
     * replies are in. Screens that earlier tests left open first finish their fetches and start their timers.
     */
    fun timersStartedWhileRequestsHeld(steps: Screen.() -> Unit): Set<Runnable> {
        // Settling first lets timers that earlier screens start late land in the "before" set, so
        // they are not counted as this call's.
        settle()
        // The keys are the timers' Runnable objects, so timers are told apart by identity and not
        // by when they fire.
        val before = timerTicks().keys
        // The gate is lifted when steps returns or throws, so the held requests are always sent.
        StandInServer.holdingRequests { steps() }
        // A second settle lets the released replies arrive and the app start whatever timers they
        // trigger.
        settle()
        // The result is a set difference: if {A} was pending before and {A, B} after, only B is
        // returned.
        return timerTicks().keys - before
    }

    /** Taps the nearest clickable node holding [text] (its own or an ancestor's click action), if it has room to be seen. */
    fun tap(text: String, index: Int = 0) {
        // index chooses among equal texts in tree order; an index past the last match fails the
        // same way as no match.
        var node: SemanticsNode? = nodes().filter { it.text() == text }.getOrNull(index) ?: throw AssertionError("no \"$text\" on screen: ${texts()}")
        // The size check applies to the matched node itself, so a label laid out with zero width
        // or height cannot be tapped even if its row is clickable.
        if (node!!.size.width == 0 || node.size.height == 0) throw AssertionError("\"$text\" has no room on screen")
        // The walk climbs to the nearest node that has its own OnClick, which is often the row
        // that holds the label.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // An OnClick entry whose action is null counts as not clickable.
        val action = node?.config?.getOrNull(SemanticsActions.OnClick)?.action ?: throw AssertionError("\"$text\" is not clickable")
        action()
        idle()
    }

    /** Writes the window as PNG (needs @GraphicsMode(NATIVE)). */
    fun shot(file: File) {
        val view = activity.window.decorView
        // A window that has not been laid out has zero width or height, and createBitmap rejects
        // those sizes.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // Drawing the decor view captures the whole window, including anything outside the compose
        // root.
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Clickable nodes with no text of their own or below (icon links, map markers), in tree order. */
    fun untitledClickables(): List<SemanticsNode> {
        // titled looks through the whole subtree, so a node is untitled only if neither it nor any
        // node below it has text.
        fun titled(n: SemanticsNode): Boolean = n.text().isNotEmpty() || n.children.any { titled(it) }
        return nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && !titled(it) }
    }

    /** Runs [node]'s click action, as a tap on it does. */
    fun tap(node: SemanticsNode) {
        // Reading the config with [] throws if the node has no OnClick; a present but null action
        // does nothing apart from the idle.
        node.config[SemanticsActions.OnClick].action?.invoke()
        idle()
    }

    /** Types [text] into the screen's first text field (the search field), replacing what it held. */
    fun type(text: String) {
        // The first node in tree order that accepts SetText is used, whatever its label.
        val field = nodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } ?: throw AssertionError("no text field on screen: ${texts()}")
        // SetText replaces the whole value instead of appending, which gives the replacing
        // behaviour.
        field.config[SemanticsActions.SetText].action?.invoke(androidx.compose.ui.text.AnnotatedString(text))
        idle()
    }

    /** Pulls the screen's list to refresh (its "Refresh" action). */
    fun refresh() {
        // The label must equal "Refresh" exactly, and the first node in tree order that offers it
        // is used.
        val action = nodes().firstNotNullOfOrNull { n -> n.config.getOrNull(SemanticsActions.CustomActions)?.firstOrNull { it.label == "Refresh" } }
            ?: throw AssertionError("nothing to refresh on screen: ${texts()}")
        action.action()
        idle()
    }

    /** How far ahead, in ms of the looper's clock, each pending app timer (Timer.scheduledTimer) fires next. */
    fun timers(): List<Long> {
        // Message.when is in uptimeMillis, the looper's clock, so when minus now gives
        // milliseconds until the timer fires; a negative result means it is overdue.
        val now = android.os.SystemClock.uptimeMillis()
        val queue = Looper.getMainLooper().queue
        fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }
        // The head is read while holding the queue's monitor, the same lock MessageQueue's own
        // methods take, so the list is not changed during the read.
        val head = synchronized(queue) { field(android.os.MessageQueue::class.java, "mMessages").get(queue) as android.os.Message? }
        val next = field(android.os.Message::class.java, "next")
        // Messages are matched by their callback's class name prefix; messages without a callback
        // are skipped. The queue is kept sorted by when, so the list is in firing order.
        return generateSequence(head) { next.get(it) as android.os.Message? }.filter { it.callback?.javaClass?.name?.startsWith("skip.foundation.Timer") == true }.map { it.getWhen() - now }.toList()
    }

    /** Runs the action [label] ("Move up", "Move down", "Delete": a drag or swipe) of the row holding [text]. */
    fun rowAction(text: String, label: String) {
        // Only the first node with this text is used; there is no index, unlike tap.
        var node: SemanticsNode? = nodes().firstOrNull { it.text() == text } ?: throw AssertionError("no \"$text\" on screen: ${texts()}")
        // The walk climbs until a node offers an action with this exact label; if none does, node
        // ends as null.
        while (node != null && node.config.getOrNull(SemanticsActions.CustomActions)?.any { it.label == label } != true) node = node.parent
        (node ?: throw AssertionError("\"$text\" has no $label action")).config[SemanticsActions.CustomActions].first { it.label == label }.action()
        idle()
    }

    /** The names of the images on screen (icons, drawn as tagged circles), in tree order. */
    fun images(): List<String> = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }

    /** Like [timers], keyed by each timer's tick, so one timer can be told from another (such as one an earlier test left running). */
    fun timerTicks(): Map<Runnable, Long> {
        // The same reflective queue walk as timers(), but each entry is keyed by its Runnable.
        val now = android.os.SystemClock.uptimeMillis()
        val queue = Looper.getMainLooper().queue
        fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }
        val head = synchronized(queue) { field(android.os.MessageQueue::class.java, "mMessages").get(queue) as android.os.Message? }
        val next = field(android.os.Message::class.java, "next")
        // associate keeps the last entry for a key, so if one Runnable is queued twice the later
        // message's time wins.
        return generateSequence(head) { next.get(it) as android.os.Message? }.filter { it.callback?.javaClass?.name?.startsWith("skip.foundation.Timer") == true }.associate { it.callback to it.getWhen() - now }
    }
}
