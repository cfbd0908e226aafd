// Stands in for the player's decoder input buffer: media3's, with the buffer flags as a field.
package buffers;

import androidx.media3.decoder.DecoderInputBuffer;

public class SampleBuffer extends DecoderInputBuffer {
    public int flags;

    public SampleBuffer(int replacementMode) {
        super(replacementMode);
    }

    public void ensureCapacity(int length) {
        ensureSpaceForWrite(length);
    }

    @Override
    public void clear() {
        super.clear();
        flags = 0;
    }
}
