package app.statuses;

import continuation.Completion;

import coroutines.SuspendBlock;

import functions.BinaryFunction;

import kotlin.ResultKt;

import results.VoidResult;

import scope.TaskScope;

/**
 * Coroutine body that asks the owner's repository to load the secondary package name. It keeps the
 * owner across restarts.
 */
public final class SecondaryPackageLambda extends SuspendBlock implements BinaryFunction {
    public final StatusViewModel owner;

    public SecondaryPackageLambda(StatusViewModel owner, Completion completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Completion create(Object obj, Completion completion) {
        // Each start gets a fresh block bound to the new completion and the same owner.
        return new SecondaryPackageLambda(this.owner, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a TaskScope or the cast throws, although the scope is otherwise unused.
        return ((SecondaryPackageLambda) create((TaskScope) obj, (Completion) obj2)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.owner.repository.load("com.whatsapp.w4b");
        return VoidResult.INSTANCE;
    }
}
