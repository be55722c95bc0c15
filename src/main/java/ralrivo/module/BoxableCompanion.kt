/*
 * Builds a Boxable of the given ID type from a string id.
 */
package ralrivo.module

interface BoxableCompanion<ID> {
    fun init(id: String): Boxable<ID>
}
