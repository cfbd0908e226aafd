// Stands in for an extractor's seek points for a time; wraps media3's (final) SeekMap.SeekPoints.
package points;

import androidx.media3.extractor.SeekMap;

public final class SeekPoints {
    public final SeekMap.SeekPoints points;

    public SeekPoints(SeekMap.SeekPoints points) {
        this.points = points;
    }
}
