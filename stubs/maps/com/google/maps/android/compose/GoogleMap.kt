// Stand-in for the maps library's Compose map (the library is a renderer and an online service that is
// not rebuilt here): the map is a plain background with no tiles; its content (polylines and markers) is
// drawn at positions projected from the camera.
package com.google.maps.android.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import kotlin.math.cos
import kotlin.math.pow

/** The camera of a map; changing `position` moves it. */
class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0.0f)) {
    var position by mutableStateOf(position)
}

/**
 * The library keeps the camera with rememberSaveable, so it survives the activity being recreated;
 * this stub uses remember, so the camera is lost when that happens.
 */
@Composable
fun rememberCameraPositionState(init: CameraPositionState.() -> Unit = {}): CameraPositionState =
    remember { CameraPositionState().apply(init) }

/**
 * Equirectangular projection around the camera target, scaled at the target's latitude like the usual
 * web map: at zoom z the world is 256 * 2^z dp wide. `openMarker` is the marker whose info window shows.
 */
internal class MapProjection(val camera: CameraPosition, val width: Int, val height: Int, density: Float, val openMarker: MutableState<Marker?>) {
    /**
     * The library uses a Mercator map; this stub stretches latitude by one factor taken at the
     * target, so points far north or south of it are placed where the library would not put them.
     */
    private val pxPerDegree = 256.0 * 2.0.pow(camera.zoom.toDouble()) / 360.0 * density
    private val latScale = 1.0 / cos(Math.toRadians(camera.target.latitude))

    fun toScreen(p: LatLng): Offset = Offset(
        (width / 2.0 + (p.longitude - camera.target.longitude) * pxPerDegree).toFloat(),
        (height / 2.0 - (p.latitude - camera.target.latitude) * pxPerDegree * latScale).toFloat())
}

internal val LocalMapProjection = compositionLocalOf<MapProjection> { error("map content outside GoogleMap") }

private val MapBackground = Color(0xFFEEEBE4)

@Composable
fun GoogleMap(cameraPositionState: CameraPositionState = rememberCameraPositionState(), content: @Composable () -> Unit = {}) {
    val openMarker = remember { mutableStateOf<Marker?>(null) }
    val density = LocalDensity.current.density
    BoxWithConstraints(
        Modifier.fillMaxSize().clipToBounds().background(MapBackground)
            // a tap on the map itself closes the info window
            .pointerInput(cameraPositionState) { detectTapGestures { openMarker.value = null } }
    ) {
        val projection = MapProjection(cameraPositionState.position, constraints.maxWidth, constraints.maxHeight, density, openMarker)
        CompositionLocalProvider(LocalMapProjection provides projection) {
            content()
        }
    }
}
