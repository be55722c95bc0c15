/*
 * Shows live arrivals for one stop of a route in one direction, either as a full-screen list or as
 * a compact header. On appear it marks itself shown and fetches once in a detached task. It then
 * starts a 59-second repeating timer that fetches again. On disappear it clears the flag and
 * invalidates and drops the timer. getVehicleUpdates picks train or bus endpoints by route.type
 * and stores the results in State-backed fields. ComposeContent swaps those fields for remembered
 * copies before the body is built, and StopViewBodyContent renders them.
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
import skip.lib.Double
import skip.lib.Int
import skip.lib.String
import skip.lib.Task
import skip.lib.Tuple2
import skip.lib.aserror
import skip.lib.arrayOf
import skip.lib.dictionaryOf
import skip.lib.print
import skip.lib.sref
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.Group
import skip.ui.State
import skip.ui.View

// MARK: - StopView

/**
 * Details for a stop on a route.
 */
class StopView: View  {
    internal val route: MartaRouterV6.GetRoutesOutputType.Routes
    /**
     * Index into route.directionNames; it is also sent to every update endpoint, converted to a
     * Double.
     */
    internal val direction: Int
    internal val stop: MartaRouterV6.GetStopsOutputType.Stops
    private var timer: Timer?
        get() = _timer.wrappedValue
        set(newValue) {
            _timer.wrappedValue = newValue
        }
    /**
     * Held in State so that rememberSaveable in ComposeContent keeps one timer across
     * recompositions; null means no timer is scheduled.
     */
    private var _timer: State<Timer?> = State(null)
    // Whether the view is on screen, so a fetch that returns after it has gone starts no timer
    private var isShown: Boolean
        get() = _isShown.wrappedValue
        set(newValue) {
            _isShown.wrappedValue = newValue
        }
    private var _isShown: State<Boolean> = State(false)
    internal var showTSAModal: Boolean
        get() = _showTSAModal.wrappedValue
        set(newValue) {
            _showTSAModal.wrappedValue = newValue
        }
    /**
     * Internal rather than private because the sheet Binding in StopViewBodyContent reads and
     * writes this State directly.
     */
    internal var _showTSAModal: State<Boolean>
    private var directionName: String
        get() = _directionName.wrappedValue
        set(newValue) {
            _directionName.wrappedValue = newValue
        }
    private var _directionName: State<String>
    /**
     * The getter gives sref a closure that assigns back through this setter, which is how in-place
     * changes to the array reach the State.
     */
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

    /**
     * Chooses between the list layout (full) and the header layouts (compact) in
     * StopViewBodyContent, and decides whether the analytics signal is sent on appear.
     */
    internal val mode: StopViewMode

    // Falls back to a generic name when the route has none for this direction
    internal val directionNameVar: String
        get() {
            // Example: with two directionNames and direction 1, the second name is returned; with
            // no names, direction 1 gives "Outbound" and direction 2 gives an empty string.
            if (this.direction < route.directionNames.count) {
                return route.directionNames[this.direction]
            }
            when (this.direction) {
                0 -> return "Inbound"
                1 -> return "Outbound"
                else -> return ""
            }
        }

    internal fun setupTimer() {
        // The null check keeps repeated onAppear calls from stacking several repeating timers, and
        // a view that has disappeared from starting one.
        if (timer == null && this.isShown) {
            // Each tick launches a detached task because getVehicleUpdates is a suspend function
            // and the timer callback is a plain closure.
            timer = Timer.scheduledTimer(timeInterval = 59.0, repeats = true) { t ->
                Task.detached { this.getVehicleUpdates() }
            }
        }
    }

