/*
 * Holds a fixed title, "SYSTEM ALERTS", set by its only constructor.
 */
package ralrivo.module

class SystemAlertDescriptor {
    internal val title: String
    
    constructor() {
        title = "SYSTEM ALERTS"
    }
}
