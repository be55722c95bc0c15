/*
 * Displays one transit route with its stops and live arrival data, loading everything through
 * MartaAPI.client and a shared BusCancellationsFetcher. On appearance a detached task loads stops,
 * then vehicle updates, then cancellations, and only then starts a repeating timer.
 * Pull-to-refresh, a direction change and each timer tick re-run parts of that chain. All mutable
 * data sits in State wrappers that ComposeContent replaces with remembered instances, so the async
 * loaders and the timer write into the same state the list renders. isShown and timer together
 * decide whether a refresh timer may be created.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import skip.foundation.Timer
import skip.lib.Array
import skip.lib.Async
import skip.lib.Double
import skip.lib.Task
import skip.lib.Tuple2
import skip.lib.arrayOf
import skip.lib.aserror
import skip.lib.count
import skip.lib.dictionaryOf
import skip.lib.filter
import skip.lib.lowercased
import skip.lib.print
import skip.lib.sref
import skip.ui.Bindable
import skip.ui.Binding
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.List
import skip.ui.ListStyle
import skip.ui.LocalizedStringKey
import skip.ui.State
import skip.ui.View

/**
 * Shows the route's info section (RouteViewSectionContent: route cell, map link, cancellations,
 * direction picker), then its stops for the selected direction, filtered by the search text. Each
 * stop cell shows the vehicle updates held here and links to the stop's StopView, and a repeating
 * timer refreshes those updates while the view is shown.
 */
internal class RouteView: View {
    // privatep only keeps this memberwise constructor apart from the public one
    private constructor(route: MartaRouterV6.GetRoutesOutputType.Routes, stops: Array<MartaRouterV6.GetStopsOutputType.Stops> = arrayOf(), trainUpdates: Array<MartaRouterV6.GetTrainUpdatesOutputType.Updates> = arrayOf(), busUpdates: Array<MartaRouterV6.GetBusArrivalUpdatesOutputType.Updates> = arrayOf(), busTimetableUpdates: Array<MartaRouterV6.GetBusTimetableArrivalUpdatesOutputType.Updates> = arrayOf(), cancellationFetcher: BusCancellationsFetcher = BusCancellationsFetcher.shared, cancellation: MartaRouterV6.GetBusCancellationsOutputType.Cancellations? = null, cancelledTripIds: Array<Double> = arrayOf(), timer: Timer? = null, directionNames: Array<String> = arrayOf("Inbound", "Outbound"), direction: Int = 0, searchText: String = "", privatep: Nothing? = null) {
        // Every piece of view data is wrapped in a State here; ComposeContent later swaps each
        // wrapper for a remembered one seeded with these initial values.
        this.route = route.sref()
        _stops = State(stops.sref())
        _trainUpdates = State(trainUpdates.sref())
        _busUpdates = State(busUpdates.sref())
        _busTimetableUpdates = State(busTimetableUpdates.sref())
        _cancellationFetcher = Bindable(cancellationFetcher)
        _cancellation = State(cancellation.sref())
        _cancelledTripIds = State(cancelledTripIds.sref())
        _timer = State(timer)
        _directionNames = State(directionNames.sref())
        _direction = State(direction)
        _searchText = State(searchText)
    }

    /**
     * Callers supply only the route, so the view starts with empty data, direction 0, an empty
     * search and the shared cancellations fetcher.
     */
    constructor(route: MartaRouterV6.GetRoutesOutputType.Routes): this(route = route, privatep = null) {
    }

    /**
     * Clears all three vehicle arrays at once, so a refresh that fails leaves no stale rows from
     * before the pull.
     */
    internal fun resetVehicleUpdates() {
        trainUpdates.removeAll()
        busUpdates.removeAll()
        busTimetableUpdates.removeAll()
    }

    /**
     * Maps the direction index to a headway name: 0 uses route.directionNames[0], falling back to
     * "Inbound" if that array is empty; any other value, such as 1 or 2, uses index 1 or
     * "Outbound". With no cancellation loaded, or no headway with that dir, the result is null.
     */
    internal fun cancelledHeadwaysForDirection(direction: Int): MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways? {
        cancellation?.let { cancellation ->
            val dirName = when (direction) {
            0 -> { if (route.directionNames.count > 0) route.directionNames[0] else "Inbound" }
            else -> { if (route.directionNames.count > 1) route.directionNames[1] else "Outbound" }
            }
            // The first headway whose dir equals the chosen name is returned; later headways with
            // the same name are ignored.
            cancellation.headways.first { it.dir == dirName }?.let { headway ->
                return headway.sref()
            }
        }
        return null
    }

