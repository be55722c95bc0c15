/*
 * Enum with exactly two cases, bookmark and normal, declared in that order.
 */
package ralrivo.module

enum class StopHeaderViewMode {
    bookmark,
    normal;
}
