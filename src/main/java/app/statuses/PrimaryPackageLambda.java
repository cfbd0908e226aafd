package app.statuses;

import continuation.Completion;

import coroutines.SuspendBlock;

import functions.BinaryFunction;

import kotlin.ResultKt;

import results.VoidResult;

import scope.TaskScope;

/**
 * Coroutine body that asks the owner's repository to load the primary package name. It keeps the
 * owner across restarts.
 */
public final class PrimaryPackageLambda extends SuspendBlock implements BinaryFunction {
    public final StatusViewModel owner;

    public PrimaryPackageLambda(StatusViewModel owner, Completion completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Each start gets a fresh block bound to the new completion and the same owner.
     */
    @Override
    public final Completion create(Object obj, Completion completion) {
        return new PrimaryPackageLambda(this.owner, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a TaskScope or the cast throws, although the scope is otherwise unused.
        return ((PrimaryPackageLambda) create((TaskScope) obj, (Completion) obj2)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.owner.repository.load("com.whatsapp");
        return VoidResult.INSTANCE;
    }
}
