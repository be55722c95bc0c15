package okhttp3.sse;

import okhttp3.B;

/**
 * Abstract with no defaults; subclasses must implement all four callbacks.
 */
public abstract class b {
    public abstract void a(a eventSource);

    public abstract void b(a eventSource, String id, String type, String data);

    public abstract void c(a eventSource, Throwable error, B response);

    public abstract void d(a eventSource, B response);
}
