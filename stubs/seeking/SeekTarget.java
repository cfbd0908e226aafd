// Stands in for an extractor's seek map.
package seeking;

import points.SeekPoints;

public interface SeekTarget {
    boolean isReady();
    long getBufferedPositionUs();
    SeekPoints getStreamInfo(long timeUs);
}
