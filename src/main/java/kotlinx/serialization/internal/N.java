package kotlinx.serialization.internal;

public interface N extends kotlinx.serialization.b {
    kotlinx.serialization.b[] b();

    kotlinx.serialization.b[] e();

    abstract class a {
        /**
         * Always returns the shared empty array from L0, never null.
         */
        public static kotlinx.serialization.b[] a(N serializer) {
            return L0.a;
        }
    }
}
