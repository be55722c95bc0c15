/*
 * Holds composable lambdas in singleton objects: one draws a fixed text with the caller's
 * modifier, one composes PresentationRootView at the root under a saveable state holder, and one
 * centers ContentView in a full-width box.
 */
package ralrivo.module

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment

import skip.ui.ComposeContext

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ContentViewComposables {
    @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
    internal val heartText: @Composable (ComposeContext) -> Unit = { ctx: ComposeContext ->
        Text("\ud83d\udc9a", modifier = ctx.modifier)
    }
}

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object MainComposables {
    @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
    internal val rootContent: @Composable () -> Unit = {
        val saveableStateHolder = rememberSaveableStateHolder()
        saveableStateHolder.SaveableStateProvider(true) {
            // rootContent takes no parameter, so the root view gets a new ComposeContext;
            // SideEffect runs after each successful composition, so state under key true is
            // cleared every time.
            PresentationRootView(ComposeContext())
            // Drop the saved state for the root key once it has been composed
            SideEffect { saveableStateHolder.removeState(true) }
        }
    }

    /**
     * The caller's modifier goes on the Box, while ContentView receives the derived content
     * context.
     */
    @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
    internal val centeredContentView: @Composable (ComposeContext) -> Unit = { ctx: ComposeContext ->
        val contentContext = ctx.content()
        Box(modifier = ctx.modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            ContentView().Compose(contentContext)
        }
    }
}
