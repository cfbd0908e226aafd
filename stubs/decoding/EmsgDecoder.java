// Stands in for the player's emsg decoder: hands on to media3's EventMessageDecoder.
package decoding;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.metadata.emsg.EventMessageDecoder;

import events.EventMessage;

import java.nio.ByteBuffer;

import media.MetadataEntries;

import metadata.MetadataBuffer;

public final class EmsgDecoder {
    private final EventMessageDecoder decoder = new EventMessageDecoder();

    // kind: the merged-class variant number of the caller; one variant only here.
    public EmsgDecoder(int kind) {
    }

    // Decodes the buffer's bytes from position to limit; null when they are not an emsg message.
    public MetadataEntries decode(MetadataBuffer buffer) {
        ByteBuffer data = buffer.data;
        if (data == null) {
            return null;
        }
        byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
        try {
            androidx.media3.extractor.metadata.emsg.EventMessage m = decoder.decode(new ParsableByteArray(bytes));
            return new MetadataEntries(new EventMessage(m.schemeIdUri, m.value, m.durationMs, m.id, m.messageData));
        } catch (RuntimeException e) {
            // Missing string terminators or fields run off the end of the data.
            return null;
        }
    }
}
