// Stands in for the media codec audio renderer, reduced to its event dispatcher.
package audio;

import com.google.android.gms.internal.ads.tu;

public class AudioRenderer {
    public final tu eventDispatcher;

    public AudioRenderer(tu eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
