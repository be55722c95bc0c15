/*
 * Shows an alerts tab for MARTA and holds the alert data behind it. General and system alerts are
 * kept as two nullable lists in State wrappers. ComposeContent swaps these wrappers for
 * remembered, saveable ones before the view renders. The two suspend fetchers fill the lists from
 * MartaAPI.client, and alertItems combines them into a tree of top-level items with children once
 * both lists have arrived. The body renders a fixed empty-state message and a tab item made of an
 * icon and a label.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import skip.lib.Array
import skip.lib.Async
import skip.lib.aserror
import skip.lib.arrayOf
import skip.lib.filter
import skip.lib.print
import skip.lib.sref
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.ContentUnavailableView
import skip.ui.Image
import skip.ui.NavigationStack
import skip.ui.State
import skip.ui.Text
import skip.ui.View

internal class AlertsView: View {

    override fun body(): View {
        // The tabItem content gives the enclosing tab its triangle icon and its "Alerts" label.
        return ComposeBuilder { composectx: ComposeContext ->
            NavigationStack { ->
                ComposeBuilder { composectx: ComposeContext ->
                    ContentUnavailableView("All Clear!", systemImage = "checkmark.circle.fill", description = Text("There are no active alerts for MARTA."))
                        .tabItem { ->
                            ComposeBuilder { composectx: ComposeContext ->
                                Image(systemName = "exclamationmark.triangle.fill").Compose(composectx)
                                Text("Alerts").Compose(composectx)
                                ComposeResult.ok
                            }
                        }.Compose(composectx)
                    ComposeResult.ok
                }
            }.Compose(composectx)
        }
    }

    private var generalAlerts: Array<MartaRouterV6.GetGeneralAlertsOutputType.Alerts>?
        get() = _generalAlerts.wrappedValue.sref({ this.generalAlerts = it })
        set(newValue) {
            _generalAlerts.wrappedValue = newValue.sref()
        }
    /**
     * Starts as null, which alertItems treats as not yet loaded. ComposeContent replaces this
     * wrapper with the remembered State.
     */
    private var _generalAlerts: State<Array<MartaRouterV6.GetGeneralAlertsOutputType.Alerts>?> = State(null)

    private var systemAlerts: Array<MartaRouterV6.GetSystemAlertsOutputType.Alerts>?
        get() = _systemAlerts.wrappedValue.sref({ this.systemAlerts = it })
        set(newValue) {
            _systemAlerts.wrappedValue = newValue.sref()
        }
    private var _systemAlerts: State<Array<MartaRouterV6.GetSystemAlertsOutputType.Alerts>?> = State(null)

    /**
     * Builds nothing until both lists are non-null, so if only one fetch has finished the result
     * is an empty array. Example: 2 system alerts and 3 general alerts give 4 top-level items, and
     * the first of them holds the 2 system children. With 0 system alerts, only the 3 general
     * items appear.
     */
    private val alertItems: Array<AlertItem>
        get() {
            var alerts = arrayOf<AlertItem>()

            val systemList = systemAlerts.sref()
            if (systemList == null) {
                return alerts
            }

            val generalList = generalAlerts.sref()
            if (generalList == null) {
                return alerts
            }

            // An empty system list adds no grouping item, rather than a group with no children.
            if (systemList.count > 0) {
                alerts.append(AlertItem(
                    AlertType.systemTopLevel(SystemAlertDescriptor()),
                    systemList.map { it -> AlertItem(AlertType.systemSubLevel(it), null) }
                ))
            }

            for (alert in generalList.sref()) {
                // Expired entries are left out of each general alert's children
                val children = alert.data.filter { it -> !it.expired }.map { it ->
                    AlertItem(AlertType.generalSubLevel(it), null)
                }

                alerts.append(AlertItem(
                    AlertType.generalTopLevel(alert),
                    children
                ))
            }

            return alerts
        }

    /**
     * Errors of any kind are printed, and the list is set to empty rather than left null. This
     * lets alertItems still build from the other list once it arrives.
     */
    internal suspend fun getGeneralAlerts(): Unit = Async.run l@{
        try {
            val response = MartaAPI.client.getGeneralAlerts()
            generalAlerts = response.alerts
        } catch (error: Throwable) {
            @Suppress("NAME_SHADOWING") val error = error.aserror()
            print(error)
            generalAlerts = arrayOf()
        }
    }

    /**
     * Follows the same pattern as getGeneralAlerts: a failure yields an empty system list, not
     * null.
     */
    internal suspend fun getSystemAlerts(): Unit = Async.run l@{
        try {
            val response = MartaAPI.client.getSystemAlerts()
            systemAlerts = response.alerts
        } catch (error: Throwable) {
            @Suppress("NAME_SHADOWING") val error = error.aserror()
            print(error)
            systemAlerts = arrayOf()
        }
    }

    /**
     * Matches the type string exactly and case-sensitively, so any other value, such as "bus",
     * gets no secondary icon.
     */
    internal fun secondaryIconName(type: String): String? {
        return if (type == "Bus") {
            "bus.fill"
        } else if (type == "Rail") {
            "lightrail.fill"
        } else {
            null
        }
    }

    @Composable
    override fun ComposeContent(composectx: ComposeContext) {
        // Restore the alert state across recompositions
        val rememberedgeneralAlerts by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Array<MartaRouterV6.GetGeneralAlertsOutputType.Alerts>?>, Any>) { mutableStateOf(_generalAlerts) }
        // Rebinding the backing field points the property accessors at the remembered State. Doing
        // this before super.ComposeContent at the end means body and alertItems read the restored
        // values.
        _generalAlerts = rememberedgeneralAlerts

        val rememberedsystemAlerts by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<Array<MartaRouterV6.GetSystemAlertsOutputType.Alerts>?>, Any>) { mutableStateOf(_systemAlerts) }
        _systemAlerts = rememberedsystemAlerts

        super.ComposeContent(composectx)
    }

    /**
     * The trailing privatep parameter gives this initializer a signature distinct from the public
     * no-argument one, which delegates here with both lists null.
     */
    private constructor(generalAlerts: Array<MartaRouterV6.GetGeneralAlertsOutputType.Alerts>? = null, systemAlerts: Array<MartaRouterV6.GetSystemAlertsOutputType.Alerts>? = null, privatep: Nothing? = null) {
        this._generalAlerts = State(generalAlerts.sref())
        this._systemAlerts = State(systemAlerts.sref())
    }

    constructor(): this(privatep = null) {
    }
}
