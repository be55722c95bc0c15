/*
 * Shows the timetable for one stop on one route and direction, listing its stop times and marking
 * cancelled trips. When the view appears, body starts a detached task that loads stop times
 * through MartaAPI.client and then this route's cancellations from a BusCancellationsFetcher. A
 * change to the stored service id reloads stop times only. Fetched data lives in State holders,
 * which ComposeContent swaps for remembered copies before each composition. Row rendering is
 * handed to StopTimetableViewContent, which receives this view.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import skip.foundation.CharacterSet
import skip.foundation.components
import skip.foundation.trimmingCharacters
import skip.lib.Array
import skip.lib.Async
import skip.lib.Double
import skip.lib.Task
import skip.lib.Tuple2
import skip.lib.aserror
import skip.lib.arrayOf
import skip.lib.dictionaryOf
import skip.lib.joined
import skip.lib.print
import skip.lib.sref
import skip.ui.AppStorage
import skip.ui.Bindable
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.List
import skip.ui.ListStyle
import skip.ui.LocalizedStringKey
import skip.ui.State
import skip.ui.View

class StopTimetableView : View {
    internal val route: MartaRouterV6.GetRoutesOutputType.Routes
    internal val direction: Int
    internal val stop: MartaRouterV6.GetStopsOutputType.Stops

    /**
     * Backed by _stopTimes. The getter's sref callback assigns a changed copy back through the
     * setter, so an in-place mutation such as removeAll in getStopTimesForStop reaches the state.
     */
    internal var stopTimes: Array<MartaRouterV6.GetStopTimesForStopOutputType.StopTimes>
        get() = _stopTimes.wrappedValue.sref({ this.stopTimes = it })
        private set(newValue) {
            _stopTimes.wrappedValue = newValue.sref()
        }
    private var _stopTimes: State<Array<MartaRouterV6.GetStopTimesForStopOutputType.StopTimes>>

    internal var directionName: String
        get() = _directionName.wrappedValue
        private set(newValue) {
            _directionName.wrappedValue = newValue
        }
    private var _directionName: State<String>

    private var cancellationFetcher: BusCancellationsFetcher
        get() = _cancellationFetcher.wrappedValue
        set(newValue) {
            _cancellationFetcher.wrappedValue = newValue
        }
    private var _cancellationFetcher: Bindable<BusCancellationsFetcher>

    private var cancellation: MartaRouterV6.GetBusCancellationsOutputType.Cancellations?
        get() = _cancellation.wrappedValue.sref({ this.cancellation = it })
        set(newValue) {
            _cancellation.wrappedValue = newValue.sref()
        }
    private var _cancellation: State<MartaRouterV6.GetBusCancellationsOutputType.Cancellations?> = State(null)

    internal var cancelledTripIds: Array<Double>
        get() = _cancelledTripIds.wrappedValue.sref({ this.cancelledTripIds = it })
        private set(newValue) {
            _cancelledTripIds.wrappedValue = newValue.sref()
        }
    private var _cancelledTripIds: State<Array<Double>>

    private var serviceId: Double
        get() = _serviceId.wrappedValue
        set(newValue) {
            _serviceId.wrappedValue = newValue
        }
    /**
     * Stored under the key "serviceId", with 5.0 when nothing is stored yet. Unlike the other
     * backing holders, this value is kept outside the view, is sent with every stop-times request,
     * and makes body refetch when it changes.
     */
    internal var _serviceId: AppStorage<Double>

    /**
     * Holds the initial value of every state field. The trailing privatep parameter keeps this
     * signature distinct from the public three-argument constructor, which leaves everything
     * except route, direction and stop at these defaults.
     */
    private constructor(
        route: MartaRouterV6.GetRoutesOutputType.Routes,
        direction: Int,
        stop: MartaRouterV6.GetStopsOutputType.Stops,
        stopTimes: Array<MartaRouterV6.GetStopTimesForStopOutputType.StopTimes> = arrayOf(),
        directionName: String = " ",
        cancellationFetcher: BusCancellationsFetcher = BusCancellationsFetcher.shared,
        cancellation: MartaRouterV6.GetBusCancellationsOutputType.Cancellations? = null,
        cancelledTripIds: Array<Double> = arrayOf(),
        serviceId: Double = 5.0,
        @Suppress("UNUSED_PARAMETER") privatep: Nothing? = null
    ) {
        this.route = route.sref()
        this.direction = direction
        this.stop = stop.sref()
        this._stopTimes = State(stopTimes.sref())
        this._directionName = State(directionName)
        this._cancellationFetcher = Bindable(cancellationFetcher)
        this._cancellation = State(cancellation.sref())
        this._cancelledTripIds = State(cancelledTripIds.sref())
        this._serviceId = AppStorage(serviceId, "serviceId")
    }

    constructor(
        route: MartaRouterV6.GetRoutesOutputType.Routes,
        direction: Int,
        stop: MartaRouterV6.GetStopsOutputType.Stops
    ) : this(route = route, direction = direction, stop = stop, privatep = null)

    internal suspend fun getCancellation(): Unit = Async.run {
        // The fetcher's refresh is awaited before its map is read, so the lookup by
        // route.shortName sees the new data. A route with no entry yields null.
        cancellationFetcher.getAllBusCancellations()
        cancellation = cancellationFetcher.busCancellationsMap[route.shortName]
        val currentCancellation = cancellation
        if (currentCancellation != null) {
            // compactMap drops trip times without a tripId. For example, headways holding trip ids
            // [101, none] and [102] give [101.0, 102.0].
            cancelledTripIds = currentCancellation.headways.flatMap { headway -> headway.tripTimes.compactMap { tripTime -> tripTime.tripId } }
        } else {
            // With no cancellation for this route, the list is reset, so ids from an earlier load
            // are not kept.
            cancelledTripIds = arrayOf()
        }
    }

    internal suspend fun getStopTimesForStop(): Unit = Async.run {
        // Clears the old rows first, so while the request runs, or after it fails, no rows from an
        // earlier service id remain.
        stopTimes.removeAll()
        try {
            // direction is converted to Double for the input type. The request combines route id,
            // direction, the stored service id and stop id.
            val response = MartaAPI.client.getStopTimesForStop(MartaRouterV6.GetStopTimesForStopInputType(route.id, Double(direction), serviceId, stop.id))
            stopTimes = response.stopTimes
            directionName = response.directionName
        } catch (error: Throwable) {
            print(error.aserror())
        }
    }

    /**
     * Splits the stop name at each "@", trims each part and rejoins the parts with a line break.
     * For example, "Main St @ Oak Ave" becomes "Main St" and "@ Oak Ave" on two lines. A name
     * without "@" is returned trimmed.
     */
    internal fun stopString(): String =
        stop.name.components("@").map { s -> s.trimmingCharacters(CharacterSet.whitespacesAndNewlines) }.joined("\n@ ")

    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            List {
                ComposeBuilder { composectx: ComposeContext ->
                    StopTimetableViewContent(this).Compose(composectx)
                    ComposeResult.ok
                }
            }
            .listStyle(ListStyle.plain)
            .navigationTitle(LocalizedStringKey("Stop Timetable"))
            .onChange(serviceId) { _, _ ->
                Task.detached {
                    getStopTimesForStop()
                }
            }
            .onAppear {
                Analytics.send("app_TimetableView", dictionaryOf(Tuple2("route", route.shortName)))
                // Stop times are loaded before cancellations inside one detached task, so the two
                // requests run one after the other, not in parallel.
                Task.detached {
                    getStopTimesForStop()
                    getCancellation()
                }
            }
            .Compose(composectx)
        }
    }

    // Keeps the view's state across recompositions.
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun ComposeContent(composectx: ComposeContext) {
        val rememberedstopTimes by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Array<MartaRouterV6.GetStopTimesForStopOutputType.StopTimes>>, Any>) { mutableStateOf(_stopTimes) }
        // Replacing the backing holder with the remembered one makes later setter calls write into
        // state that outlives recomposition. Without this, each recomposition would start again
        // from the constructor defaults.
        _stopTimes = rememberedstopTimes

        val remembereddirectionName by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<String>, Any>) { mutableStateOf(_directionName) }
        _directionName = remembereddirectionName

        val rememberedcancellation by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<MartaRouterV6.GetBusCancellationsOutputType.Cancellations?>, Any>) { mutableStateOf(_cancellation) }
        _cancellation = rememberedcancellation

        val rememberedcancelledTripIds by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Array<Double>>, Any>) { mutableStateOf(_cancelledTripIds) }
        _cancelledTripIds = rememberedcancelledTripIds

        val rememberedserviceId by rememberSaveable(stateSaver = composectx.stateSaver as Saver<AppStorage<Double>, Any>) { mutableStateOf(_serviceId) }
        _serviceId = rememberedserviceId

        // Called only after every holder has been swapped, so body and StopTimetableViewContent
        // read the remembered state.
        super.ComposeContent(composectx)
    }
}
