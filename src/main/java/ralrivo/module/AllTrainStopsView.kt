/*
 * Shows a searchable list of train stop names and keeps arrival updates for them refreshed while
 * on screen. Every value lives in a State wrapper, and ComposeContent swaps each wrapper for a
 * remembered one so values survive recomposition. On appear, a detached task loads stops and then
 * arrival updates, then starts a repeating timer that reloads only the arrival updates until
 * onDisappear invalidates it. Arrival updates are grouped by station into a dictionary and also
 * set the noPredictions and isLoading flags.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import skip.foundation.Timer
import skip.lib.Array
import skip.lib.Async
import skip.lib.Dictionary
import skip.lib.Task
import skip.lib.aserror
import skip.lib.arrayOf
import skip.lib.count
import skip.lib.dictionaryOf
import skip.lib.filter
import skip.lib.lowercased
import skip.lib.sref
import skip.ui.Binding
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.ForEach
import skip.ui.Group
import skip.ui.List
import skip.ui.LocalizedStringKey
import skip.ui.ProgressView
import skip.ui.State
import skip.ui.Text
import skip.ui.View

class AllTrainStopsView: View {
    /**
     * The getter passes a write-back closure to sref, so a change made through the returned array
     * is assigned back through this setter into the state.
     */
    private var stops: Array<MartaRouterV6.GetAllTrainStopsOutputType.Stops>
        get() = _stops.wrappedValue.sref({ this.stops = it })
        set(newValue) {
            _stops.wrappedValue = newValue.sref()
        }
    private var _stops: State<Array<MartaRouterV6.GetAllTrainStopsOutputType.Stops>>
    private var arrivalUpdates: Array<MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates>
        get() = _arrivalUpdates.wrappedValue.sref({ this.arrivalUpdates = it })
        set(newValue) {
            _arrivalUpdates.wrappedValue = newValue.sref()
        }
    private var _arrivalUpdates: State<Array<MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates>>
    /**
     * Keyed by each update's station string; each value keeps that station's updates in the order
     * the fetcher returned them.
     */
    private var arrivalUpdatesMap: Dictionary<String, Array<MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates>>
        get() = _arrivalUpdatesMap.wrappedValue.sref({ this.arrivalUpdatesMap = it })
        set(newValue) {
            _arrivalUpdatesMap.wrappedValue = newValue.sref()
        }
    private var _arrivalUpdatesMap: State<Dictionary<String, Array<MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates>>>
    private var timer: Timer?
        get() = _timer.wrappedValue
        set(newValue) {
            _timer.wrappedValue = newValue
        }
    private var _timer: State<Timer?> = State(null)
    // Whether the view is on screen, so a fetch that returns after it has gone starts no timer
    private var isShown: Boolean
        get() = _isShown.wrappedValue
        set(newValue) {
            _isShown.wrappedValue = newValue
        }
    private var _isShown: State<Boolean> = State(false)
    private var searchText: String
        get() = _searchText.wrappedValue
        set(newValue) {
            _searchText.wrappedValue = newValue
        }
    private var _searchText: State<String>
    private var noPredictions: Boolean
        get() = _noPredictions.wrappedValue
        set(newValue) {
            _noPredictions.wrappedValue = newValue
        }
    private var _noPredictions: State<Boolean>
    private var isLoading: Boolean
        get() = _isLoading.wrappedValue
        set(newValue) {
            _isLoading.wrappedValue = newValue
        }
    private var _isLoading: State<Boolean>

    /**
     * The defaults start with empty data and isLoading true, so the first render shows the
     * progress view. The privatep parameter only tells this constructor apart from the public
     * no-argument one, which calls it with every default.
     */
    private constructor(stops: Array<MartaRouterV6.GetAllTrainStopsOutputType.Stops> = arrayOf(), arrivalUpdates: Array<MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates> = arrayOf(), arrivalUpdatesMap: Dictionary<String, Array<MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates>> = dictionaryOf(), searchText: String = "", timer: Timer? = null, noPredictions: Boolean = false, isLoading: Boolean = true, privatep: Nothing? = null) {
        this._stops = State(stops.sref())
        this._arrivalUpdates = State(arrivalUpdates.sref())
        this._arrivalUpdatesMap = State(arrivalUpdatesMap.sref())
        this._searchText = State(searchText)
        this._timer = State(timer)
        this._noPredictions = State(noPredictions)
        this._isLoading = State(isLoading)
    }

    constructor(): this(privatep = null) {
    }

    /**
     * Replaces the updates and rebuilds the map from an empty dictionary, so a station missing
     * from the latest fetch drops out. For example, updates for stations A, B, A give A with the
     * first and third updates and B with the second. isLoading is cleared here, so the progress
     * view stays until arrivals have loaded.
     */
    internal suspend fun getAllTrainArrivalUpdates(): Unit = Async.run l@{
        arrivalUpdates = TrainArrivalUpdateFetcher.getAllTrainArrivalUpdates()
        arrivalUpdatesMap = dictionaryOf()

        for (update in arrivalUpdates.sref()) {
            // The default closure yields an empty array for a station not seen yet in this pass.
            var updatesForStation = arrivalUpdatesMap[update.station, { arrayOf() }].sref()
            updatesForStation.append(update)
            // Writing the array back is what stores the append in the map.
            arrivalUpdatesMap[update.station] = updatesForStation.sref()
        }
        // noPredictions is true when the fetch returns no updates at all.
        noPredictions = arrivalUpdates.isEmpty()
        isLoading = false
        return@l
    }

    /**
     * On failure the error is logged and stops becomes empty, so the list shows no stale rows.
     * isLoading is left to the arrival fetch.
     */
    internal suspend fun getAllTrainStops(): Unit = Async.run l@{
        try {
            stops = MartaAPI.client.getAllTrainStops().stops
        } catch (err: Throwable) {
            _log("error fetching all train stops: " + err.aserror())
            stops = arrayOf()
            return@l
        }
    }

    internal val filteredStops: Array<MartaRouterV6.GetAllTrainStopsOutputType.Stops>
        get() {
            // An empty search returns every stop unfiltered.
            if (searchText.count == 0) {
                return stops
            }
            // Case-insensitive substring match on the name: a search for "CENT" keeps a stop named
            // "Central".
            return stops.filter({ s: MartaRouterV6.GetAllTrainStopsOutputType.Stops -> s.name.lowercased().contains(searchText.lowercased()) })
        }

    @Composable
    override fun ComposeContent(composectx: ComposeContext) {
        // Each rememberSaveable keeps its State across recompositions, using the context's saver,
        // and the field is then pointed at the remembered instance. This must all happen before
        // super.ComposeContent renders body, or body would read fresh defaults.
        val rememberedstops by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Array<MartaRouterV6.GetAllTrainStopsOutputType.Stops>>, Any>) { mutableStateOf(_stops) }
        _stops = rememberedstops
        val rememberedarrivalUpdates by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Array<MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates>>, Any>) { mutableStateOf(_arrivalUpdates) }
        _arrivalUpdates = rememberedarrivalUpdates
        val rememberedarrivalUpdatesMap by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Dictionary<String, Array<MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates>>>, Any>) { mutableStateOf(_arrivalUpdatesMap) }
        _arrivalUpdatesMap = rememberedarrivalUpdatesMap
        val rememberedsearchText by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<String>, Any>) { mutableStateOf(_searchText) }
        _searchText = rememberedsearchText
        val rememberedtimer by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Timer?>, Any>) { mutableStateOf(_timer) }
        _timer = rememberedtimer
        val rememberednoPredictions by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Boolean>, Any>) { mutableStateOf(_noPredictions) }
        _noPredictions = rememberednoPredictions
        val rememberedisLoading by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Boolean>, Any>) { mutableStateOf(_isLoading) }
        _isLoading = rememberedisLoading
        // isShown is remembered too, so the guard in setupTimer reads the value set by onAppear or
        // onDisappear.
        val rememberedisShown by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Boolean>, Any>) { mutableStateOf(_isShown) }
        _isShown = rememberedisShown

        super.ComposeContent(composectx)
    }

    // Refreshes the arrival updates every 18 seconds while the view is shown
    private fun setupTimer() {
        // This guard keeps a repeated onAppear from starting a second repeating timer, and a view
        // that has disappeared from starting one.
        if (timer == null && isShown) {
            // Fires every 18 seconds and repeats. Each tick starts its own detached task without
            // waiting for the previous one, so a slow fetch can still be running when the next
            // starts.
            timer = Timer.scheduledTimer(18.0, true) { t ->
                Task.detached { -> getAllTrainArrivalUpdates() }
            }
        }
    }

    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            val searchTextBinding = Binding({ -> _searchText.wrappedValue }, { it -> _searchText.wrappedValue = it })
            // The modifiers below title the screen, bind the search field and add pull-to-refresh,
            // which reloads only the arrival updates, not the stops.
            Group { ->
                ComposeBuilder { composectx: ComposeContext ->
                    if (isLoading) {
                        ProgressView().Compose(composectx)
                    } else {
                        // Rows are identified by stop name, so stops sharing a name share one
                        // identity.
                        List { ->
                            ComposeBuilder { composectx: ComposeContext ->
                                ForEach(filteredStops, id = { it.name }) { stop ->
                                    ComposeBuilder { composectx: ComposeContext ->
                                        Text(verbatim = stop.name).Compose(composectx)
                                        ComposeResult.ok
                                    }
                                }.Compose(composectx)
                                ComposeResult.ok
                            }
                        }.Compose(composectx)
                    }
                    ComposeResult.ok
                }
            }
            .navigationTitle(LocalizedStringKey("All Train Stations"))
            .searchable(text = searchTextBinding)
            .refreshable { -> getAllTrainArrivalUpdates() }
            .onAppear { ->
                var deferaction_0: (() -> Unit)? = null
                // The analytics closure is stored first and run in finally, so it runs after the
                // rest of onAppear even if a step throws.
                try {
                    deferaction_0 = {
                        Analytics.send("app_AllTrainStations")
                    }
                    // Set before the task starts, so setupTimer's guard passes when the fetches
                    // finish, unless onDisappear has cleared it by then.
                    isShown = true
                    // Both fetches run one after the other in a single detached task, so onAppear
                    // returns at once.
                    Task.detached { ->
                        getAllTrainStops()
                        // Runs after the stops are loaded or emptied, so the list appears with
                        // stops already in place.
                        getAllTrainArrivalUpdates()
                        // The timer is set up only after the first fetches return, whether they
                        // succeeded or failed.
                        setupTimer()
                    }
                } finally {
                    deferaction_0?.invoke()
                }
            }
            .onDisappear { ->
                isShown = false
                // Invalidating stops further ticks, and setting the field to null lets the next
                // onAppear build a new timer.
                timer?.invalidate()
                timer = null
                _log("invalidated timer")
            }
            .Compose(composectx)
        }
    }
}
