package okio;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;

/**
 * Methods declaring EOFException throw it when the source ends too early; callers must catch or
 * propagate it.
 */
public interface g extends K, ReadableByteChannel {
    long F0() throws EOFException;

    InputStream G0();

    byte[] I();

    int I0(z options);

    void N(e sink, long byteCount) throws EOFException;

    long P(h bytes);

    long R() throws EOFException;

    String T(long byteCount);

    /**
     * f also declares b returning e, so one method satisfies both.
     */
    e b();

    boolean c();

    void g0(long byteCount);

    boolean j(long byteCount);

    String m0();

    g n();

    void o(long byteCount) throws EOFException;

    int o0() throws EOFException;

    byte[] q0(long byteCount) throws EOFException;

    String r(long byteCount) throws EOFException;

    byte readByte() throws EOFException;

    void readFully(byte[] sink) throws EOFException;

    int readInt() throws EOFException;

    long readLong() throws EOFException;

    short readShort() throws EOFException;

    h v(long byteCount) throws EOFException;

    short v0() throws EOFException;

    long x0() throws EOFException;

    long z0(I sink);
}
