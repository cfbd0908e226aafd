// Stands in for kotlinx.coroutines' failed-job state holding its cause.
package coroutines;

public final class FailedState {
    public final Throwable cause;

    public FailedState(Throwable cause) {
        this.cause = cause;
    }
}
