package models;

/**
 * One row of the info list.
 */
public final class InfoItem {
    public final String title;
    public final String description;

    /**
     * Immutable; a changed row needs a new InfoItem.
     */
    public InfoItem(String title, String description) {
        this.title = title;
        this.description = description;
    }
}
