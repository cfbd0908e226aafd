// Stands in for the player's sample stream: reads return -5 format, -4 sample or end, -3 nothing.
package source;

import buffers.SampleBuffer;

import com.google.android.gms.internal.ads.tu;

public interface SampleReader {
    boolean isReady();

    void checkError();

    int skipData(long positionUs);

    int readData(tu formatHolder, SampleBuffer buffer, int readFlags);
}
