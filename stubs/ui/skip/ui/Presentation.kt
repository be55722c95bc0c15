// Stands in for the Skip runtime's UI library (skip.ui), written from the app's call sites on
// Jetpack Compose: the app's start (UIApplication.launch, PresentationRoot), sheets shown over the
// root, and opening URLs with the Android ACTION_VIEW intent.
package skip.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import skip.foundation.ProcessInfo
import skip.foundation.URL
import androidx.compose.ui.Alignment as ComposeAlignment
import androidx.compose.ui.graphics.Color as ComposeColor

enum class ColorScheme { light, dark }

class UIApplication private constructor() {
    companion object {
        /** Hands the activity to the runtime: the context behind UserDefaults, version lookups and openURL. */
        fun launch(activity: Activity) {
            ProcessInfo.processInfo.androidContext = activity
        }
    }
}

/** The app's root: the theme for [colorScheme], the content, and any sheets presented over it. */
@Composable
fun PresentationRoot(colorScheme: ColorScheme, context: ComposeContext, content: @Composable (ComposeContext) -> Unit) {
    val sheets = remember { SheetHost() }
    MaterialTheme(colorScheme = if (colorScheme == ColorScheme.dark) darkColorScheme() else lightColorScheme()) {
        Surface(Modifier.fillMaxSize()) {
            CompositionLocalProvider(LocalSheetHost provides sheets) {
                Box(Modifier.fillMaxSize().safeDrawingPadding()) {
                    content(context)
                    for (sheet in sheets.presented) {
                        PresentedSheetView(sheet)
                    }
                }
            }
        }
    }
}

/** A sheet height: a fixed height, or a fraction of the space. */
class PresentationDetent private constructor(internal val height: Double?, internal val fraction: Float) {
    override fun equals(other: Any?): Boolean = other is PresentationDetent && height == other.height && fraction == other.fraction

    override fun hashCode(): Int = height.hashCode() * 31 + fraction.hashCode()

    companion object {
        val medium = PresentationDetent(null, 0.5f)

        fun height(height: Double): PresentationDetent = PresentationDetent(height, 0f)
    }
}

internal class SheetHost {
    val presented = mutableStateListOf<PresentedSheet>()
}

internal class PresentedSheet(content: () -> View, var dismiss: () -> Unit) {
    var content by mutableStateOf(content)
    var detent by mutableStateOf<PresentationDetent?>(null)
}

internal val LocalSheetHost = staticCompositionLocalOf<SheetHost?> { null }

internal val LocalPresentedSheet = staticCompositionLocalOf<PresentedSheet?> { null }

/** While composed, shows [content] in a sheet over the root; [dismiss] is called to close it. */
@Composable
internal fun PresentSheet(content: () -> View, dismiss: () -> Unit) {
    val host = LocalSheetHost.current ?: return
    val sheet = remember { PresentedSheet(content, dismiss) }
    SideEffect {
        sheet.content = content
        sheet.dismiss = dismiss
    }
    DisposableEffect(sheet) {
        host.presented.add(sheet)
        onDispose { host.presented.remove(sheet) }
    }
}

@Composable
private fun PresentedSheetView(sheet: PresentedSheet) {
    BackHandler { sheet.dismiss() }
    Box(Modifier.fillMaxSize().background(ComposeColor.Black.copy(alpha = 0.3f)).clickable(interactionSource = null, indication = null) { sheet.dismiss() }) {
        val detent = sheet.detent
        val height = when {
            detent?.height != null -> Modifier.height(detent.height.dp)
            detent != null -> Modifier.fillMaxHeight(detent.fraction)
            else -> Modifier.fillMaxHeight(0.9f)
        }
        Surface(Modifier.align(ComposeAlignment.BottomCenter).fillMaxWidth().then(height), shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)) {
            CompositionLocalProvider(LocalPresentedSheet provides sheet) {
                sheet.content().Compose(ComposeContext())
            }
        }
    }
}

/** Opens a URL (tel:, mailto:, https:) with the app that handles it. */
class OpenURLAction internal constructor() {
    operator fun invoke(url: URL) {
        val context = ProcessInfo.processInfo.androidContext
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.absoluteString))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

/** The environment values views read. */
class EnvironmentValues private constructor() {
    val openURL = OpenURLAction()

    companion object {
        val shared = EnvironmentValues()
    }
}
