package models;

import java.io.Serializable;

/**
 * One status file: its content URI as a string, "image" or "video", and whether a copy is already
 * in the save folder.
 */
public final class MediaItem implements Serializable {
    public final String path;
    public final String type;
    /**
     * The only mutable field, so a save can flip it in place. Serializable lets items go into a
     * Bundle.
     */
    public boolean saved;

    public MediaItem(String path, String type, boolean saved) {
        this.path = path;
        this.type = type;
        this.saved = saved;
    }
}
