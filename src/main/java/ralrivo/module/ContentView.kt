/*
 * A root view whose whole body is RootTabView.
 */
package ralrivo.module

import skip.ui.View

/**
 * The app's root view, composed by PresentationRootView: the tab bar.
 */
internal class ContentView: View {
    override fun body(): View {
        return RootTabView()
    }
}
