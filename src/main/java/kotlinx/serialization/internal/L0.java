package kotlinx.serialization.internal;

public abstract class L0 {
    /**
     * Shared zero-length array, so callers needing no elements avoid allocating one each time.
     */
    public static final kotlinx.serialization.b[] a = new kotlinx.serialization.b[0];
}
