package ralrivo.module

/**
 * Unknown strings, including other letter cases, give null rather than a default tab.
 */
fun Tab(rawValue: String): Tab? = when (rawValue) {
    "home" -> Tab.home
    "welcome" -> Tab.welcome
    "settings" -> Tab.settings
    else -> null
}
