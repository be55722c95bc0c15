/*
 * Marks an alert's kind and level for system and general alerts, with each case carrying its own
 * payload. The system top level holds a descriptor, and its sub level holds a system alerts
 * record. The general top level holds a general alerts record, and its sub level holds one data
 * entry. Companion factories return each case typed as the base class.
 */
package ralrivo.module

internal sealed class AlertType {

    class SystemTopLevelCase(val associated0: SystemAlertDescriptor): AlertType()

    class SystemSubLevelCase(val associated0: MartaRouterV6.GetSystemAlertsOutputType.Alerts): AlertType()

    class GeneralTopLevelCase(val associated0: MartaRouterV6.GetGeneralAlertsOutputType.Alerts): AlertType()

    class GeneralSubLevelCase(val associated0: MartaRouterV6.GetGeneralAlertsOutputType.Alerts.Data): AlertType()

    companion object {
        fun systemTopLevel(associated0: SystemAlertDescriptor): AlertType = SystemTopLevelCase(associated0)
        fun systemSubLevel(associated0: MartaRouterV6.GetSystemAlertsOutputType.Alerts): AlertType = SystemSubLevelCase(associated0)
        fun generalTopLevel(associated0: MartaRouterV6.GetGeneralAlertsOutputType.Alerts): AlertType = GeneralTopLevelCase(associated0)
        fun generalSubLevel(associated0: MartaRouterV6.GetGeneralAlertsOutputType.Alerts.Data): AlertType = GeneralSubLevelCase(associated0)
    }
}
