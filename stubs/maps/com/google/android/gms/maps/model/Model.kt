// Stand-in for the maps library's model classes (the library is a renderer and an online service that
// is not rebuilt here): only the members the app's map files use.
package com.google.android.gms.maps.model

/** A point on the earth in degrees. */
data class LatLng(val latitude: Double, val longitude: Double)

/** Where the camera looks (target) and how close (zoom level; each step doubles the scale). */
data class CameraPosition(val target: LatLng, val zoom: Float) {
    companion object {
        /**
         * The stub's position holds only target and zoom; the library's also carries tilt and
         * bearing.
         */
        @JvmStatic
        fun fromLatLngZoom(target: LatLng, zoom: Float): CameraPosition = CameraPosition(target, zoom)
    }
}

/** A marker on the map, handed to the click handlers and the info window content. */
class Marker(position: LatLng) {
    var position: LatLng = position
}

/** How a polyline ends. */
open class Cap

class RoundCap : Cap()

/** How a polyline's segments are joined. */
object JointType {
    const val ROUND = 2
}
