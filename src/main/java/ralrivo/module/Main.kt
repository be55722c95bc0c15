/*
 * The entry composable. It wraps the app's root ContentView in PresentationRoot and picks the dark
 * or light colour scheme from the system theme.
 */
package ralrivo.module

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import skip.ui.ColorScheme
import skip.ui.ComposeContext
import skip.ui.PresentationRoot

@Composable
fun PresentationRootView(context: ComposeContext) {
    // The scheme follows the system dark-mode setting and is read again on recomposition.
    PresentationRoot(if (isSystemInDarkTheme()) ColorScheme.dark else ColorScheme.light, context = context, content = { ctx ->
        ContentView().Compose(ctx)
    })
}
