// Stands in for Kotlin's suspend-lambda base (SuspendLambda), on which it builds.
package coroutines;

import continuation.Completion;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendBlock extends SuspendLambda implements Completion {
    public SuspendBlock(Completion completion) {
        super(2, completion);
    }

    public abstract Completion create(Object value, Completion completion);

    @Override
    public abstract Object invokeSuspend(Object result);

    // A coroutine started on this block gets a fresh copy bound to the coroutine's completion.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Continuation<Object> outer = (Continuation<Object>) completion;
        return (Continuation) create(value, completion instanceof Completion ? (Completion) completion : new Completion() {
            @Override
            public CoroutineContext getContext() {
                return outer.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                outer.resumeWith(result);
            }
        });
    }
}