    @Composable
    override fun ComposeContent(composectx: ComposeContext) {
        // Each State is remembered across recompositions with the context's saver, and the field
        // is pointed at the remembered wrapper. This has to happen before super.ComposeContent
        // renders body, or body would read fresh wrappers and lose loaded data.
        _stops = rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Array<MartaRouterV6.GetStopsOutputType.Stops>>, Any>) { mutableStateOf(_stops) }.value
        _trainUpdates = rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Array<MartaRouterV6.GetTrainUpdatesOutputType.Updates>>, Any>) { mutableStateOf(_trainUpdates) }.value
        _busUpdates = rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Array<MartaRouterV6.GetBusArrivalUpdatesOutputType.Updates>>, Any>) { mutableStateOf(_busUpdates) }.value
        _busTimetableUpdates = rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Array<MartaRouterV6.GetBusTimetableArrivalUpdatesOutputType.Updates>>, Any>) { mutableStateOf(_busTimetableUpdates) }.value
        _cancellation = rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<MartaRouterV6.GetBusCancellationsOutputType.Cancellations?>, Any>) { mutableStateOf(_cancellation) }.value
        _cancelledTripIds = rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Array<Double>>, Any>) { mutableStateOf(_cancelledTripIds) }.value
        // The timer wrapper is remembered as well, so setupTimer still sees an existing timer
        // after recomposition and does not start a second one.
        _timer = rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Timer?>, Any>) { mutableStateOf(_timer) }.value
        _isShown = rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Boolean>, Any>) { mutableStateOf(_isShown) }.value
        _directionNames = rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Array<String>>, Any>) { mutableStateOf(_directionNames) }.value
        _direction = rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Int>, Any>) { mutableStateOf(_direction) }.value
        _searchText = rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<String>, Any>) { mutableStateOf(_searchText) }.value
        super.ComposeContent(composectx)
    }

    override fun body(): View = ComposeBuilder { composectx: ComposeContext ->
        List {
            // The section content is composed above the stop list inside one List, so both scroll
            // together under the searchable field that writes searchText.
            ComposeBuilder { composectx: ComposeContext ->
                RouteViewSectionContent(this)(composectx)
                RouteStopsListContent(this).Compose(composectx)
                ComposeResult.ok
            }
        }.searchable(text = Binding({ searchText }, { searchText = it })).listStyle(ListStyle.plain).navigationTitle(LocalizedStringKey(""))
            .refreshable {
                // Clearing first and fetching second means the rows empty out during a pull and
                // refill as each request returns.
                resetVehicleUpdates()
                getVehicleUpdates()
            }.onChange(serviceId) { old, new ->
                Task.detached {
                    // Stops are refetched before vehicle updates in one sequential task, so both
                    // requests use the same serviceId.
                    getStops()
                    getVehicleUpdates()
                }
            }.onChange(direction) { old, new ->
                Task.detached {
                    // The direction drives the stop request and every vehicle request, so both
                    // reload for the newly picked direction.
                    getStops()
                    getVehicleUpdates()
                }
            }.onAppear {
                // The analytics event is sent once the loading task has been started
                var sendAnalytics: (() -> Unit)? = null
                try {
                    sendAnalytics = {
                        Analytics.send("app_RouteView", dictionaryOf(Tuple2("route", route.shortName)))
                    }
                    // isShown must be true before the task runs, because setupTimer at the end of
                    // that task checks it.
                    isShown = true
                    // The four loaders run in order in one task, so the timer starts only after
                    // the first stop, vehicle and cancellation fetches have finished. If the view
                    // disappears meanwhile, isShown is false and no timer is created.
                    Task.detached {
                        getStops()
                        getVehicleUpdates()
                        getCancellation()
                        setupTimer()
                    }
                } finally {
                    sendAnalytics?.invoke()
                }
            }.onDisappear {
                // Clearing isShown stops a still-running appearance task from starting a timer
                // later.
                isShown = false
                timer?.invalidate()
                // Setting timer to null after invalidating it lets the next appearance pass the
                // null check in setupTimer.
                timer = null
                _log("invalidated timer")
            }.Compose(composectx)
    }

    /**
     * Route type picks the endpoints. A type 1 route fetches train updates by shortName, types 3
     * and 0 fetch bus arrivals and timetable arrivals by id, and any other type fetches nothing.
     * Direction is sent as a Double, so direction 1 becomes 1.0.
     */
    internal suspend fun getVehicleUpdates(): Unit = Async.run {
        // Route type 1 is a train line, types 3 and 0 are served by buses
        if (route.type == Double(1)) {
            try {
                val output = MartaAPI.client.getTrainUpdates(MartaRouterV6.GetTrainUpdatesInputType(route.shortName, Double(direction)))
                trainUpdates = output.updates
                _log("fetched train updates")
            } catch (error: Throwable) {
                print(error.aserror())
            }
        } else if (route.type == Double(3) || route.type == Double(0)) {
            // The two bus requests have separate try blocks, so a failed arrival fetch still lets
            // the timetable fetch run. A failed request only prints the error and keeps that
            // array's previous contents.
            try {
                val output = MartaAPI.client.getBusArrivalUpdates(MartaRouterV6.GetBusArrivalUpdatesInputType(route.id, Double(direction)))
                busUpdates = output.updates
                _log("fetched bus arrival updates")
            } catch (error: Throwable) {
                print(error.aserror())
            }
            try {
                val output = MartaAPI.client.getBusTimetableArrivalUpdates(MartaRouterV6.GetBusTimetableArrivalUpdatesInputType(route.id, Double(direction), serviceId))
                busTimetableUpdates = output.updates
                _log("fetched bus timetable updates")
            } catch (error: Throwable) {
                print(error.aserror())
            }
        }
    }

    /**
     * Stops are emptied before the request, so if it throws, the list stays empty rather than
     * showing the previous direction's stops.
     */
    internal suspend fun getStops(): Unit = Async.run {
        stops.removeAll()
        try {
            val output = MartaAPI.client.getStops(MartaRouterV6.GetStopsInputType(route.id, Double(direction), serviceId))
            stops = output.stops
            _log("fetched stops")
        } catch (error: Throwable) {
            print(error.aserror())
        }
    }

    internal suspend fun getCancellation(): Unit = Async.run {
        // The shared fetcher is asked to load all cancellations, and the route's entry is then
        // looked up by shortName; a route with no entry ends up with a null cancellation and no
        // trip ids.
        cancellationFetcher.getAllBusCancellations()
        cancellation = cancellationFetcher.busCancellationsMap[route.shortName]
        // A local copy of the property lets the null check smart-cast, since the property getter
        // goes through State.
        val cancellation = cancellation
        if (cancellation != null) {
            // Trip ids from every headway are flattened and nil ids dropped: headways with ids [7,
            // nil] and [9] give [7, 9].
            cancelledTripIds = cancellation.headways.flatMap { headways -> headways.tripTimes.compactMap { it.tripId } }
        } else {
            cancelledTripIds = arrayOf()
        }
    }

    internal fun setupTimer() {
        // The guard keeps repeated appearances from stacking a second repeating timer, and a view
        // that has disappeared from starting one.
        if (timer == null && isShown) {
            // Refreshes the vehicle updates about once a minute
            timer = Timer.scheduledTimer(59.0, true) { _ ->
                Task.detached {
                    // Each tick refreshes vehicle updates only; stops and cancellations stay as
                    // loaded on appearance or on a change.
                    getVehicleUpdates()
                }
            }
        }
    }

    /**
     * Totals trip times over all headways, regardless of direction: headways with 2 and 3 trip
     * times give 5. A null cancellation, or one with no headways, gives 0.
     */
    internal val cancellationCount: Int
        get() {
            val cancellation = cancellation.sref()
            return cancellation?.headways?.map { it.tripTimes.count }?.reduce(0) { result, next -> result + next } ?: 0
        }

    /**
     * This fixed value is sent as serviceId with the stop and bus timetable requests and is what
     * the serviceId onChange observes.
     */
    internal val serviceId = -1.0

    /**
     * Set once at construction; every request identifies the route by its id or shortName.
     */
    internal val route: MartaRouterV6.GetRoutesOutputType.Routes

    internal var stops: Array<MartaRouterV6.GetStopsOutputType.Stops>
        get() = _stops.wrappedValue.sref({ this.stops = it })
        set(newValue) {
            _stops.wrappedValue = newValue.sref()
        }
    private var _stops: State<Array<MartaRouterV6.GetStopsOutputType.Stops>>

    /**
     * An empty search returns all stops. Otherwise matching is case-insensitive and by substring,
     * so "ave" keeps a stop named "North Ave Station".
     */
    internal val stopResults: Array<MartaRouterV6.GetStopsOutputType.Stops>
        get() {
            return when (searchText.count) {
            0 -> stops
            else -> stops.filter { it.name.lowercased().contains(this.searchText.lowercased()) }
            }
        }

    internal var trainUpdates: Array<MartaRouterV6.GetTrainUpdatesOutputType.Updates>
        get() = _trainUpdates.wrappedValue.sref({ this.trainUpdates = it })
        set(newValue) {
            _trainUpdates.wrappedValue = newValue.sref()
        }
    private var _trainUpdates: State<Array<MartaRouterV6.GetTrainUpdatesOutputType.Updates>>

    internal var busUpdates: Array<MartaRouterV6.GetBusArrivalUpdatesOutputType.Updates>
        get() = _busUpdates.wrappedValue.sref({ this.busUpdates = it })
        set(newValue) {
            _busUpdates.wrappedValue = newValue.sref()
        }
    private var _busUpdates: State<Array<MartaRouterV6.GetBusArrivalUpdatesOutputType.Updates>>

    internal var busTimetableUpdates: Array<MartaRouterV6.GetBusTimetableArrivalUpdatesOutputType.Updates>
        get() = _busTimetableUpdates.wrappedValue.sref({ this.busTimetableUpdates = it })
        set(newValue) {
            _busTimetableUpdates.wrappedValue = newValue.sref()
        }
    private var _busTimetableUpdates: State<Array<MartaRouterV6.GetBusTimetableArrivalUpdatesOutputType.Updates>>

    private var cancellationFetcher: BusCancellationsFetcher
        get() = _cancellationFetcher.wrappedValue
        set(newValue) {
            _cancellationFetcher.wrappedValue = newValue
        }
    private var _cancellationFetcher: Bindable<BusCancellationsFetcher>

    internal var cancellation: MartaRouterV6.GetBusCancellationsOutputType.Cancellations?
        get() = _cancellation.wrappedValue.sref({ this.cancellation = it })
        set(newValue) {
            _cancellation.wrappedValue = newValue.sref()
        }
    /**
     * The initializer is replaced by the constructor's assignment, so it matters only as a
     * placeholder value.
     */
    private var _cancellation: State<MartaRouterV6.GetBusCancellationsOutputType.Cancellations?> = State(null)

    private var cancelledTripIds: Array<Double>
        get() = _cancelledTripIds.wrappedValue.sref({ this.cancelledTripIds = it })
        set(newValue) {
            _cancelledTripIds.wrappedValue = newValue.sref()
        }
    private var _cancelledTripIds: State<Array<Double>>

    private var timer: Timer?
        get() = _timer.wrappedValue
        set(newValue) {
            _timer.wrappedValue = newValue
        }
    private var _timer: State<Timer?> = State(null)

    // Whether the view is on screen, so fetches that return after it has gone start no timer
    private var isShown: Boolean
        get() = _isShown.wrappedValue
        set(newValue) {
            _isShown.wrappedValue = newValue
        }
    /**
     * Starts false, so setupTimer does nothing until onAppear has set it.
     */
    private var _isShown: State<Boolean> = State(false)

    internal var direction: Int
        get() = _direction.wrappedValue
        set(newValue) {
            _direction.wrappedValue = newValue
        }
    /**
     * Unlike the other backing fields, this wrapper is internal, so other code in the module can
     * reach the direction State itself.
     */
    internal var _direction: State<Int>

    private var directionNames: Array<String>
        get() = _directionNames.wrappedValue.sref({ this.directionNames = it })
        set(newValue) {
            _directionNames.wrappedValue = newValue.sref()
        }
    private var _directionNames: State<Array<String>>

    private var searchText: String
        get() = _searchText.wrappedValue
        set(newValue) {
            _searchText.wrappedValue = newValue
        }
    private var _searchText: State<String>
}
