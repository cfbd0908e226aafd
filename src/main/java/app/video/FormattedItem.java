/*
 * Pairs an item with the timeline a masking source held at construction. Later timeline changes in
 * the source are not picked up unless format is reassigned.
 */
package app.video;

import common.Timeline;

import source.MaskingSource;

public final class FormattedItem implements ItemSource {
    public final Object item;
    public Timeline format;

    public FormattedItem(Object item, MaskingSource sample) {
        this.item = item;
        this.format = sample.timeline;
    }

    @Override
    public final Object getItem() {
        return item;
    }

    @Override
    public final Timeline getFormat() {
        return format;
    }
}
