// Stands in for the player's parsable byte array: wraps media3's (a final class).
package util;

import androidx.media3.common.util.ParsableByteArray;

public final class ParsableBytes {
    private final ParsableByteArray array;

    public ParsableBytes(byte[] data) {
        array = new ParsableByteArray(data);
    }

    public void readBytes(byte[] target, int offset, int length) {
        array.readBytes(target, offset, length);
    }
}
