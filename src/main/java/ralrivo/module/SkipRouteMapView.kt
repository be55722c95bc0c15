/*
 * Shows one transit route as a screen: a hint label for bus routes, the route map, and a sheet for
 * the chosen stop. The route's identity and direction names come in through the constructor, while
 * shapes, stops, vehicle positions and the three selections are held in State so that writes to
 * them recompose the view. On appear, a detached task runs a RouteLoader given this view, and the
 * get* methods fill that state from MartaAPI.client. shapeRect derives a bounding box from the
 * first shape, and shapeCenter and shapeSpan build on it for the map region. ComposeContent must
 * run before body so that each State is swapped for the remembered one.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import skip.foundation.*
import skip.lib.*
import skip.lib.Array
import skip.ui.*

class SkipRouteMapView: View {
    // Read through sref with a write-back closure, so a change made to the returned value is
    // stored again through the setter; written values are passed through sref before landing in
    // the State.
    private var selectedVehicle: MartaRouterV6.GetBusLocationsOutputType.Vehicles?
        get() = _selectedVehicle.wrappedValue.sref({ this.selectedVehicle = it })
        set(newValue) {
            _selectedVehicle.wrappedValue = newValue.sref()
        }
    // Starts as null here, is replaced in the constructor, and is replaced again by the remembered
    // State in ComposeContent.
    private var _selectedVehicle: State<MartaRouterV6.GetBusLocationsOutputType.Vehicles?> = State(null)
    private var selectedTrain: MartaRouterV6.GetTrainLocationsOutputType.Trains?
        get() = _selectedTrain.wrappedValue.sref({ this.selectedTrain = it })
        set(newValue) {
            _selectedTrain.wrappedValue = newValue.sref()
        }
    private var _selectedTrain: State<MartaRouterV6.GetTrainLocationsOutputType.Trains?> = State(null)
    internal var selectedStop: MartaRouterV6.GetStopsOutputType.Stops?
        get() = _selectedStop.wrappedValue.sref({ this.selectedStop = it })
        set(newValue) {
            _selectedStop.wrappedValue = newValue.sref()
        }
    private var _selectedStop: State<MartaRouterV6.GetStopsOutputType.Stops?> = State(null)
    // Chooses the train or bus path in isTrainRoute and getVehicleLocations, and is sent with
    // every fetch request.
    internal val routeId: Int
    internal val route: MartaRouterV6.GetRoutesOutputType.Routes
    // Sent as a Double in the shape and stop requests.
    internal val direction: Int
    // Indexed by a direction value in directionName and indicatorRotationDegrees.
    internal val directionNames: Array<String>
    internal val serviceId: Int
    internal val colorHex: String
    private var shapes: Array<MartaRouterV6.GetRouteShapesOutputType.Shapes>
        get() = _shapes.wrappedValue.sref({ this.shapes = it })
        set(newValue) {
            _shapes.wrappedValue = newValue.sref()
        }
    private var _shapes: State<Array<MartaRouterV6.GetRouteShapesOutputType.Shapes>>
    internal var stops: Array<MartaRouterV6.GetStopsOutputType.Stops>
        get() = _stops.wrappedValue.sref({ this.stops = it })
        set(newValue) {
            _stops.wrappedValue = newValue.sref()
        }
    private var _stops: State<Array<MartaRouterV6.GetStopsOutputType.Stops>>
    internal var busLocations: Array<MartaRouterV6.GetBusLocationsOutputType.Vehicles>
        get() = _busLocations.wrappedValue.sref({ this.busLocations = it })
        set(newValue) {
            _busLocations.wrappedValue = newValue.sref()
        }
    private var _busLocations: State<Array<MartaRouterV6.GetBusLocationsOutputType.Vehicles>>
    internal var trainLocations: Array<MartaRouterV6.GetTrainLocationsOutputType.Trains>
        get() = _trainLocations.wrappedValue.sref({ this.trainLocations = it })
        set(newValue) {
            _trainLocations.wrappedValue = newValue.sref()
        }
    private var _trainLocations: State<Array<MartaRouterV6.GetTrainLocationsOutputType.Trains>>

    // Every collection defaults to empty and every selection to null; the trailing privatep
    // parameter lets the public constructor pick this overload explicitly, since both take the
    // same six leading arguments.
    private constructor(routeId: Int, route: MartaRouterV6.GetRoutesOutputType.Routes, direction: Int, directionNames: Array<String>, serviceId: Int, colorHex: String, shapes: Array<MartaRouterV6.GetRouteShapesOutputType.Shapes> = arrayOf(), stops: Array<MartaRouterV6.GetStopsOutputType.Stops> = arrayOf(), busLocations: Array<MartaRouterV6.GetBusLocationsOutputType.Vehicles> = arrayOf(), trainLocations: Array<MartaRouterV6.GetTrainLocationsOutputType.Trains> = arrayOf(), selectedVehicle: MartaRouterV6.GetBusLocationsOutputType.Vehicles? = null, selectedTrain: MartaRouterV6.GetTrainLocationsOutputType.Trains? = null, selectedStop: MartaRouterV6.GetStopsOutputType.Stops? = null, privatep: Nothing? = null) {
        this.routeId = routeId
        this.route = route.sref()
        this.direction = direction
        this.directionNames = directionNames.sref()
        this.serviceId = serviceId
        this.colorHex = colorHex
        // Each value gets its own State so that a fetch writing one list recomposes without
        // touching the others.
        this._shapes = State(shapes.sref())
        this._stops = State(stops.sref())
        this._busLocations = State(busLocations.sref())
        this._trainLocations = State(trainLocations.sref())
        this._selectedVehicle = State(selectedVehicle.sref())
        this._selectedTrain = State(selectedTrain.sref())
        this._selectedStop = State(selectedStop.sref())
    }

    // Starts with no shapes, stops or positions; they appear only once the fetches triggered on
    // appear store them.
    constructor(routeId: Int, route: MartaRouterV6.GetRoutesOutputType.Routes, direction: Int, directionNames: Array<String>, serviceId: Int, colorHex: String): this(routeId = routeId, route = route, direction = direction, directionNames = directionNames, serviceId = serviceId, colorHex = colorHex, privatep = null) {
    }

    // The sheet is shown while selectedStop is non-null, because its Binding reads and writes that
    // same State, and dismissing it writes the cleared value back.
    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            VStack { ->
                ComposeBuilder { composectx: ComposeContext ->
                    if (!isTrainRoute()) {
                        Label(LocalizedStringKey(stringLiteral = "Tap a bus to see the driver and next bus."), systemImage = "info.circle")
                            .foregroundColor(Color.secondary)
                            .padding()
                            .Compose(composectx)
                    }
                    // The map view receives this view itself, so it works on the same state and
                    // helpers.
                    ComposeBuilder(RouteMapComposeView(this)).Compose(composectx)
                    ComposeResult.ok
                }
            }.navigationTitle(route.shortName).onAppear(perform = {
                // Sends the analytics event once the fetch task has been started.
                val f = {
                    var args = dictionaryOf(
                        Tuple2("route", route.shortName)
                    )
                    Analytics.send("app_MapView", args)
                    Unit
                }
                try {
                    // Detached, so onAppear returns at once and the loader runs without blocking
                    // the appear callback.
                    Task.detached {
                        RouteLoader(this).run()
                    }
                } finally {
                    // Being in finally, the event is sent even if starting the task throws.
                    f()
                }
            })
                .sheet(item = Binding({ _selectedStop.wrappedValue }, { it -> _selectedStop.wrappedValue = it }), content = { stop ->
                    ComposeBuilder(StopInfoSheetContent(this, stop))
                })
                .Compose(composectx)
        }
    }

    // Uses the provided name when the truncated index fits in directionNames, and otherwise falls
    // back by number. For example, with ["Eastbound", "Westbound"] and dir 1.0, count 2 >= 2, so
    // it returns "Westbound"; with an empty array, dir 1.0 returns "Outbound" and 2.0 returns
    // "Unknown".
    internal fun directionName(dir: Double): String {
        if (directionNames.count >= Int(dir) + 1) {
            return directionNames[Int(dir)]
        }

        when (Int(dir)) {
            0 -> {
                return "Inbound"
            }

            1 -> {
                return "Outbound"
            }

            else -> return "Unknown"
        }
    }

    // Returns degrees clockwise from north for a compass-named direction: north 0, east 90, south
    // 180, west 270. An index past the end of directionNames, or any other name, gives 0.
    internal fun indicatorRotationDegrees(direction: Double): Double {
        print(directionNames)

        if (directionNames.count < Int(direction) + 1) {
            return 0.0
        }

        when (directionNames[Int(direction)]) {
            "Northbound" -> {
                return 0.0
            }

            "Southbound" -> {
                return 180.0
            }

            "Eastbound" -> {
                return 90.0
            }

            "Westbound" -> {
                return 270.0
            }

            else -> {
                return 0.0
            }
        }
    }

    // True only when routeId is one of these four ids; every other route is treated as a bus
    // route.
    internal fun isTrainRoute(): Boolean {
        if (arrayOf(23701, 23702, 23703, 23704).firstIndex(of = routeId) != null) {
            return true
        } else {
            return false
        }
    }

    // The midpoint of the bounding box: corners (33.7, -84.5) and (33.9, -84.3) give (33.8,
    // -84.4). With no shapes the result is (0, 0).
    internal fun shapeCenter(): JCLocationCoordinate2D {
        var rect = shapeRect()
        var center = JCLocationCoordinate2D(
            ((rect.element1.latitude + rect.element0.latitude) / 2.0),
            ((rect.element1.longitude + rect.element0.longitude) / 2.0)
        )

        return center.sref()
    }

    // Uses only the first shape, converting each lat/lon point to a coordinate. It returns empty
    // before the shapes arrive.
    internal fun shapeCoords(): Array<JCLocationCoordinate2D> {
        if (shapes.count > 0) {
            return shapes[0].shapes.map({ point ->
                JCLocationCoordinate2D(latitude = point.lat, longitude = point.lon)
            }).sref()
        } else {
            return arrayOf()
        }
    }

    // Bounding box of the first shape as (minimum corner, maximum corner).
    internal fun shapeRect(): Tuple2<JCLocationCoordinate2D, JCLocationCoordinate2D> {
        if (shapes.count > 0) {
            // The sentinels lie outside any real latitude or longitude, so the first point
            // replaces all four bounds. The "topLeft" corner ends up holding the minimum latitude
            // and longitude, and "bottomRight" the maximum.
            val topLeft = JCLocationCoordinate2D(latitude = 1000.0, longitude = 1000.0)
            val bottomRight = JCLocationCoordinate2D(
                latitude = -1000.0,
                longitude = -1000.0
            )

            // This local copy shadows the property; only points of the first shape are scanned.
            val shapes = shapes[0].shapes.sref()
            for (coord in shapes) {
                if (coord.lat < topLeft.latitude) {
                    topLeft.latitude = coord.lat
                }
                if (coord.lon < topLeft.longitude) {
                    topLeft.longitude = coord.lon
                }

                if (coord.lat > bottomRight.latitude) {
                    bottomRight.latitude = coord.lat
                }
                if (coord.lon > bottomRight.longitude) {
                    bottomRight.longitude = coord.lon
                }
            }

            return Tuple2(topLeft.sref(), bottomRight.sref()).sref()
        } else {
            // With no shapes both corners sit at (0, 0), so shapeSpan yields 0.05 by 0.05 and
            // shapeCenter yields (0, 0).
            return Tuple2(
                JCLocationCoordinate2D(
                    latitude = 0.0,
                    longitude = 0.0
                ), JCLocationCoordinate2D(
                    latitude = 0.0,
                    longitude = 0.0
                )
            )
        }
    }

    // The box's height and width in degrees plus a 0.05 margin on each axis. For example,
    // latitudes 33.7 to 33.9 give 0.2 + 0.05 = 0.25.
    internal fun shapeSpan(): JCCoordinateSpan {
        val rect = shapeRect()

        return JCCoordinateSpan(
            (abs(rect.element1.latitude - rect.element0.latitude) + 0.05),
            (abs(rect.element1.longitude - rect.element0.longitude) + 0.05)
        ).sref()
    }

    // Splits the name at each "@", trims each piece, and rejoins them with a line break before "@
    // ". For example, "Peachtree St @ 10th St" becomes "Peachtree St\n@ 10th St"; a name without
    // "@" is only trimmed.
    internal fun stopString(stop: MartaRouterV6.GetStopsOutputType.Stops): String {
        return stop.name.components("@").map({ x ->
            x.trimmingCharacters(CharacterSet.whitespacesAndNewlines)
        }).joined("\n@ ")
    }

    internal fun tappedBusVehicle(location: MartaRouterV6.GetBusLocationsOutputType.Vehicles) {
        print("tapped location: " + location)
    }

    // Clears the shapes before requesting, so the map has no shape while the request runs. On a
    // thrown error the list is left empty and the error is only printed.
    internal suspend fun getShapes() {
        Async.run({
            shapes.removeAll()
            try {
                var data = MartaAPI.client.getRouteShapes(
                    MartaRouterV6.GetRouteShapesInputType(
                        routeId.toDouble(), direction.toDouble(), serviceId.toDouble()
                    )
                )
                shapes = data.shapes
                print(data.shapes[0].shapes.count)
                print("fetched shapes")
            } catch (error: Throwable) {
                print(error.aserror())
            }
        })
    }

    // Follows the same pattern as getShapes: it clears first and keeps the list empty if the
    // request throws.
    internal suspend fun getStops() {
        Async.run({
            stops.removeAll()
            try {
                var data = MartaAPI.client.getStops(
                    MartaRouterV6.GetStopsInputType(
                        routeId.toDouble(), direction.toDouble(), serviceId.toDouble()
                    )
                )
                stops = data.stops
                print("fetched stops")
            } catch (error: Throwable) {
                print(error.aserror())
            }
        })
    }

    // Fetches only one kind of position per call, chosen by isTrainRoute. The existing list is not
    // cleared first, so old positions remain until they are replaced. A bus failure empties
    // busLocations, while a train failure keeps the previous trainLocations.
    internal suspend fun getVehicleLocations() {
        Async.run({
            if (!isTrainRoute()) {
                try {
                    var data = MartaAPI.client.getBusLocations(MartaRouterV6.GetBusLocationsInputType(routeId.toDouble()))
                    busLocations = data.vehicles
                    print("fetched vehicle locations")
                }
                catch (error: Throwable) {
                    print(error.aserror())
                    busLocations = arrayOf()
                }
            } else {
                try {
                    var data = MartaAPI.client.getTrainLocations(MartaRouterV6.GetTrainLocationsInputType(routeId.toDouble()))
                    trainLocations = data.trains

                    print("fetched train locations")
                    print(trainLocations)
                } catch (error: Throwable) {
                    print(error.aserror())
                }
            }
        })
    }

    // For each State, rememberSaveable returns the one kept from an earlier composition, or this
    // instance's own on the first pass. Assigning it back means a new instance of this view keeps
    // the fetched data and selections. The swaps must come before super.ComposeContent, which
    // evaluates body against these fields.
    @Composable
    override fun ComposeContent(composectx: ComposeContext) {
        val rememberedshapes by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Array<MartaRouterV6.GetRouteShapesOutputType.Shapes>>, Any>) { mutableStateOf(_shapes) }
        _shapes = rememberedshapes
        val rememberedstops by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Array<MartaRouterV6.GetStopsOutputType.Stops>>, Any>) { mutableStateOf(_stops) }
        _stops = rememberedstops
        val rememberedbusLocations by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Array<MartaRouterV6.GetBusLocationsOutputType.Vehicles>>, Any>) { mutableStateOf(_busLocations) }
        _busLocations = rememberedbusLocations
        val rememberedtrainLocations by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Array<MartaRouterV6.GetTrainLocationsOutputType.Trains>>, Any>) { mutableStateOf(_trainLocations) }
        _trainLocations = rememberedtrainLocations
        val rememberedselectedVehicle by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<MartaRouterV6.GetBusLocationsOutputType.Vehicles?>, Any>) { mutableStateOf(_selectedVehicle) }
        _selectedVehicle = rememberedselectedVehicle
        val rememberedselectedTrain by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<MartaRouterV6.GetTrainLocationsOutputType.Trains?>, Any>) { mutableStateOf(_selectedTrain) }
        _selectedTrain = rememberedselectedTrain
        val rememberedselectedStop by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<MartaRouterV6.GetStopsOutputType.Stops?>, Any>) { mutableStateOf(_selectedStop) }
        _selectedStop = rememberedselectedStop
        super.ComposeContent(composectx)
    }

}
