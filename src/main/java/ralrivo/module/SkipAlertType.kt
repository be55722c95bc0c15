/*
 * Models alert entries as a closed set of four cases: system or general alerts, each at top level
 * or sub level, and each carrying one payload. System top-level cases hold a
 * SkipSystemAlertDescriptor, and the rest hold MartaRouterV6 alert types. A general sub-level case
 * holds a single Data entry of a general alert.
 */
package ralrivo.module

internal sealed class SkipAlertType {
    internal class SystemTopLevelCase(val associated0: SkipSystemAlertDescriptor): SkipAlertType()
    internal class SystemSubLevelCase(val associated0: MartaRouterV6.GetSystemAlertsOutputType.Alerts): SkipAlertType()
    internal class GeneralTopLevelCase(val associated0: MartaRouterV6.GetGeneralAlertsOutputType.Alerts): SkipAlertType()
    internal class GeneralSubLevelCase(val associated0: MartaRouterV6.GetGeneralAlertsOutputType.Alerts.Data): SkipAlertType()

    /**
     * These factories return the base SkipAlertType, so callers build cases without naming the
     * nested Case classes, and a when on those classes reads the payload through associated0.
     */
    companion object {
        fun systemTopLevel(associated0: SkipSystemAlertDescriptor): SkipAlertType = SystemTopLevelCase(associated0)
        fun systemSubLevel(associated0: MartaRouterV6.GetSystemAlertsOutputType.Alerts): SkipAlertType = SystemSubLevelCase(associated0)
        fun generalTopLevel(associated0: MartaRouterV6.GetGeneralAlertsOutputType.Alerts): SkipAlertType = GeneralTopLevelCase(associated0)
        fun generalSubLevel(associated0: MartaRouterV6.GetGeneralAlertsOutputType.Alerts.Data): SkipAlertType = GeneralSubLevelCase(associated0)
    }
}