    /**
     * Public entry point; passing privatep = null selects the private constructor below, whose
     * remaining parameters default the state.
     */
    constructor(route: MartaRouterV6.GetRoutesOutputType.Routes, direction: Int, stop: MartaRouterV6.GetStopsOutputType.Stops, mode: StopViewMode): this(route = route, direction = direction, stop = stop, mode = mode, privatep = null) {
    }

    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            Group {
                ComposeBuilder(StopViewBodyContent(this))
            }.conditionalNavigationTitle("Stop", this.mode == StopViewMode.full).onAppear {
                // Stands in for a deferred block: the closure is assigned first and invoked in
                // finally, so analytics runs after the flag is set and the task is launched, even
                // if either step throws.
                var deferaction_0: (() -> Unit)? = null
                try {
                    // Sent once the update task has been started
                    deferaction_0 = {
                        if (this.mode == StopViewMode.full) {
                            Analytics.send(signal = "app_StopView", parameters = dictionaryOf(Tuple2("route", this.route.shortName), Tuple2("stopId", String(Int(this.stop.id)))))
                        }
                    }
                    // Must be set before the task starts, because setupTimer inside that task
                    // schedules nothing while isShown is false.
                    this.isShown = true
                    Task.detached {
                        // Fetching before setupTimer makes the first data arrive at once instead
                        // of after the first 59-second interval.
                        this.getVehicleUpdates()
                        this.setupTimer()
                    }
                } finally {
                    deferaction_0?.invoke()
                }
            }.onDisappear {
                this.isShown = false
                this.timer?.invalidate()
                // Setting it to null lets the next onAppear pass setupTimer's null check and
                // schedule a fresh timer.
                this.timer = null
                _log("invalidated timer")
            }.Compose(composectx)
        }
    }

    @Composable
    override fun ComposeContent(composectx: ComposeContext) {
        // Each backing State is replaced by the one rememberSaveable keeps, saved through
        // composectx.stateSaver, so values survive recomposition and saved-state restore; the
        // first composition seeds it from the constructor value.
        val rememberedshowTSAModal by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Boolean>, Any>) { mutableStateOf(_showTSAModal) }
        _showTSAModal = rememberedshowTSAModal

        val remembereddirectionName by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<String>, Any>) { mutableStateOf(_directionName) }
        _directionName = remembereddirectionName

        val rememberedtrainUpdates by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Array<MartaRouterV6.GetTrainUpdatesOutputType.Updates>>, Any>) { mutableStateOf(_trainUpdates) }
        _trainUpdates = rememberedtrainUpdates

        val rememberedbusUpdates by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Array<MartaRouterV6.GetBusArrivalUpdatesOutputType.Updates>>, Any>) { mutableStateOf(_busUpdates) }
        _busUpdates = rememberedbusUpdates

        val rememberedbusTimetableUpdates by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Array<MartaRouterV6.GetBusTimetableArrivalUpdatesOutputType.Updates>>, Any>) { mutableStateOf(_busTimetableUpdates) }
        _busTimetableUpdates = rememberedbusTimetableUpdates

        val rememberedtimer by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Timer?>, Any>) { mutableStateOf(_timer) }
        _timer = rememberedtimer

        val rememberedisShown by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Boolean>, Any>) { mutableStateOf(_isShown) }
        _isShown = rememberedisShown

        // Runs only after every swap because the body reads these fields.
        super.ComposeContent(composectx)
    }

    /**
     * A route.type of 1 fetches train updates, and 3 or 0 fetch both bus arrivals and the bus
     * timetable; any other type fetches nothing and leaves the arrays as they are.
     */
    internal suspend fun getVehicleUpdates() {
        Async.run {
            if (this.route.type == Double(1)) {
                try {
                    this.trainUpdates = MartaAPI.client.getTrainUpdates(input = MartaRouterV6.GetTrainUpdatesInputType(this.route.shortName, direction = Double(this.direction))).updates
                    _log("fetched train updates")
                } catch (error: Throwable) {
                    // A failed call only prints the error, so the previous array stays in place.
                    print(error.aserror())
                }
            } else if (this.route.type == Double(3) || this.route.type == Double(0)) {
                try {
                    this.busUpdates = MartaAPI.client.getBusArrivalUpdates(input = MartaRouterV6.GetBusArrivalUpdatesInputType(this.route.id.toDouble(), direction = Double(this.direction), stopId = this.stop.id)).updates
                    _log("fetched bus arrival updates")
                } catch (error: Throwable) {
                    print(error.aserror())
                }
                // A separate try block lets timetable data load even when the arrival call fails,
                // and the other way round.
                try {
                    this.busTimetableUpdates = MartaAPI.client.getBusTimetableArrivalUpdates(input = MartaRouterV6.GetBusTimetableArrivalUpdatesInputType(this.route.id.toDouble(), direction = Double(this.direction), serviceId = -1.0, stopId = this.stop.id)).updates
                    _log("fetched bus timetable updates")
                } catch (error: Throwable) {
                    print(error.aserror())
                }
            }
        }
    }

    /**
     * Empties all three arrays whatever the route type, each through its getter's write-back
     * closure.
     */
    internal fun resetVehicleUpdates() {
        this.trainUpdates.removeAll()
        this.busUpdates.removeAll()
        this.busTimetableUpdates.removeAll()
    }

    /**
     * privatep only makes this signature differ from the public constructor; the defaults are
     * false, " ", empty arrays and no timer.
     */
    private constructor(route: MartaRouterV6.GetRoutesOutputType.Routes, direction: Int, stop: MartaRouterV6.GetStopsOutputType.Stops, mode: StopViewMode, showTSAModal: Boolean = false, directionName: String = " ", trainUpdates: Array<MartaRouterV6.GetTrainUpdatesOutputType.Updates> = arrayOf(), busUpdates: Array<MartaRouterV6.GetBusArrivalUpdatesOutputType.Updates> = arrayOf(), busTimetableUpdates: Array<MartaRouterV6.GetBusTimetableArrivalUpdatesOutputType.Updates> = arrayOf(), timer: Timer? = null, privatep: Nothing? = null) {
        this.route = route.sref()
        this.direction = direction
        this.stop = stop.sref()
        this.mode = mode
        this._showTSAModal = State(showTSAModal)
        this._directionName = State(directionName)
        this._trainUpdates = State(trainUpdates.sref())
        this._busUpdates = State(busUpdates.sref())
        this._busTimetableUpdates = State(busTimetableUpdates.sref())
        this._timer = State(timer)
    }
}
