/*
 * Wraps one alert type with optional child items, so alerts can form a tree.
 */
package ralrivo.module

import skip.foundation.UUID
import skip.lib.Array
import skip.lib.Identifiable
import skip.lib.sref

internal class SkipAlertItem: Identifiable<UUID> {
    /**
     * Each instance gets a new UUID, so two items wrapping the same alert still have distinct
     * identities.
     */
    override val id: UUID = UUID()
    internal val item: SkipAlertType
    internal val children: Array<SkipAlertItem>?

    internal constructor(item: SkipAlertType, children: Array<SkipAlertItem>? = null) {
        this.item = item
        this.children = children.sref()
    }
}
