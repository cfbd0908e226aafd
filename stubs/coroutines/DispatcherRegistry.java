// Stands in for kotlinx.coroutines' Dispatchers registry (its Default dispatcher).
package coroutines;

import scheduling.BackgroundScheduler;

public final class DispatcherRegistry {
    public static final BackgroundScheduler defaultDispatcher = new BackgroundScheduler();

    private DispatcherRegistry() {
    }
}
