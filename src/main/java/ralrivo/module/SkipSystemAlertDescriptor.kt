/*
 * Holds a fixed, upper-case heading string for system alerts.
 */
package ralrivo.module

class SkipSystemAlertDescriptor {
    internal val title: String = "SYSTEM ALERTS"
}
