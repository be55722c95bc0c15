/*
 * Shows bus cancellations in a plain, searchable list titled Cancellations, built with Skip's
 * SwiftUI-style view API. The search text lives in a State box. ComposeContent swaps that box for
 * a saveable remembered one before the body is composed. routeResults narrows routes by that text,
 * and routeForShortName and routeRows read from that narrowed set. When the list appears, the body
 * starts trackBusCancellations as a task.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import skip.lib.Array
import skip.lib.arrayOf
import skip.lib.count
import skip.lib.filter
import skip.lib.lowercased
import skip.lib.sref
import skip.ui.Binding
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.ForEach
import skip.ui.List
import skip.ui.ListStyle
import skip.ui.LocalizedStringKey
import skip.ui.NavigationLink
import skip.ui.State
import skip.ui.View

class BusCancellationsView: View {
    /**
     * Reads and writes go through _searchText, so assigning here changes the same state the search
     * field is bound to.
     */
    private var searchText: String
        get() = _searchText.wrappedValue
        set(newValue) {
            _searchText.wrappedValue = newValue
        }
    /**
     * Starts as the constructor's State, then is replaced in ComposeContent by the remembered
     * instance.
     */
    private var _searchText: State<String>

    internal val routes: Array<MartaRouterV6.GetRoutesOutputType.Routes>
    internal val cancellations: Array<MartaRouterV6.GetBusCancellationsOutputType.Cancellations>

    // Routes whose short or long name contains the search text, ignoring case
    private val routeResults: Array<MartaRouterV6.GetRoutesOutputType.Routes>
        get() {
            // Empty search text returns every route unfiltered. Otherwise both sides are
            // lowercased, so "mid" matches a longName such as "Midtown", and "10" matches
            // shortNames "10" and "110".
            return if (searchText.count > 0) routes.filter { r ->
                r.shortName.lowercased().contains(searchText.lowercased()) ||
                r.longName.lowercased().contains(searchText.lowercased())
            } else routes
        }

    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            List {
                ComposeBuilder { composectx: ComposeContext ->
                    CancellationsList(this, composectx)
                }
            }
            .listStyle(ListStyle.plain)
            .navigationTitle(LocalizedStringKey(stringLiteral = "Cancellations"))
            .task {
                trackBusCancellations()
            }
            .searchable(text = Binding({ _searchText.wrappedValue }, { it -> _searchText.wrappedValue = it }))
            .Compose(composectx)
        }
    }

    // One row per route with the route's own cancellations, the other version of the list;
    // body lists the cancellations through CancellationsList instead.
    private fun routeRows(): View {
        return List {
            // Each route is identified by its shortName, which is also the key cancellations
            // are matched on through routeShortName, so the row and its destination see the same
            // cancellations.
            ComposeBuilder { composectx: ComposeContext ->
                ForEach(routeResults.sref(), id = { it.shortName }) { route ->
                    ComposeBuilder { composectx: ComposeContext ->
                        NavigationLink(destination = BusCancellationsView(routes = arrayOf(route), cancellations = cancellations.filter { it.routeShortName == route.shortName })) {
                            ComposeBuilder { composectx: ComposeContext ->
                                RouteCellView(route, cancellations.first(where = { it.routeShortName == route.shortName })).Compose(composectx)
                                ComposeResult.ok
                            }
                        }.Compose(composectx)
                        ComposeResult.ok
                    }
                }.Compose(composectx)
                ComposeResult.ok
            }
        }
    }

    @Composable
    @Suppress("UNCHECKED_CAST")
    override fun ComposeContent(composectx: ComposeContext) {
        // The initial lambda runs only on first composition. After that, the remembered State is
        // returned, including after saved-state restoration.
        val rememberedsearchText by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<String>, Any>) { mutableStateOf(_searchText) }
        // Reassigning makes searchText and the search binding use the remembered state rather than
        // the constructor's.
        _searchText = rememberedsearchText

        // This runs after the swap, so the body composes with the restored search text.
        super.ComposeContent(composectx)
    }

    internal fun routeForShortName(routeName: String): MartaRouterV6.GetRoutesOutputType.Routes? {
        // Searches only the filtered routes, so a route that doesn't match the current search
        // returns null even though it is in routes.
        return routeResults.first(where = { r -> r.shortName == routeName })
    }

    private constructor(routes: Array<MartaRouterV6.GetRoutesOutputType.Routes>, cancellations: Array<MartaRouterV6.GetBusCancellationsOutputType.Cancellations>, searchText: String = "", privatep: Nothing? = null) {
        this.routes = routes.sref()
        this.cancellations = cancellations.sref()
        this._searchText = State(searchText)
    }

    /**
     * The public constructor always starts with empty search text.
     */
    constructor(routes: Array<MartaRouterV6.GetRoutesOutputType.Routes>, cancellations: Array<MartaRouterV6.GetBusCancellationsOutputType.Cancellations>): this(routes = routes, cancellations = cancellations, privatep = null) {
    }
}
