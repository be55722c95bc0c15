package okhttp3;

/**
 * Extends Cloneable, so Object.clone on an implementer won't throw CloneNotSupportedException.
 */
public interface e extends Cloneable {
    void cancel();

    void g(f callback);

    boolean p();

    B q();

    interface a {
        e b(z request);
    }
}
