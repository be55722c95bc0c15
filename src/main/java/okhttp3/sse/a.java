package okhttp3.sse;

import okhttp3.z;

public interface a {
    void cancel();

    /**
     * A nested type can't share its enclosing type's name a, hence a_2.
     */
    interface a_2 {
        a a(z request, b listener);
    }
}
