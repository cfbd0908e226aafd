package app.version;

import viewcompat.Versions;

public final class VersionProvider {

    /**
     * Holds no state, so this one shared instance serves every caller.
     */
    public static final VersionProvider INSTANCE = new VersionProvider();

    public final int getVersion() {
        return Versions.current();
    }
}
