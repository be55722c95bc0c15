package okio;

import java.io.Closeable;
import java.io.Flushable;

public interface I extends Closeable, Flushable {
    /**
     * Redeclared without throws, so callers need not catch IOException from close.
     */
    @Override
    void close();

    void d0(e source, long byteCount);

    L e();

    @Override
    void flush();
}
