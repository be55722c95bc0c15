package ralrivo.module

import skip.lib.Codable
import skip.lib.CodingKey
import skip.lib.DecodableCompanion
import skip.lib.Decoder
import skip.lib.Encoder
import skip.lib.Hasher
import skip.lib.Identifiable
import skip.lib.MutableStruct
import skip.lib.RawRepresentable
import skip.lib.Sendable
import skip.lib.sref

/**
 * Generated client data types for the route-shapes call. Each type keeps value semantics through
 * MutableStruct: reads of collections hand out tracked copies, and writes go through
 * willmutate/didmutate.
 */
class MartaRouterV6: TRPCClientData, Sendable {
    class GetRouteShapesOutputType: MutableStruct, Codable {
        /**
         * Has no default value, so every constructor must assign it directly before any setter
         * runs.
         */
        private var shapesValue: skip.lib.Array<Shapes>
        internal var shapes: skip.lib.Array<Shapes>
            get() = shapesValue.sref({ this.shapes = it })
            set(newValue) {
                // Every setter wraps its write in willmutate and didmutate. A new stored property
                // should follow the same pattern so its changes go through the same mutation
                // hooks.
                willmutate()
                shapesValue = newValue.sref()
                didmutate()
            }

        override var supdate: ((Any) -> Unit)? = null
        override var smutatingcount = 0
        
        class Shapes: MutableStruct, Codable {
            private var routeIdValue: Double = 0.0
            internal var routeId: Double
                get() = routeIdValue
                set(newValue) {
                    willmutate()
                    routeIdValue = newValue
                    didmutate()
                }
            private var shapeIdValue: Double = 0.0
            internal var shapeId: Double
                get() = shapeIdValue
                set(newValue) {
                    willmutate()
                    shapeIdValue = newValue
                    didmutate()
                }
            private var shapesValue: skip.lib.Array<Shapes_2>
            internal var shapes: skip.lib.Array<Shapes_2>
                get() = shapesValue.sref({ this.shapes = it })
                set(newValue) {
                    willmutate()
                    shapesValue = newValue.sref()
                    didmutate()
                }

            override var supdate: ((Any) -> Unit)? = null
            override var smutatingcount = 0
            
            /**
             * routeId and shapeId already have defaults. shapesValue does not, so it is assigned
             * first, then replaced through the setter with its sref copy.
             */
            constructor(routeId: Double, shapeId: Double, shapes: skip.lib.Array<Shapes_2>) {
                this.shapesValue = shapes
                this.routeId = routeId
                this.shapeId = shapeId
                this.shapes = shapes
            }
            
            /**
             * One point along a shape. Its id, taken from the decoded "id" field, also serves as
             * its Identifiable identity.
             */
            class Shapes_2: MutableStruct, Codable, Identifiable<Double> {
                private var idValue: Double = 0.0
                override var id: Double
                    get() = idValue
                    set(newValue) {
                        willmutate()
                        idValue = newValue
                        didmutate()
                    }
                private var latValue: Double = 0.0
                internal var lat: Double
                    get() = latValue
                    set(newValue) {
                        willmutate()
                        latValue = newValue
                        didmutate()
                    }
                private var lonValue: Double = 0.0
                internal var lon: Double
                    get() = lonValue
                    set(newValue) {
                        willmutate()
                        lonValue = newValue
                        didmutate()
                    }
                private var sequenceValue: Double = 0.0
                internal var sequence: Double
                    get() = sequenceValue
                    set(newValue) {
                        willmutate()
                        sequenceValue = newValue
                        didmutate()
                    }
                private var distanceValue: Double = 0.0
                internal var distance: Double
                    get() = distanceValue
                    set(newValue) {
                        willmutate()
                        distanceValue = newValue
                        didmutate()
                    }

                override var supdate: ((Any) -> Unit)? = null
                override var smutatingcount = 0
                
                constructor(id: Double, lat: Double, lon: Double, sequence: Double, distance: Double) {
                    this.id = id
                    this.lat = lat
                    this.lon = lon
                    this.sequence = sequence
                    this.distance = distance
                }

                /**
                 * Builds an independent value from the current fields, so later writes to either
                 * copy do not affect the other.
                 */
                override fun scopy(): MutableStruct = Shapes_2(id, lat, lon, sequence, distance)

                /**
                 * Combines the same fields, in the same order, that equals compares. Adding a
                 * field to one without the other breaks hash-based lookups.
                 */
                override fun hashCode(): Int {
                    var result = 1
                    result = Hasher.combine(result, id)
                    result = Hasher.combine(result, lat)
                    result = Hasher.combine(result, lon)
                    result = Hasher.combine(result, sequence)
                    result = Hasher.combine(result, distance)
                    return result
                }

                override fun equals(other: Any?): Boolean {
                    if (other !is Shapes_2) {
                        return false
                    }
                    // These are Doubles compared with IEEE rules. A NaN in any field makes a value
                    // unequal even to itself, and 0.0 equals -0.0.
                    return id == other.id && lat == other.lat && lon == other.lon && sequence == other.sequence && distance == other.distance
                }

                override fun encode(to: Encoder) {
                    val container = to.container(keyedBy = CodingKeys::class)
                    container.encode(id, forKey = CodingKeys.id)
                    container.encode(lat, forKey = CodingKeys.lat)
                    container.encode(lon, forKey = CodingKeys.lon)
                    container.encode(sequence, forKey = CodingKeys.sequence)
                    container.encode(distance, forKey = CodingKeys.distance)
                }

