/*
 * Contract for items with a Double id, required through Identifiable, plus lat, lon and name.
 */
package ralrivo.module

import skip.lib.Identifiable

interface StopProtocol: Identifiable<Double> {
    override val id: Double
    val lat: Double
    val lon: Double
    val name: String
}
