// Stands in for kotlinx.coroutines' marker of a job that has not finished.
package coroutines;

public final class IncompleteState {
    public static final IncompleteState INSTANCE = new IncompleteState();

    private IncompleteState() {
    }
}
