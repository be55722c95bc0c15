/*
 * A list of bus routes for the given route type codes, with a search filter and a per-route count
 * of cancelled trips. The route list, the cancellations and the search text live in skip.ui.State
 * holders. ComposeContent swaps each holder for its rememberSaveable copy before the body is
 * composed, so the values survive recomposition. When the view appears, a detached task loads the
 * routes and then the cancellations, and an analytics event names the requested route types.
 * BusRoutesViewBody draws the screen and reads the routes, the cancellations and the filtered
 * results back from this view.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import skip.lib.*
import skip.lib.Array
import skip.ui.*

internal class BusRoutesView : View {
    // Route type codes. They are sent to the routes API as doubles and to analytics joined with
    // commas, so [3, 4] is reported as "3,4".
    internal val routeType: Array<Int>
    // This holder is replaced in ComposeContent by the remembered one, so it is a var.
    private var _routes: skip.ui.State<Array<MartaRouterV6.GetRoutesOutputType.Routes>>
    internal val routes: Array<MartaRouterV6.GetRoutesOutputType.Routes>
        get() = _routes.wrappedValue.sref({ this.setRoutes(it) })
    private fun setRoutes(newValue: Array<MartaRouterV6.GetRoutesOutputType.Routes>) {
        _routes.wrappedValue = newValue.sref()
    }

    private var _cancellations: skip.ui.State<Array<MartaRouterV6.GetBusCancellationsOutputType.Cancellations>>
    internal val cancellations: Array<MartaRouterV6.GetBusCancellationsOutputType.Cancellations>
        get() = _cancellations.wrappedValue.sref({ this.setCancellations(it) })
    private fun setCancellations(newValue: Array<MartaRouterV6.GetBusCancellationsOutputType.Cancellations>) {
        _cancellations.wrappedValue = newValue.sref()
    }

    // The search text holder is internal so the searchable binding and the body can read and write
    // it directly.
    internal var _searchText: skip.ui.State<String>
    private val searchText: String
        get() = _searchText.wrappedValue
    private fun setSearchText(newValue: String) {
        _searchText.wrappedValue = newValue
    }
    private var _cancellationFetcher: Bindable<BusCancellationsFetcher>
    internal val cancellationFetcher: BusCancellationsFetcher
        get() = _cancellationFetcher.wrappedValue
    private fun setCancellationFetcher(newValue: BusCancellationsFetcher) {
        _cancellationFetcher.wrappedValue = newValue
    }

    // The privatep parameter only keeps this constructor's signature apart from the internal one;
    // routes and cancellations start empty until the fetches fill them.
    private constructor(routeType: Array<Int>, routes: Array<MartaRouterV6.GetRoutesOutputType.Routes> = arrayOf(), cancellations: Array<MartaRouterV6.GetBusCancellationsOutputType.Cancellations> = arrayOf(), searchText: String = "", cancellationFetcher: BusCancellationsFetcher = BusCancellationsFetcher.shared, privatep: Nothing? = null) {
        this.routeType = routeType.sref()
        this._routes = skip.ui.State(routes.sref())
        this._cancellations = skip.ui.State(cancellations.sref())
        this._searchText = skip.ui.State(searchText)
        this._cancellationFetcher = Bindable(cancellationFetcher)
    }

    internal constructor(routeType: Array<Int>): this(routeType = routeType, privatep = null) {
    }

    // Adds up the trip times over every headway of every cancellation. For example, headways of 3
    // and 2 trips plus one of 1 give 6, and no cancellations give 0.
    internal val totalCancellationCount: Int
        get() {
            val counts = cancellations.map({ cancellation: MartaRouterV6.GetBusCancellationsOutputType.Cancellations ->
                val tripCounts = cancellation.headways.map({ it.tripTimes.count })
                // Starting the reduce from 0 makes a cancellation with no headways count as 0.
                tripCounts.reduce(0, { x, y -> x + y })
            })
            return counts.reduce(0, { x, y -> x + y })
        }
    internal val routeResults: Array<MartaRouterV6.GetRoutesOutputType.Routes>
        get() {
            // Empty search text returns every route unfiltered.
            if (searchText.count > 0) {
                // The match ignores case and checks both names, so "peach" matches a long name
                // "Peachtree St".
                return routes.filter({ it ->
                    it.shortName.lowercased().contains(searchText.lowercased()) || it.longName.lowercased().contains(searchText.lowercased())
                })
            } else {
                return routes
            }
        }

    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            NavigationStack {
                ComposeBuilder(BusRoutesViewBody(this))
            }.onAppear {
                // Analytics is sent after the detached load task has been started
                var deferaction_0: (() -> Unit)? = null
                try {
                    // The analytics action is stored first and run from finally, so it is still
                    // sent if starting the task throws.
                    deferaction_0 = {
                        Analytics.send("app_RoutesView", dictionaryOf(Tuple2("serviceType", routeType.map({ it -> String(it) }).joined(separator = ","))))
                    }
                    Task.detached {
                        // Both run in one task in sequence, so cancellations are requested only
                        // after the routes call returns; getRoutes catches its own errors, so a
                        // failed routes fetch does not stop the cancellations fetch.
                        getRoutes()
                        getCancellations()
                    }
                } finally {
                    deferaction_0?.invoke()
                }
            }.Compose(composectx)
        }
    }

    // The plain route list with a white loading overlay, the other version of the list; the
    // tabs show BusRoutesViewBody, which adds the cancellation and train sections.
    private fun routeList(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            if (routes.count > 0) {
                List {
                    ComposeBuilder { composectx: ComposeContext ->
                        ForEach(routeResults, id = { it.id }) { fit ->
                            ComposeBuilder { composectx: ComposeContext ->
                                NavigationLink(destination = {
                                    ComposeBuilder { composectx: ComposeContext ->
                                        RouteView(fit).Compose(composectx)
                                        ComposeResult.ok
                                    }
                                }, label = {
                                    ComposeBuilder { composectx: ComposeContext ->
                                        RouteCellView(fit, cancellations.first(where = { it.routeShortName == fit.shortName }))
                                            .environmentObject(cancellationFetcher).Compose(composectx)
                                        ComposeResult.ok
                                    }
                                }).listRowInsets(EdgeInsets(top = 2.0, leading = 0.0, bottom = 2.0, trailing = 0.0)).Compose(composectx)
                                ComposeResult.ok
                            }
                        }.Compose(composectx)
                        ComposeResult.ok
                    }
                }.navigationTitle("Bus Routes")
                    .searchable(text = Binding({ _searchText.wrappedValue }, { it -> _searchText.wrappedValue = it }))
                    .Compose(composectx)
            } else {
                Color.white.overlay {
                    ComposeBuilder { composectx: ComposeContext ->
                        ProgressView().Compose(composectx)
                        ComposeResult.ok
                    }
                }.Compose(composectx)
            }
            ComposeResult.ok
        }
    }

    @Composable
    override fun ComposeContent(composectx: ComposeContext) {
        // On the first composition the remembered value is the holder built by the constructor;
        // after that, the saved holder is kept, and the fresh one from a rebuilt view is dropped.
        val rememberedroutes by rememberSaveable(stateSaver = composectx.stateSaver as Saver<skip.ui.State<Array<MartaRouterV6.GetRoutesOutputType.Routes>>, Any>) { mutableStateOf(_routes) }
        _routes = rememberedroutes

        val rememberedcancellations by rememberSaveable(stateSaver = composectx.stateSaver as Saver<skip.ui.State<Array<MartaRouterV6.GetBusCancellationsOutputType.Cancellations>>, Any>) { mutableStateOf(_cancellations) }
        _cancellations = rememberedcancellations

        val rememberedsearchText by rememberSaveable(stateSaver = composectx.stateSaver as Saver<skip.ui.State<String>, Any>) { mutableStateOf(_searchText) }
        _searchText = rememberedsearchText

        // This must run after the three swaps so that the body reads the remembered state.
        super.ComposeContent(composectx)
    }

    internal suspend fun getRoutes() {
        Async.run {
            try {
                // Only the routes array of the response is kept; it replaces the current list
                // wholesale.
                val result = MartaAPI.client.getRoutes(MartaRouterV6.GetRoutesInputType(routeType = routeType.map({ Double(it) }))).routes
                setRoutes(result)
                _log("ok")
            } catch (e_: Throwable) {
                // On failure the error is printed and the previous routes stay in place.
                print(e_.aserror())
            }
        }
    }

    internal suspend fun getCancellations() {
        Async.run {
            print("getting cancellations for bus routes view")
            // The shared fetcher's result replaces all cancellations at once, and
            // totalCancellationCount and the cells recompute from it.
            setCancellations(cancellationFetcher.getAllBusCancellations())
        }
    }
}
