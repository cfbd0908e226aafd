// Stands in for the shared helper that turns a Deferred into a future.
package helpers;

import completer.CompleterFuture;
import completer.DelegateFuture;
import completer.FutureCompleter;
import concurrent.ResultFuture;
import coroutines.DeferredValue;
import ui.media.MediaListUpdater;

public final class SharedHelpers {
    private SharedHelpers() {
    }

    public static ResultFuture toFuture(DeferredValue deferred) {
        FutureCompleter completer = new FutureCompleter();
        CompleterFuture future = new CompleterFuture(new DelegateFuture());
        completer.future = future;
        completer.tag = deferred;
        // Item type 4: MediaListUpdater's default branch completes the future.
        deferred.invokeOnCompletion(new MediaListUpdater(completer, 4, deferred));
        return future;
    }
}
