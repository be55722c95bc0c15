package okhttp3;

public interface F {
    boolean a(okio.h bytes);

    boolean b(String text);

    void cancel();

    boolean f(int code, String reason);

    /**
     * Single-method nested interface, so a lambda can implement it.
     */
    interface a {
        F c(z request, G listener);
    }
}
