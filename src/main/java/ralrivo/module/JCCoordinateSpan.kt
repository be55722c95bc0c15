/*
 * A mutable pair of latitude and longitude deltas with struct-style copying: each setter calls
 * willmutate before storing the value and didmutate after, and scopy builds an independent copy
 * through the private constructor.
 */
package ralrivo.module

import skip.lib.MutableStruct

class JCCoordinateSpan: MutableStruct {
    constructor() {
        this.latitudeDelta = 0.0
        this.longitudeDelta = 0.0
    }
    constructor(latitudeDelta: Double, longitudeDelta: Double) {
        this.latitudeDelta = latitudeDelta
        this.longitudeDelta = longitudeDelta
    }
    var latitudeDelta: Double
        set(newValue) {
            willmutate()
            field = newValue
            didmutate()
        }
    var longitudeDelta: Double
        set(newValue) {
            willmutate()
            field = newValue
            didmutate()
        }

    override var supdate: ((Any) -> Unit)? = null
    override var smutatingcount = 0
    @Suppress("NAME_SHADOWING")
    override fun scopy(): skip.lib.MutableStruct {
        return JCCoordinateSpan(this as skip.lib.MutableStruct)
    }
    /**
     * Casts its argument to JCCoordinateSpan, so passing any other MutableStruct throws a cast
     * exception.
     */
    private constructor(copy: skip.lib.MutableStruct) {
        val copy = copy as JCCoordinateSpan
        latitudeDelta = copy.latitudeDelta
        longitudeDelta = copy.longitudeDelta
    }

    companion object {
    }
}
