// Stands in for the extractor's track output: format, sample bytes, then each sample's metadata.
package extractor;

import java.io.IOException;

import media.InputReader;
import media.TrackFormat;

import util.ParsableBytes;

public interface SampleOutput {
    void setFormat(TrackFormat format);

    int writeData(InputReader reader, int length, boolean allowEndOfInput) throws IOException;

    void writeBytes(ParsableBytes data, int length, int offset);

    // offset: the count of bytes written after the end of this sample.
    void writeSampleMetadata(long timeUs, int flags, int size, int offset, EncryptionData cryptoData);
}