                /**
                 * Every key is required. Decoding fails if any of the five keys is missing or is
                 * not a number.
                 */
                constructor(from: Decoder) {
                    val container = from.container(keyedBy = CodingKeys::class)
                    this.id = container.decode(Double::class, forKey = CodingKeys.id)
                    this.lat = container.decode(Double::class, forKey = CodingKeys.lat)
                    this.lon = container.decode(Double::class, forKey = CodingKeys.lon)
                    this.sequence = container.decode(Double::class, forKey = CodingKeys.sequence)
                    this.distance = container.decode(Double::class, forKey = CodingKeys.distance)
                }

                companion object: DecodableCompanion<Shapes_2> {
                    override fun init(from: Decoder): Shapes_2 = Shapes_2(from = from)

                    /**
                     * Maps a wire name to its key. Names not listed here give null.
                     */
                    private fun CodingKeys(rawValue: String): CodingKeys? {
                        when (rawValue) {
                            "id" -> return CodingKeys.id
                            "lat" -> return CodingKeys.lat
                            "lon" -> return CodingKeys.lon
                            "distance" -> return CodingKeys.distance
                            "sequence" -> return CodingKeys.sequence
                            else -> return null
                        }
                    }
                }

                /**
                 * The raw values are the JSON field names. Renaming a case's raw value changes the
                 * wire format.
                 */
                private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
                    id("id"),
                    lat("lat"),
                    lon("lon"),
                    sequence("sequence"),
                    distance("distance");
                }
            }
            
            /**
             * Passing shapes through its getter gives the new value its own sref copy of the point
             * list.
             */
            override fun scopy(): MutableStruct = Shapes(routeId, shapeId, shapes)

            override fun hashCode(): Int {
                var result: Int = 1
                result = Hasher.combine(result, routeId)
                result = Hasher.combine(result, shapeId)
                // Hashes the whole point list, so two shapes with equal ids but different points
                // hash differently.
                result = Hasher.combine(result, shapes)
                return result
            }

            override fun equals(other: Any?): Boolean {
                if (other !is Shapes) {
                    return false
                }
                return routeId == other.routeId && shapeId == other.shapeId && shapes == other.shapes
            }

            override fun encode(to: Encoder) {
                val container = to.container(keyedBy = CodingKeys::class)
                container.encode(routeId, forKey = CodingKeys.routeId)
                container.encode(shapeId, forKey = CodingKeys.shapeId)
                container.encode(shapes, forKey = CodingKeys.shapes)
            }

            /**
             * routeId and shapeId are required numbers. shapes must be an array whose elements
             * each decode as Shapes_2.
             */
            constructor(from: Decoder) {
                val container = from.container(keyedBy = CodingKeys::class)
                this.routeId = container.decode(Double::class, forKey = CodingKeys.routeId)
                this.shapeId = container.decode(Double::class, forKey = CodingKeys.shapeId)
                // Decodes the nested unkeyed list element by element
                val shapes = container.decode(skip.lib.Array::class, elementType = Shapes_2::class, forKey = CodingKeys.shapes)
                // The direct assignment satisfies initialisation of the field, which has no
                // default. The setter call that follows then stores the sref copy.
                this.shapesValue = shapes
                this.shapes = shapes
            }

            companion object: DecodableCompanion<Shapes> {
                override fun init(from: Decoder): Shapes = Shapes(from = from)

                private fun CodingKeys(rawValue: String): CodingKeys? {
                    when (rawValue) {
                        "routeId" -> return CodingKeys.routeId
                        "shapeId" -> return CodingKeys.shapeId
                        "shapes" -> return CodingKeys.shapes
                        else -> return null
                    }
                }
            }

            /**
             * The raw values must match the server's field names exactly.
             */
            private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
                routeId("routeId"),
                shapeId("shapeId"),
                shapes("shapes");
            }
        }
        
        /**
         * Assigns shapesValue directly, because it has no default. The setter then replaces it
         * with an sref copy.
         */
        constructor(shapes: skip.lib.Array<Shapes>) {
            this.shapesValue = shapes
            this.shapes = shapes
        }
        
        override fun scopy(): MutableStruct = GetRouteShapesOutputType(shapes)

        override fun hashCode(): Int {
            var result: Int = 1
            // Hashing starts from 1 so that it matches the pattern the nested types use.
            result = Hasher.combine(result, shapes)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetRouteShapesOutputType) {
                return false
            }
            return shapes == other.shapes
        }

        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            container.encode(shapes, forKey = CodingKeys.shapes)
        }

        /**
         * The "shapes" key is required. An empty array decodes to an empty list.
         */
        constructor(from: Decoder) {
            val container = from.container(keyedBy = CodingKeys::class)
            // Decodes the nested unkeyed list element by element
            val shapes = container.decode(skip.lib.Array::class, elementType = Shapes::class, forKey = CodingKeys.shapes)
            this.shapesValue = shapes
            this.shapes = shapes
        }

        companion object: DecodableCompanion<GetRouteShapesOutputType> {
            override fun init(from: Decoder): GetRouteShapesOutputType = GetRouteShapesOutputType(from = from)

            private fun CodingKeys(rawValue: String): CodingKeys? {
                when (rawValue) {
                    "shapes" -> return CodingKeys.shapes
                    else -> return null
                }
            }
        }

        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            shapes("shapes");
        }
    }
}
