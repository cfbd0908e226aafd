// Stands in for kotlinx.coroutines' job base: a job whose state can be read.
package coroutines;

public abstract class JobBase {
    // IncompleteState while running, FailedState on failure, else the result value.
    public abstract Object getState();
}
