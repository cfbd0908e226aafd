package app.video;

import common.Timeline;

/** An item with the timeline it was formatted against. */
public interface ItemSource {
    /**
     * Typed as Object; callers cast it to the type they expect.
     */
    Object getItem();

    Timeline getFormat();
}
