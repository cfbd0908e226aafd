// Stands in for the settable future behind a completer's future.
package completer;

public final class DelegateFuture extends SettableFutureBase {
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return settle(CANCELLED);
    }

    public boolean setException(Throwable cause) {
        return settle(new Failure(cause));
    }

    private boolean settle(Object outcome) {
        if (!VALUE_UPDATER.compareAndSetValue(this, null, outcome)) {
            return false;
        }
        complete(this);
        return true;
    }
}
