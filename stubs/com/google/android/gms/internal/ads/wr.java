// Stands in for the sample queue's data store: the queued bytes, addressed by absolute position.
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class wr {
    private byte[] bytes = new byte[0];
    private long start;

    public synchronized long end() {
        return start + bytes.length;
    }

    public synchronized void write(byte[] source, int offset, int length) {
        int held = bytes.length;
        bytes = Arrays.copyOf(bytes, held + length);
        System.arraycopy(source, offset, bytes, held, length);
    }

    public synchronized void read(long position, ByteBuffer target, int length) {
        target.put(bytes, (int) (position - start), length);
    }

    // Discards the bytes before position (-1 discards nothing).
    public synchronized void b(long position) {
        if (position > start) {
            bytes = Arrays.copyOfRange(bytes, (int) (position - start), bytes.length);
            start = position;
        }
    }
}
