/*
 * Shows a train station's arrivals: body places TrainStopViewBodyContent, given this whole view,
 * in a leading-aligned VStack. directionSeparatedUpdates and myBookmarkPrimitive are derived on
 * each read from the constructor values. showTSAModal is held in a State that ComposeContent swaps
 * for a rememberSaveable copy before the body runs, so the sheet's open flag outlives
 * recomposition and saved-state restoration. Separate top-level builder functions compose the
 * header, the TSA button label, the TSA sheet and one direction's group.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import skip.lib.Array
import skip.lib.arrayOf
import skip.lib.sref
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HorizontalAlignment
import skip.ui.State
import skip.ui.VStack
import skip.ui.View

/**
 * A train station's arrival board: the station header, the TSA button at the airport, a status
 * line and one group of arrivals per direction.
 */
internal class TrainStopView: View {
    /**
     * The station whose arrivals are shown and whose bookmark myBookmarkPrimitive builds.
     */
    internal val stop: MartaRouterV6.GetAllTrainStopsOutputType.Stops
    /**
     * This station's arrivals in every direction, in the order given; directionSeparatedUpdates
     * groups them.
     */
    internal val arrivalUpdates: Array<MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates>
    internal val showBookmarkButton: Boolean
    internal val noPredictions: Boolean
    /**
     * Stored from the constructor's loading parameter; it, noPredictions and showBookmarkButton
     * are kept exactly as passed.
     */
    internal val isLoading: Boolean
    /**
     * Reads and writes go through _showTSAModal's wrappedValue, so setting it re-renders whatever
     * reads the flag.
     */
    internal var showTSAModal: Boolean
        get() = _showTSAModal.wrappedValue
        set(newValue) {
            _showTSAModal.wrappedValue = newValue
        }
    /**
     * Starts false and is replaced in ComposeContent by the remembered State, which is why it is a
     * var.
     */
    internal var _showTSAModal: State<Boolean> = State(false)

    constructor(stop: MartaRouterV6.GetAllTrainStopsOutputType.Stops, arrivalUpdates: Array<MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates>, showBookmarkButton: Boolean, noPredictions: Boolean, loading: Boolean) {
        this.stop = stop.sref()
        this.arrivalUpdates = arrivalUpdates.sref()
        this.showBookmarkButton = showBookmarkButton
        this.noPredictions = noPredictions
        this.isLoading = loading
    }

    // The station bookmark; analytics call its type "station"
    internal val myBookmarkPrimitive: BookmarkPrimitive
        get() {
            // Built anew on each read; because equality ignores id and displayOrder, this
            // primitive still matches a stored bookmark for the same station.
            return BookmarkPrimitive(displayOrder = 0, type = BookmarkType.trainArrivals(TrainArrivalsDescriptor(stop)))
        }

    // The updates grouped by direction, the directions in the order they first appear
    internal val directionSeparatedUpdates: Array<Array<TrainArrivalUpdateProtocol>>
        get() {
            // Example: updates with directions N, S, N, E give directions [N, S, E] and groups
            // [[N, N], [S], [E]]; empty arrivalUpdates gives no groups.
            val directions = arrayOf<String>()
            for (update in arrivalUpdates) {
                // The list scan means a direction is added only the first time it appears.
                if (!directions.contains(where = { it -> it == update.direction })) {
                    directions.append(update.direction)
                }
            }
            // Each group keeps the updates' original order; the upcast to
            // TrainArrivalUpdateProtocol matches the element type directionBuilder casts back to.
            return directions.map { direction ->
                arrivalUpdates.filter { it -> it.direction == direction }.map<TrainArrivalUpdateProtocol> { it -> it }
            }
        }

    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            VStack(alignment = HorizontalAlignment.leading) { ->
                ComposeBuilder { composectx: ComposeContext ->
                    TrainStopViewBodyContent(this)(composectx)
                }
            }.Compose(composectx)
        }
    }

    @Composable
    override fun ComposeContent(composectx: ComposeContext) {
        // The saveable is seeded with the current State object, so on later compositions the
        // remembered object is returned instead of the fresh false State a new TrainStopView would
        // bring.
        val rememberedshowTSAModal by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Boolean>, Any>) { mutableStateOf(_showTSAModal) }
        // Reassigning the backing field makes showTSAModal read and write the remembered state.
        _showTSAModal = rememberedshowTSAModal
        // The base ComposeContent renders the body, so it runs after the swap and the body sees
        // the remembered state.
        super.ComposeContent(composectx)
    }
}

// Header of the board: rail icon, station name and bookmark button
@Composable
internal fun stackBuilder(owner: TrainStopView, composectx: ComposeContext): ComposeResult = ComposeBuilder(BookmarkSectionContent(owner)).Compose(composectx)

// Label of the airport's TSA button
@Composable
internal fun tsaModalBuilder(composectx: ComposeContext): ComposeResult = ComposeBuilder(ViewWaitTimesTextContent).Compose(composectx)

// Sheet the TSA button opens: the wait times in their own navigation stack
@Composable
internal fun sheetBuilder(composectx: ComposeContext): ComposeResult = ComposeBuilder(NavigationContent).Compose(composectx)

// One direction's group of arrivals
@Suppress("UNCHECKED_CAST")
@Composable
internal fun directionBuilder(arr: Array<*>, composectx: ComposeContext): ComposeResult = ComposeBuilder(ArrivalsContent(arr as Array<TrainArrivalUpdateProtocol>)).Compose(composectx)
