// Stands in for Play services' TaskCompletionSource; its source completes once.
package tasks;

import java.util.concurrent.CompletableFuture;

public final class TaskCompletion {
    public final Source source = new Source();

    public static final class Source extends CompletableFuture<Object> {
        public void setResult(Object result) {
            if (!complete(result)) {
                throw new IllegalStateException("Task is already complete");
            }
        }
    }
}
