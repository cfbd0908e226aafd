// Stands in for media3's MaskingMediaSource, reduced to its current timeline.
package source;

import common.Timeline;

public class MaskingSource {
    public Timeline timeline;

    public MaskingSource(Timeline timeline) {
        this.timeline = timeline;
    }
}
