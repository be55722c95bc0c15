/*
 * Lets SettingsView refresh update data by delegating to updateChecker's fetch.
 */
package ralrivo.module

internal suspend fun SettingsView.fetchUpdate() {
    updateChecker.fetch()
}
