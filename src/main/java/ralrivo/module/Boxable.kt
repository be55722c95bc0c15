/*
 * Marks a type as both codable and identifiable by ID.
 */
package ralrivo.module

import skip.lib.Codable
import skip.lib.Identifiable

interface Boxable<ID>: Codable, Identifiable<ID> {
}
