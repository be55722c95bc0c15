/*
 * Wraps an AlertType as a tree node with optional children; each instance gets a fresh UUID, so
 * equal content never shares an id.
 */
package ralrivo.module

import skip.foundation.UUID
import skip.lib.Array
import skip.lib.Identifiable
import skip.lib.sref

internal class AlertItem: Identifiable<UUID> {
    override val id: UUID = UUID()
    internal val item: AlertType
    internal val children: Array<AlertItem>?

    constructor(item: AlertType, children: Array<AlertItem>? = null) {
        this.item = item
        this.children = children.sref()
    }
}
