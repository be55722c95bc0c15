// Stand-in for the Skip runtime (skip.foundation): Date and UUID, written from the app's call sites.
package skip.foundation

/** A point in time, as seconds since 1970-01-01T00:00:00Z. */
class Date(val timeIntervalSince1970: Double) {
    /** Now. */
    constructor() : this(System.currentTimeMillis() / 1000.0)

    override fun equals(other: Any?): Boolean = other is Date && timeIntervalSince1970 == other.timeIntervalSince1970

    override fun hashCode(): Int = timeIntervalSince1970.hashCode()
}

/** A random (version 4) UUID. */
class UUID {
    private val uuid: java.util.UUID = java.util.UUID.randomUUID()

    /** Upper-case hex in 8-4-4-4-12 groups. */
    val uuidString: String
        get() = uuid.toString().uppercase()

    override fun equals(other: Any?): Boolean = other is UUID && uuid == other.uuid

    override fun hashCode(): Int = uuid.hashCode()

    override fun toString(): String = uuidString
}
