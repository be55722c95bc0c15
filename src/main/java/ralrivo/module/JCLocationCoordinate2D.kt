/*
 * A mutable latitude and longitude pair, defaulting to 0.0 and 0.0, that notifies changes like the
 * other MutableStruct types here: setters wrap each store in willmutate and didmutate, and scopy
 * returns a field-by-field copy.
 */
package ralrivo.module

import skip.lib.MutableStruct

class JCLocationCoordinate2D: MutableStruct {
    constructor() {
        this.latitude = 0.0
        this.longitude = 0.0
    }
    constructor(latitude: Double, longitude: Double) {
        this.latitude = latitude
        this.longitude = longitude
    }
    var latitude: Double
        set(newValue) {
            willmutate()
            field = newValue
            didmutate()
        }
    var longitude: Double
        set(newValue) {
            willmutate()
            field = newValue
            didmutate()
        }

    override var supdate: ((Any) -> Unit)? = null
    override var smutatingcount = 0
    @Suppress("NAME_SHADOWING")
    override fun scopy(): skip.lib.MutableStruct {
        return JCLocationCoordinate2D(this as skip.lib.MutableStruct)
    }
    /**
     * Called only from scopy, which passes this object, so the cast succeeds there.
     */
    private constructor(copy: skip.lib.MutableStruct) {
        val copy = copy as JCLocationCoordinate2D
        latitude = copy.latitude
        longitude = copy.longitude
    }

    companion object {
    }
}
