package okio;

import java.io.Closeable;
import java.io.IOException;

public interface K extends Closeable {
    /**
     * Unlike I.close, this keeps IOException, so callers must handle it.
     */
    @Override
    void close() throws IOException;

    L e();

    long w0(e sink, long byteCount);
}
