/*
 * Keeps per-route state for four train routes, keyed by the ids in trainRouteIds, and fills it
 * from MartaAPI.client: route records, then shapes, stops and train locations for each id, one
 * request at a time. The shape data also sets the map region: shapeRect finds a bounding box, and
 * shapeCenter and shapeSpan are built from it. Offsets, anchors and direction names are applied
 * when positions and labels are worked out. A repeating timer can run only while isShown is true,
 * and onDisappear stops it. All four State-backed fields are swapped for remembered instances in
 * ComposeContent, so their values persist across recompositions.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

import skip.lib.*
import skip.lib.Array

import skip.foundation.*
import skip.ui.*

class SkipAllTrainRouteMapView: View {

    /// Per-route (lat, lon) offset added to the route shape coordinates.
    internal val latlonAdj: Dictionary<Int, Tuple2<Double, Double>> = dictionaryOf(
        Tuple2(23704, Tuple2(0.0, -0.0005)),
        Tuple2(23702, Tuple2(0.0, 0.0005)),
        Tuple2(23703, Tuple2(0.0005, 0.0)),
        Tuple2(23701, Tuple2(-0.0005, 0.0))
    )
    // Keyed by route id, then by vehicle direction id.
    internal val vehicleLatLonAdj: Dictionary<Int, Dictionary<Int, Tuple2<Double, Double>>> = dictionaryOf()

    // For each route, the anchor point used for direction ids 0 and 1. Routes 23704 and 23702 use
    // leading and trailing, and 23703 and 23701 use top and bottom.
    internal val vehicleAnnotationAnchor: Dictionary<Int, Dictionary<Int, UnitPoint>> = dictionaryOf(
        Tuple2(23704, dictionaryOf(
            Tuple2(0, UnitPoint.leading),
            Tuple2(1, UnitPoint.trailing)
        )),
        Tuple2(23702, dictionaryOf(
            Tuple2(0, UnitPoint.leading),
            Tuple2(1, UnitPoint.trailing)
        )),
        Tuple2(23703, dictionaryOf(
            Tuple2(0, UnitPoint.top),
            Tuple2(1, UnitPoint.bottom)
        )),
        Tuple2(23701, dictionaryOf(
            Tuple2(0, UnitPoint.top),
            Tuple2(1, UnitPoint.bottom)
        ))
    )

    // The same anchors as unit fractions (x, y), paired entry for entry with
    // vehicleAnnotationAnchor. For example, leading is (0.0, 0.5) and bottom is (0.5, 1.0). An
    // edit to one table should be matched in the other.
    internal val vehicleAnnotationAnchorOffset: Dictionary<Int, Dictionary<Int, Array<Double>>> = dictionaryOf(
        Tuple2(23704, dictionaryOf(
            Tuple2(0, arrayOf(0.0, 0.5)),
            Tuple2(1, arrayOf(1.0, 0.5))
        )),
        Tuple2(23702, dictionaryOf(
            Tuple2(0, arrayOf(0.0, 0.5)),
            Tuple2(1, arrayOf(1.0, 0.5))
        )),
        Tuple2(23703, dictionaryOf(
            Tuple2(0, arrayOf(0.5, 0.0)),
            Tuple2(1, arrayOf(0.5, 1.0))
        )),
        Tuple2(23701, dictionaryOf(
            Tuple2(0, arrayOf(0.5, 0.0)),
            Tuple2(1, arrayOf(0.5, 1.0))
        ))
    )

    // Sets which routes are seeded, fetched and measured, and the order of their requests. An id
    // that is not listed here is never fetched.
    internal val trainRouteIds: Array<Int> = arrayOf(23701, 23702, 23703, 23704)

    // Reads and writes go through the State in _trainInfos, and ComposeContent replaces that State
    // with a remembered one.
    internal var trainInfos: Dictionary<Int, TrainMapInfo>
        get() = _trainInfos.wrappedValue.sref({ this.trainInfos = it })
        set(newValue) {
            _trainInfos.wrappedValue = newValue.sref()
        }
    private var _trainInfos: State<Dictionary<Int, TrainMapInfo>> = State(dictionaryOf())

    internal var selectedStop: MartaRouterV6.GetStopsOutputType.Stops?
        get() = _selectedStop.wrappedValue.sref({ this.selectedStop = it })
        set(newValue) {
            _selectedStop.wrappedValue = newValue.sref()
        }
    private var _selectedStop: State<MartaRouterV6.GetStopsOutputType.Stops?> = State(null)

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
    private var _isShown: State<Boolean> = State(false)

    // Creates one TrainMapInfo per route id up front. The fetch methods write through
    // trainInfos[id]?., so an id with no entry would have its results dropped without any error.
    constructor() {
        val infos: Dictionary<Int, TrainMapInfo> = dictionaryOf()
        for (id in trainRouteIds.sref()) {
            infos[id] = TrainMapInfo(id)
        }
        this._trainInfos = State(infos)
        print(trainInfos)
    }

    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            VStack { ->
                ComposeBuilder { composectx: ComposeContext ->
                    TrainRouteMapContent(this)(composectx)
                }
            }
            .navigationTitle(LocalizedStringKey("All Trains"))
            .navigationBarTitleDisplayMode(NavigationBarItem.TitleDisplayMode.inline)
            .onAppear {
                // Analytics is sent once the task has been started
                val deferaction = { Analytics.send("app_AllTrainsMapView") }
                try {
                    isShown = true
                    // Runs the loader as a detached task, so onAppear returns at once and the
                    // analytics call does not wait for any network request.
                    Task.detached {
                        TrainRouteLoader(this)()
                    }
                } finally {
                    deferaction()
                }
            }
            .onDisappear {
                // isShown is cleared first, so a setupTimer call that comes after this creates no
                // timer. The timer is then invalidated and set to null, so a later appearance can
                // schedule a new one.
                isShown = false
                timer?.invalidate()
                timer = null
                print("invalidated timer")
            }
            .sheet(isPresented = Binding({ selectedStop != null }, { it ->
                if (!it) {
                    selectedStop = null
                }
            }), content = { ->
                ComposeBuilder { composectx: ComposeContext ->
                    TrainStopSheetHost(this)(composectx)
                }
            })
            .Compose(composectx)
        }
    }

    @Composable
    @Suppress("UNCHECKED_CAST")
    override fun ComposeContent(composectx: ComposeContext) {
        // On the first composition this stores the State the constructor built. On later
        // compositions the remembered State replaces the new instance, so the seeded dictionary
        // and fetched data carry over.
        val rememberedtrainInfos by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Dictionary<Int, TrainMapInfo>>, Any>) { mutableStateOf(_trainInfos) }
        _trainInfos = rememberedtrainInfos

        val rememberedselectedStop by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<MartaRouterV6.GetStopsOutputType.Stops?>, Any>) { mutableStateOf(_selectedStop) }
        _selectedStop = rememberedselectedStop

        val rememberedtimer by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Timer?>, Any>) { mutableStateOf(_timer) }
        _timer = rememberedtimer

        val rememberedisShown by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Boolean>, Any>) { mutableStateOf(_isShown) }
        _isShown = rememberedisShown

        super.ComposeContent(composectx)
    }

    // If directionNames has an entry at the index, that name is returned. For example, dir 1.0
    // with ["North", "South"] gives "South". If there is no entry, fixed names are used: 0 gives
    // "Inbound", 1 gives "Outbound", and anything else gives "Unknown".
    internal fun directionName(dir: Double, directionNames: Array<String>): String {
        val int_dir = Int(dir)
        if (directionNames.count >= int_dir + 1) {
            return directionNames[int_dir]
        }
        return when (int_dir) {
            0 -> "Inbound"
            1 -> "Outbound"
            else -> "Unknown"
        }
    }

    // Since vehicleLatLonAdj starts empty, the lookup falls back to (0, 0), and the train's
    // position is returned unchanged unless an entry is added.
    internal fun adjustedVehicleLocation(routeId: Int, v: MartaRouterV6.GetTrainLocationsOutputType.Trains): JCLocationCoordinate2D {
        val adj = vehicleLatLonAdj[routeId]?.get(Int(v.directionId)) ?: Tuple2(0, 0)
        return JCLocationCoordinate2D(latitude = v.lat + Double(adj.element0), longitude = v.lon + Double(adj.element1))
    }

    internal suspend fun getRoutes(): Unit = Async.run {
        // A failed route fetch is only printed. Shapes, stops and locations are still requested
        // afterwards, in that order.
        try {
            val routes = MartaAPI.client.getRoutes(MartaRouterV6.GetRoutesInputType(arrayOf(1.0)))

            for (route in routes.routes.sref()) {
                // Route ids with no seeded entry are skipped.
                trainInfos[Int(route.id)]?.route = route
            }
        } catch (error: Throwable) {
            print("error getting train route")
            print(error.aserror())
        }

        getShapes()
        getStops()
        getVehicleLocations()
    }

    internal suspend fun getShapes(): Unit = Async.run {
        for (shapeId in trainRouteIds.sref()) {
            // reset the array
            trainInfos[shapeId]?.shapes?.removeAll()

            try {
                val response = MartaAPI.client.getRouteShapes(MartaRouterV6.GetRouteShapesInputType(Double(shapeId), Double(-1), Double(-1)))
                trainInfos[shapeId]?.shapes = response.shapes
                print(response.shapes[0].shapes.count)

                print("fetched shapes")
            } catch (error: Throwable) {
                print(error.aserror())
            }
        }
    }

    internal suspend fun getStops(): Unit = Async.run {
        for (shapeId in trainRouteIds.sref()) {
            // reset the array
            trainInfos[shapeId]?.stops?.removeAll()

            // Each route has its own try block, so one failed request does not stop the routes
            // after it.
            try {
                val response = MartaAPI.client.getStops(MartaRouterV6.GetStopsInputType(Double(shapeId), Double(0), Double(-1)))
                trainInfos[shapeId]?.stops = response.stops

                print("fetched stops")
            } catch (error: Throwable) {
                print(error.aserror())
            }
        }
    }

    internal suspend fun getVehicleLocations(): Unit = Async.run {
        for (shapeId in trainRouteIds.sref()) {
            try {
                val response = MartaAPI.client.getTrainLocations(MartaRouterV6.GetTrainLocationsInputType(Double(shapeId)))
                // There is no clearing step here, so a failed request keeps the previous locations
                // for that route.
                trainInfos[shapeId]?.trainLocations = response.trains
                print("fetched train locations")
                print(trainInfos[shapeId]?.trainLocations as Any)
            } catch (error: Throwable) {
                print(error.aserror())
            }
        }
    }

    // Only the first shape list for the route is used, with the latlonAdj offset added. For
    // example, for route 23702 each longitude gains 0.0005. The result is empty if no shapes are
    // loaded.
    internal fun shapeCoords(routeId: Int): Array<JCLocationCoordinate2D> {
        var coordsArray: Array<JCLocationCoordinate2D> = arrayOf()

        val shapeList = trainInfos[routeId]?.shapes.sref()
        if (shapeList != null && shapeList.count > 0) {
            val adj = latlonAdj[routeId] ?: Tuple2(0, 0)
            coordsArray.append(contentsOf = shapeList[0].shapes.map { s ->
                JCLocationCoordinate2D(latitude = s.lat + Double(adj.element0), longitude = s.lon + Double(adj.element1))
            })
        }

        return coordsArray.sref()
    }

    // Falls back to a fixed rectangle around Atlanta if no shapes are loaded for the trains.
    internal fun shapeRect(): Tuple2<JCLocationCoordinate2D, JCLocationCoordinate2D> {
        val spareRect = Tuple2(JCLocationCoordinate2D(latitude = 33.6422465, longitude = -84.3931172), JCLocationCoordinate2D(latitude = 33.8422465, longitude = -84.3931172))

        // The ±1000 starting values lie outside any valid latitude or longitude, so the first
        // point replaces them.
        var min = JCLocationCoordinate2D(latitude = 1000.0, longitude = 1000.0)
        var max = JCLocationCoordinate2D(latitude = -1000.0, longitude = -1000.0)
        var shapesFound = false

        for (trainInt in trainRouteIds.sref()) {
            val shapeList = trainInfos[trainInt]?.shapes.sref()

            if (shapeList == null) {
                continue
            }

            // Only the first shape of each route counts, and the latlonAdj offsets are not applied
            // here. A route with an empty shape list does not set shapesFound.
            if (shapeList.count > 0) {
                for (s in shapeList[0].shapes.sref()) {
                    if (s.lat < min.latitude) {
                        min.latitude = s.lat
                    }
                    if (s.lon < min.longitude) {
                        min.longitude = s.lon
                    }

                    if (s.lat > max.latitude) {
                        max.latitude = s.lat
                    }
                    if (s.lon > max.longitude) {
                        max.longitude = s.lon
                    }
                }
                shapesFound = true
            }
        }

        if (!shapesFound) {
            return spareRect.sref()
        }
        return Tuple2(min.sref(), max.sref()).sref()
    }

    internal fun shapeCenter(): JCLocationCoordinate2D {
        val rect = shapeRect()
        // Midpoint of the two corners. For example, latitudes 33.6 and 33.9 give 33.75.
        return JCLocationCoordinate2D(latitude = (rect.element1.latitude + rect.element0.latitude) / 2.0, longitude = (rect.element1.longitude + rect.element0.longitude) / 2.0).sref()
    }

    internal fun shapeSpan(): JCCoordinateSpan {
        val rect = shapeRect()
        // Adds 0.05 of padding on each axis. With the fallback rectangle, the span is 0.2 + 0.05 =
        // 0.25 for latitude and 0 + 0.05 = 0.05 for longitude.
        return JCCoordinateSpan(abs(rect.element1.latitude - rect.element0.latitude) + 0.05, abs(rect.element1.longitude - rect.element0.longitude) + 0.05).sref()
    }

    internal fun indicatorRotationDegrees(direction: Double, directionNames: Array<String>): Double {
        // There is no fallback here, unlike directionName, so direction must be a valid index into
        // directionNames. Names not in the list, such as northbound, give 0.
        val direction = directionNames[Int(direction)]
        return when (direction) {
            "Eastbound" -> 90.0
            "Southbound" -> 180.0
            "Westbound" -> 270.0
            else -> 0.0
        }
    }

    internal fun stopString(stop: MartaRouterV6.GetStopsOutputType.Stops): String {

        var returnString = ""

        // Splits the name at each "@", trims each part and joins the parts with a newline before
        // "@ ". For example, "A @ B" becomes "A\n@ B".
        returnString = stop.name.components("@").map { s ->
            s.trimmingCharacters(CharacterSet.whitespacesAndNewlines) }.joined("\n@ ")

        return returnString
    }

    internal fun setupTimer() {
        // Only one timer exists at a time. Every 18 seconds it refreshes locations only, and a
        // tick does not wait for the previous fetch. A view that has disappeared starts none.
        if (timer == null && isShown) {
            // The timer repeats. Each tick starts a detached poller task, and nothing ties that
            // task to the timer's lifetime.
            timer = Timer.scheduledTimer(18.0, true) { t ->
                Task.detached {
                    TrainLocationPoller(this)()
                }
            }
        }
    }
}
