// Stands in for the kotlinx.coroutines builder helpers; hands on to kotlinx.coroutines.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static DeferredValue startAsync(CoroutineScope scope,
            Function2<? super CoroutineScope, ? super Continuation<? super Object>, ?> block) {
        return new DeferredValue(BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block));
    }

    // A completed state is the value itself; the other states hold none.
    public static Object unboxState(Object state) {
        // Throws on these states, unlike kotlinx.coroutines, which returns them unchanged.
        if (state instanceof IncompleteState || state instanceof FailedState) {
            throw new IllegalStateException("No value in state " + state);
        }
        return state;
    }
}
