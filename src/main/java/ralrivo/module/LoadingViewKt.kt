package ralrivo.module

import skip.ui.View

/**
 * Shorthand for applying the LoadingView modifier with the given flag.
 */
fun View.loadingView(isLoading: Boolean): View {
    return modifier(LoadingView(isLoading))
}
