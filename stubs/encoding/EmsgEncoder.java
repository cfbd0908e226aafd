// Stands in for the player's emsg encoder: hands on to media3's EventMessageEncoder.
package encoding;

import androidx.media3.extractor.metadata.emsg.EventMessageEncoder;

import events.EventMessage;

public final class EmsgEncoder {
    private final EventMessageEncoder encoder = new EventMessageEncoder();

    // kind: the merged-class variant number of the caller; one variant only here.
    public EmsgEncoder(int kind) {
    }

    public byte[] encode(EventMessage m) {
        return encoder.encode(new androidx.media3.extractor.metadata.emsg.EventMessage(
                m.schemeIdUri, m.value, m.durationMs, m.id, m.messageData));
    }
}
