/*
 * Shows system and general transit alerts as a two-level list inside a navigation stack. Both
 * alert arrays live in State wrappers that ComposeContent replaces with remembered copies, so
 * loaded values survive recomposition. On appear, a detached task loads system alerts and then
 * general alerts. alertItems stays empty until both arrays are non-null, then groups each alert
 * set under a top-level item.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

import skip.lib.Array
import skip.lib.Async
import skip.lib.Task
import skip.lib.aserror
import skip.lib.arrayOf
import skip.lib.filter
import skip.lib.print
import skip.lib.sref
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.NavigationStack
import skip.ui.State
import skip.ui.View

class SkipAlertsView: View {
    private var generalAlerts: Array<MartaRouterV6.GetGeneralAlertsOutputType.Alerts>?
        get() = _generalAlerts.wrappedValue.sref({ this.generalAlerts = it })
        set(newValue) {
            _generalAlerts.wrappedValue = newValue.sref()
        }
    /**
     * Null means not yet loaded, and alertItems returns nothing while either list is null.
     */
    private var _generalAlerts: State<Array<MartaRouterV6.GetGeneralAlertsOutputType.Alerts>?> = State(null)
    private var systemAlerts: Array<MartaRouterV6.GetSystemAlertsOutputType.Alerts>?
        get() = _systemAlerts.wrappedValue.sref({ this.systemAlerts = it })
        set(newValue) {
            _systemAlerts.wrappedValue = newValue.sref()
        }
    private var _systemAlerts: State<Array<MartaRouterV6.GetSystemAlertsOutputType.Alerts>?> = State(null)

    private constructor(generalAlerts: Array<MartaRouterV6.GetGeneralAlertsOutputType.Alerts>? = null, systemAlerts: Array<MartaRouterV6.GetSystemAlertsOutputType.Alerts>? = null, privatep: Nothing? = null) {
        this._generalAlerts = State(generalAlerts.sref())
        this._systemAlerts = State(systemAlerts.sref())
    }

    /**
     * The public constructor passes only privatep, so both alert lists start as null.
     */
    constructor(): this(privatep = null) {
    }
    
    override fun body(): View = ComposeBuilder { composectx: ComposeContext ->
        NavigationStack {
            AlertsGroupContent(this)()
        }
        .onAppear {
            // Load alerts only when none are shown yet; the screen view is always logged
            try {
                // A failed or empty load leaves the count at zero, so the next appearance fetches
                // again.
                if (this.alertItems.count == 0) {
                    // The two fetches run one after the other, system first and general second.
                    Task.detached {
                        this.getSystemAlerts()
                        this.getGeneralAlerts()
                    }
                }
            } finally {
                // Placing the send in finally logs the screen view even if the check or the task
                // launch throws.
                Analytics.send("app_Alerts")
            }
        }
        .Compose(composectx)
    }
    
    internal val alertItems: Array<SkipAlertItem>
        get() {
            val result = arrayOf<SkipAlertItem>()
            // For example, two system alerts with general alerts still null yields an empty array.
            val systemAlerts = systemAlerts.sref() ?: return result
            val generalAlerts = generalAlerts.sref() ?: return result
            // The system group is added only when it has at least one alert, and each alert
            // becomes a childless leaf.
            if (systemAlerts.count > 0) {
                result.append(SkipAlertItem(item = SkipAlertType.systemTopLevel(SkipSystemAlertDescriptor()), children = systemAlerts.map { it -> SkipAlertItem(item = SkipAlertType.systemSubLevel(it), children = null) }))
            }
            for (alerts in generalAlerts.sref()) {
                // Every general group is added even when all its entries are expired, and it then
                // has an empty child list.
                result.append(SkipAlertItem(item = SkipAlertType.generalTopLevel(alerts), children = alerts.data.filter({ it -> !it.expired }).map { it -> SkipAlertItem(item = SkipAlertType.generalSubLevel(it), children = null) }))
            }
            return result
        }

    @Composable
    override fun ComposeContent(composectx: ComposeContext) {
        // These swaps must come before super.ComposeContent so that body reads the remembered
        // state.
        val rememberedgeneralAlerts by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Array<MartaRouterV6.GetGeneralAlertsOutputType.Alerts>?>, Any>) { mutableStateOf(_generalAlerts) }
        _generalAlerts = rememberedgeneralAlerts
        val rememberedsystemAlerts by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Array<MartaRouterV6.GetSystemAlertsOutputType.Alerts>?>, Any>) { mutableStateOf(_systemAlerts) }
        _systemAlerts = rememberedsystemAlerts
        super.ComposeContent(composectx)
    }
    
    internal suspend fun getGeneralAlerts(): Unit = Async.run l@{
        try {
            generalAlerts = MartaAPI.client.getGeneralAlerts().alerts
        } catch (error: Throwable) {
            print(error.aserror())
            // An empty array rather than null lets alertItems build from the other list once that
            // load finishes.
            generalAlerts = arrayOf()
        }
    }
    
    internal suspend fun getSystemAlerts(): Unit = Async.run l@{
        try {
            systemAlerts = MartaAPI.client.getSystemAlerts().alerts
        } catch (error: Throwable) {
            print(error.aserror())
            systemAlerts = arrayOf()
        }
    }
    
    internal fun secondaryIconName(type: String): String? {
        // Any type other than "Bus" or "Rail" gives null, meaning no secondary icon.
        val iconName: String? = when (type) {
            "Bus" -> "bus.fill"
            "Rail" -> "lightrail.fill"
            else -> null
        }
        return iconName
    }
}
