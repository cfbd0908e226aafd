// Stands in for media3's sequenceable loader, as the composite loader calls it.
package source;

import video.LoadingInfo;

public interface MediaLoader {
    void seekTo(long time);
    boolean hasPendingData();
    long getMinNextTime();
    boolean drainTo(LoadingInfo loadingInfo);
    long getMinTimeUs();
}
