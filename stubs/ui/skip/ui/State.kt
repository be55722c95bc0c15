// Stands in for the Skip runtime's UI library (skip.ui), written from the app's call sites on
// Jetpack Compose: the property wrappers. State and AppStorage live in Compose snapshot state, so
// views that read them recompose when they are set; AppStorage also keeps its value in UserDefaults.
package skip.ui

import androidx.compose.runtime.mutableStateOf
import skip.foundation.Data
import skip.foundation.String
import skip.foundation.StringEncoding
import skip.foundation.UserDefaults

/**
 * A new State always starts at initialValue, while SwiftUI keeps a view's state when the view
 * value is re-created.
 */
class State<T>(initialValue: T) {
    private val state = mutableStateOf(initialValue)

    var wrappedValue: T
        get() = state.value
        set(newValue) {
            state.value = newValue
        }
}

class Binding<T>(private val get: () -> T, private val set: (T) -> Unit) {
    var wrappedValue: T
        get() = get()
        set(newValue) {
            set(newValue)
        }
}

class Bindable<T>(wrappedValue: T) {
    var wrappedValue: T = wrappedValue
}

/** A value stored in UserDefaults under [key] (as its text), starting from [wrappedValue] when none is stored. */
class AppStorage<T>(wrappedValue: T, private val key: String) {
    private val state = mutableStateOf(stored(wrappedValue) ?: wrappedValue)

    var wrappedValue: T
        get() = state.value
        set(newValue) {
            state.value = newValue
            UserDefaults.standard.set(Data(newValue.toString().toByteArray()), key)
        }

    val projectedValue: Binding<T>
        get() = Binding({ wrappedValue }, { wrappedValue = it })

    @Suppress("UNCHECKED_CAST")
    private fun stored(default: T): T? {
        val text = UserDefaults.standard.data(key)?.let { String(it, StringEncoding.utf8) } ?: return null
        return when (default) {
            is Double -> text.toDoubleOrNull()
            is Int -> text.toIntOrNull()
            is Boolean -> text.toBooleanStrictOrNull()
            is String -> text
            else -> null
        } as T?
    }
}
