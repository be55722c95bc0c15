package okio;

import java.nio.channels.WritableByteChannel;

public interface f extends I, WritableByteChannel {
    f B(int value);

    f D0(long value);

    f K(int value);

    f Q();

    f a0(String text);

    e b();

    long e0(K source);

    f f0(long value);

    /**
     * Redeclared without throws, so flushing through f needs no IOException handling.
     */
    @Override
    void flush();

    f r0(byte[] source);

    f t0(h byteString);

    f write(byte[] source, int offset, int byteCount);

    f x();

    f z(int value);
}
