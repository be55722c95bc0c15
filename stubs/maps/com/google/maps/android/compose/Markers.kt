// Stand-in for the maps library's markers and polylines (the library is a renderer and an online service
// that is not rebuilt here): a marker composes its own content at its projected position, a tap on it
// shows its info window, a tap on the info window calls onInfoWindowClick; a polyline is drawn as a path.
package com.google.maps.android.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.zIndex
import com.google.android.gms.maps.model.Cap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.RoundCap
import kotlin.math.roundToInt

private const val MarkerLayer = 1_000_000f

/** Where a marker stands; changing `position` moves it. */
class MarkerState(position: LatLng = LatLng(0.0, 0.0)) {
    var position by mutableStateOf(position)
}

/** A marker drawn by `content`; `keys` say when the content changes (it is composed live here). */
@Composable
fun MarkerComposable(
    vararg keys: Any,
    state: MarkerState,
    anchor: Offset = Offset(0.5f, 1.0f),
    zIndex: Float = 0.0f,
    onClick: (Marker) -> Boolean = { false },
    onInfoWindowClick: (Marker) -> Unit = {},
    infoContent: (@Composable (Marker) -> Unit)? = null,
    content: @Composable () -> Unit,
) = MapMarker(state, anchor, zIndex, onClick, onInfoWindowClick, infoContent, content)

/** A marker drawn by `content` with the info window `infoContent`. */
@Composable
fun MarkerInfoWindowComposable(
    state: MarkerState,
    anchor: Offset = Offset(0.5f, 1.0f),
    zIndex: Float = 0.0f,
    onClick: (Marker) -> Boolean = { false },
    onInfoWindowClick: (Marker) -> Unit = {},
    infoContent: (@Composable (Marker) -> Unit)? = null,
    content: @Composable () -> Unit,
) = MapMarker(state, anchor, zIndex, onClick, onInfoWindowClick, infoContent, content)

/**
 * The marker's content is placed with its `anchor` point (fractions of its size) on the projected
 * position; the info window stands centred above it. onClick returning true keeps the info window shut.
 */
@Composable
private fun MapMarker(
    state: MarkerState,
    anchor: Offset,
    zIndex: Float,
    onClick: (Marker) -> Boolean,
    onInfoWindowClick: (Marker) -> Unit,
    infoContent: (@Composable (Marker) -> Unit)?,
    content: @Composable () -> Unit,
) {
    val map = LocalMapProjection.current
    // one marker per place in the composition, so an open info window stays open when the caller recomposes with a new state
    val marker = remember { Marker(state.position) }
    marker.position = state.position
    val at = map.toScreen(state.position)
    val open = infoContent != null && map.openMarker.value === marker
    Layout(
        content = {
            Box(Modifier.clickable(null, null) { if (!onClick(marker)) map.openMarker.value = marker }) { content() }
            if (open) {
                Box(Modifier.clickable(null, null) { onInfoWindowClick(marker) }) { infoContent!!(marker) }
            }
        },
        // markers are drawn over the polylines whatever their zIndex, an open info window over the other markers
        modifier = Modifier.zIndex(if (open) Float.MAX_VALUE else MarkerLayer + zIndex),
    ) { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        layout(constraints.maxWidth, constraints.maxHeight) {
            val icon = placeables[0]
            val left = (at.x - anchor.x * icon.width).roundToInt()
            val top = (at.y - anchor.y * icon.height).roundToInt()
            icon.place(left, top)
            placeables.getOrNull(1)?.let { it.place(left + (icon.width - it.width) / 2, top - it.height) }
        }
    }
}

/** A line through `points`, `width` pixels wide. */
@Composable
fun Polyline(
    points: List<LatLng>,
    color: Color = Color.Black,
    endCap: Cap? = null,
    jointType: Int = 0,
    startCap: Cap? = null,
    width: Float = 10.0f,
    zIndex: Float = 0.0f,
) {
    val map = LocalMapProjection.current
    Canvas(Modifier.fillMaxSize().zIndex(zIndex)) {
        val path = Path()
        points.forEachIndexed { i, p ->
            val o = map.toScreen(p)
            if (i == 0) path.moveTo(o.x, o.y) else path.lineTo(o.x, o.y)
        }
        // Both ends are rounded if either cap is a RoundCap; the library caps the start and the
        // end separately.
        val cap = if (startCap is RoundCap || endCap is RoundCap) StrokeCap.Round else StrokeCap.Butt
        // Any joint type other than ROUND is drawn mitred here, so the library's bevel joint does
        // not appear as a bevel.
        val join = if (jointType == JointType.ROUND) StrokeJoin.Round else StrokeJoin.Miter
        drawPath(path, color, style = Stroke(width, cap = cap, join = join))
    }
}
