/*
 * Holds one route's map data, keyed by route id: the route, its shapes, its stops and the current
 * train locations. It acts as a value type. Each setter runs the incoming value through sref and
 * wraps the store in the willmutate/didmutate pair. Each getter returns sref of the field along
 * with a closure that assigns any change made through the returned value back to the same
 * property. scopy builds a new instance from the current field values.
 */
package ralrivo.module

import skip.lib.Array
import skip.lib.Identifiable
import skip.lib.MutableStruct
import skip.lib.arrayOf
import skip.lib.sref

internal class TrainMapInfo: MutableStruct, Identifiable<Int> {
    /**
     * Identity follows routeId, so two instances with the same routeId count as the same item, and
     * changing routeId changes the id.
     */
    override val id: Int
        get() = routeId

    internal var routeId: Int = 0
        set(newValue) {
            // Every setter in this struct wraps its store in this same willmutate/didmutate pair.
            willmutate()
            field = newValue
            didmutate()
        }

    internal var route: MartaRouterV6.GetRoutesOutputType.Routes? = null
        get() = field.sref({ this.route = it })
        set(newValue) {
            // The shadowed newValue is the sref result, so the field stores that result rather
            // than the caller's reference.
            @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
            willmutate()
            field = newValue
            didmutate()
        }

    internal var shapes: Array<MartaRouterV6.GetRouteShapesOutputType.Shapes>
        get() = field.sref({ this.shapes = it })
        set(newValue) {
            @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
            willmutate()
            field = newValue
            didmutate()
        }

    internal var stops: Array<MartaRouterV6.GetStopsOutputType.Stops>
        get() = field.sref({ this.stops = it })
        set(newValue) {
            @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
            willmutate()
            field = newValue
            didmutate()
        }

    internal var trainLocations: Array<MartaRouterV6.GetTrainLocationsOutputType.Trains>
        get() = field.sref({ this.trainLocations = it })
        set(newValue) {
            @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
            willmutate()
            field = newValue
            didmutate()
        }

    // Memberwise initializer
    internal constructor(routeId: Int, route: MartaRouterV6.GetRoutesOutputType.Routes? = null, shapes: Array<MartaRouterV6.GetRouteShapesOutputType.Shapes> = arrayOf(), stops: Array<MartaRouterV6.GetStopsOutputType.Stops> = arrayOf(), trainLocations: Array<MartaRouterV6.GetTrainLocationsOutputType.Trains> = arrayOf()) {
        // These assignments go through the setters, so construction also runs sref and the
        // mutation hooks for each property.
        this.routeId = routeId
        this.route = route
        this.shapes = shapes
        this.stops = stops
        this.trainLocations = trainLocations
    }

    override var supdate: ((Any) -> Unit)? = null
    override var smutatingcount = 0

    override fun scopy(): skip.lib.MutableStruct {
        // The values pass through the memberwise constructor, whose setters apply sref to the
        // route and to each array.
        return TrainMapInfo(routeId, route, shapes, stops, trainLocations)
    }
}
