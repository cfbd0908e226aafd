// Stands in for kotlinx.coroutines' Deferred; wraps a real one.
package coroutines;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;

public final class DeferredValue extends JobBase {
    private final Deferred<?> deferred;

    public DeferredValue(Deferred<?> deferred) {
        this.deferred = deferred;
    }

    @Override
    public Object getState() {
        if (!deferred.isCompleted()) {
            return IncompleteState.INSTANCE;
        }
        Throwable cause = deferred.getCompletionExceptionOrNull();
        return cause != null ? new FailedState(cause) : deferred.getCompleted();
    }

    // The handler gets null on success, else the failure or cancellation cause.
    @SuppressWarnings("unchecked")
    public void invokeOnCompletion(Function1<?, ?> handler) {
        deferred.invokeOnCompletion((Function1) handler);
    }
}
