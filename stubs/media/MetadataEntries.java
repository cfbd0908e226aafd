// Stands in for the player's decoded metadata (a list of entries).
package media;

public final class MetadataEntries {
    public final Object[] entries;

    public MetadataEntries(Object... entries) {
        this.entries = entries;
    }
}
