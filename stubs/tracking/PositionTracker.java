// Stands in for a segment index answering position and duration queries.
package tracking;

public interface PositionTracker {
    long getAdjustedPosition(long baseTime);
    long getDurationUs(long i, long i2);
    long getPositionUs(long j, long j2);
    long getStartTimeUs(long j2);
    long getBufferedDurationUs(long bufferedPositionUs, long loadingPositionUs);
    long getSeekPositionUs(long positionUs, long requestedSeekUs);
    long getUnsetTimeUs(long i, long j2);
}
