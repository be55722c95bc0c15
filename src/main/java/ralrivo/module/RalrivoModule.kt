/*
 * Empty open class; its companion object extends the empty, open nested CompanionClass.
 */
package ralrivo.module

open class RalrivoModule {
    companion object: CompanionClass() {
    }
    open class CompanionClass {
    }
}
