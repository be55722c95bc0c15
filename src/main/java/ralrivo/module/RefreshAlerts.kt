/*
 * Reloads system alerts and then general alerts, one after the other.
 */
package ralrivo.module

internal class RefreshAlerts(private val view: SkipAlertsView) {
    suspend operator fun invoke() {
        view.getSystemAlerts()
        view.getGeneralAlerts()
    }
}
