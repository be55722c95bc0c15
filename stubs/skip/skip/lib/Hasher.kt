// Stand-in for the Skip runtime (skip.lib): Hasher, which the app's hashCode() implementations use to
// fold their fields into one hash. Written from the app's call sites.
package skip.lib

class Hasher {
    /**
     * The start is always 1, so hashes repeat from run to run, unlike Swift's Hasher, which is
     * seeded per process.
     */
    private var result = 1

    /** Folds [value] into this hasher's running hash. */
    fun combine(value: Any?) {
        result = combine(result, value)
    }

    /** The hash of everything combined so far. */
    fun finalize(): Int = result

    companion object {
        /** Folds [value] into [hashCode]; null hashes as 0. */
        fun combine(hashCode: Int, value: Any?): Int = 31 * hashCode + (value?.hashCode() ?: 0)
    }
}
