/*
 * Suspend callable that logs "tick" and then awaits one getVehicleUpdates call on its StopView.
 */
package ralrivo.module

internal class StopViewTick: suspend () -> Unit {
    internal val stopView: StopView
    
    override suspend operator fun invoke(): Unit {
        _log("tick")
        stopView.getVehicleUpdates()
    }
    constructor(stopView: StopView) {
        this.stopView = stopView
    }
}
