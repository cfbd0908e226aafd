// Stands in for the player's metadata input buffer.
package metadata;

import buffers.SampleBuffer;

public class MetadataBuffer extends SampleBuffer {
    public MetadataBuffer(int replacementMode) {
        super(replacementMode);
    }
}
