// Stand-in for the Skip runtime (skip.model): Observable models and their Observed properties. An
// Observed value lives in Compose snapshot state, so composables that read it recompose when it is set.
package skip.model

import androidx.compose.runtime.mutableStateOf

/** Marker for a model class whose Observed properties the UI watches. */
interface Observable

/** The storage behind one observed property. */
class Observed<T>(initialValue: T) {
    private val state = mutableStateOf(initialValue)

    var wrappedValue: T
        get() = state.value
        set(newValue) {
            state.value = newValue
        }
}
