/*
 * Defines three string-backed tabs. The top-level Tab function maps a raw string back to its case
 * and returns null for any other text.
 */
package ralrivo.module

import skip.lib.RawRepresentable

enum class Tab(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): RawRepresentable<String> {
    welcome("welcome"),
    home("home"),
    settings("settings");
}

fun Tab(rawValue: String): Tab? = when (rawValue) {
    "home" -> Tab.home
    "welcome" -> Tab.welcome
    "settings" -> Tab.settings
    else -> null
}
