/*
 * Shows live train arrival predictions for one bookmarked stop by wrapping a TrainStopView. When
 * it appears, it marks itself shown and runs a detached task that fetches every train arrival
 * update, groups the updates by station into a map and then starts a repeating refresh timer. When
 * it disappears, it clears the shown flag and invalidates and drops the timer. ComposeContent
 * replaces each State field with a remembered instance before the body reads them, so the fetched
 * data and the timer survive recomposition.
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
import skip.lib.arrayOf
import skip.lib.dictionaryOf
import skip.lib.sref
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.View

internal class TrainStopBookmarkView: View {
    /**
     * Copied with sref at construction; its name picks which station's arrivals are displayed.
     */
    internal val stop: MartaRouterV6.GetAllTrainStopsOutputType.Stops
    private var _timer: skip.ui.State<Timer?> = skip.ui.State(null)
    // Whether the view is on screen, so a fetch that returns after it has gone starts no timer
    private var _isShown: skip.ui.State<Boolean> = skip.ui.State(false)
    /**
     * Set only from the result of a fetch: true when that fetch returned no updates at all.
     */
    private var _noPredictions: skip.ui.State<Boolean>
    /**
     * Starts true and is set false after the first fetch finishes; no shown code sets it back to
     * true.
     */
    private var _isLoading: skip.ui.State<Boolean>
    private var _arrivalUpdates: skip.ui.State<Array<MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates>>
    /**
     * Keyed by each update's station; each value keeps the updates in the order the fetch returned
     * them.
     */
    private var _arrivalUpdatesMap: skip.ui.State<Dictionary<String, Array<MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates>>>
    private fun getArrivalUpdates(): Array<MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates> = _arrivalUpdates.wrappedValue.sref({ setArrivalUpdates(it) })
    private fun setArrivalUpdates(newValue: Array<MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates>) {
        _arrivalUpdates.wrappedValue = newValue.sref()
    }

    /**
     * Passing the setter to sref is what lets in-place changes to the returned dictionary, like
     * the subscript assignment in getAllTrainArrivalUpdates, write back into the state.
     */
    private fun getArrivalUpdatesMap(): Dictionary<String, Array<MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates>> = _arrivalUpdatesMap.wrappedValue.sref({ setArrivalUpdatesMap(it) })
    private fun setArrivalUpdatesMap(newValue: Dictionary<String, Array<MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates>>) {
        _arrivalUpdatesMap.wrappedValue = newValue.sref()
    }

    private fun getNoPredictions(): Boolean = _noPredictions.wrappedValue
    private fun setNoPredictions(newValue: Boolean) {
        _noPredictions.wrappedValue = newValue
    }

    private fun isLoading(): Boolean = _isLoading.wrappedValue
    private fun setLoading(newValue: Boolean) {
        _isLoading.wrappedValue = newValue
    }

    private fun getTimer(): Timer? = _timer.wrappedValue
    private fun setTimer(newValue: Timer?) {
        _timer.wrappedValue = newValue
    }


    // Refreshes the arrival predictions every 18 seconds while no timer is running
    internal fun setupTimer() {
        // The guard keeps a repeated onAppear from stacking a second repeating timer on top of a
        // running one, and a view that has disappeared from starting one.
        if (getTimer() == null && _isShown.wrappedValue) {
            // The closure ignores its timer argument and starts a fresh detached fetch on each
            // firing, so slow fetches can overlap.
            setTimer(Timer.scheduledTimer(18.0, true, { timer ->
                Task.detached {
                    getAllTrainArrivalUpdates()
                }
            }))
        }
    }

    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            var view: View = TrainStopView(stop, getArrivalUpdatesMap()[stopNameToStation(stop.name), { arrayOf() }], false, noPredictions = getNoPredictions(), loading = isLoading())
            view = view.onAppear {
                // Set before the task starts so that the isShown check in setupTimer can pass once
                // the first fetch returns.
                _isShown.wrappedValue = true
                Task.detached {
                    getAllTrainArrivalUpdates()
                    // Runs only after the first fetch completes, so the first timed refresh comes
                    // 18 seconds after the initial data.
                    setupTimer()
                }
            }
            view = view.onDisappear {
                _isShown.wrappedValue = false
                getTimer()?.invalidate()
                // Resetting to null lets the next onAppear create a new timer through setupTimer's
                // null check.
                setTimer(null)
                _log("invalidated timer")
            }
            view.Compose(composectx)
        }
    }

    @Composable
    override fun ComposeContent(composectx: ComposeContext) {
        // On the first composition rememberSaveable stores the constructor's State. Later
        // compositions hand back that stored instance, which replaces the fresh one.
        val rememberednoPredictions by rememberSaveable(stateSaver = composectx.stateSaver as Saver<skip.ui.State<Boolean>, Any>) { mutableStateOf(_noPredictions) }
        _noPredictions = rememberednoPredictions

        val rememberedisLoading by rememberSaveable(stateSaver = composectx.stateSaver as Saver<skip.ui.State<Boolean>, Any>) { mutableStateOf(_isLoading) }
        _isLoading = rememberedisLoading

        val rememberedarrivalUpdates by rememberSaveable(stateSaver = composectx.stateSaver as Saver<skip.ui.State<Array<MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates>>, Any>) { mutableStateOf(_arrivalUpdates) }
        _arrivalUpdates = rememberedarrivalUpdates

        val rememberedarrivalUpdatesMap by rememberSaveable(stateSaver = composectx.stateSaver as Saver<skip.ui.State<Dictionary<String, Array<MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates>>>, Any>) { mutableStateOf(_arrivalUpdatesMap) }
        _arrivalUpdatesMap = rememberedarrivalUpdatesMap

        val rememberedtimer by rememberSaveable(stateSaver = composectx.stateSaver as Saver<skip.ui.State<Timer?>, Any>) { mutableStateOf(_timer) }
        _timer = rememberedtimer

        val rememberedisShown by rememberSaveable(stateSaver = composectx.stateSaver as Saver<skip.ui.State<Boolean>, Any>) { mutableStateOf(_isShown) }
        _isShown = rememberedisShown

        // Called after every swap so that the body reads the remembered state and not the
        // constructor defaults.
        super.ComposeContent(composectx)
    }

    // The privatep parameter keeps this memberwise constructor distinct from the public one
    private constructor(stop: MartaRouterV6.GetAllTrainStopsOutputType.Stops, noPredictions: Boolean = false, isLoading: Boolean = true, arrivalUpdates: Array<MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates> = arrayOf(), arrivalUpdatesMap: Dictionary<String, Array<MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates>> = dictionaryOf(), timer: Timer? = null, privatep: Nothing? = null) {
        this.stop = stop.sref()
        _timer = skip.ui.State(timer)
        _noPredictions = skip.ui.State(noPredictions)
        _isLoading = skip.ui.State(isLoading)
        _arrivalUpdates = skip.ui.State(arrivalUpdates.sref())
        _arrivalUpdatesMap = skip.ui.State(arrivalUpdatesMap.sref())
    }

    /**
     * Starts with empty data, loading true, no predictions flag false and no timer.
     */
    constructor(stop: MartaRouterV6.GetAllTrainStopsOutputType.Stops): this(stop, privatep = null) {
    }

    internal suspend fun getAllTrainArrivalUpdates() {
        Async.run l@{
        setArrivalUpdates(TrainArrivalUpdateFetcher.Companion.getAllTrainArrivalUpdates())
        // Clearing the map before regrouping removes stations that are not in the new fetch. For
        // example, updates u1 at A, u2 at B and u3 at A give A: [u1, u3] and B: [u2].
        setArrivalUpdatesMap(dictionaryOf())
        for (update in getArrivalUpdates().sref()) {
            val arr = getArrivalUpdatesMap()[update.station, { arrayOf() }].sref()
            arr.append(update)
            getArrivalUpdatesMap()[update.station] = arr.sref()
        }
        // This checks the whole fetch, not this stop's station. A stop with no entries while other
        // stations have some gets an empty list with noPredictions false.
        setNoPredictions(getArrivalUpdates().isEmpty())
        setLoading(false)
    }
    }
}
