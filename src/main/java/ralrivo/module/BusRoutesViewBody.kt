/*
 * Builds the route list screen for a BusRoutesView: a List titled "Ralrivo" whose rows come from
 * BusRoutesViewBodyCancellations, with a search field and a loading state. The call opens one
 * replace group and closes it before returning.
 */
package ralrivo.module

import androidx.compose.runtime.Composer

import skip.ui.Binding
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.List
import skip.ui.LocalizedStringKey
import skip.ui.View

internal class BusRoutesViewBody: Function3<ComposeContext, Composer, Int, ComposeResult> {
    val view: BusRoutesView

    constructor(view: BusRoutesView) {
        this.view = view
    }

    override operator fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceGroup(-1161979357)
        // The search binding reads and writes view._searchText.wrappedValue directly, so typing
        // changes the view's state. loadingView gets true exactly when routes.count is 0.
        List {
            bodyContent()
        }
            .navigationTitle(LocalizedStringKey("Ralrivo"))
            .searchable(Binding({ view._searchText.wrappedValue }, { view._searchText.wrappedValue = it }))
            .loadingView(view.routes.count == 0)
            .Compose(composectx, composer, changed and 0xe or 64)
        composer.endReplaceGroup()
        return ComposeResult.ok
    }

    private fun bodyContent(): View = ComposeBuilder(BusRoutesViewBodyCancellations(view))
}
