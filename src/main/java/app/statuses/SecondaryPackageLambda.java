/*
 * Coroutine body that asks the owning StatusViewModel's repository to load a fixed package name, a
 * different one from the primary body's, and then completes with Unit. create binds a fresh copy
 * to the same owner for each completion, and invoke builds and runs that copy at once; the body
 * has no suspension point of its own.
 */
package app.statuses;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class SecondaryPackageLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StatusViewModel owner;

    public SecondaryPackageLambda(StatusViewModel owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SecondaryPackageLambda(this.owner, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope or the cast throws, although the scope is otherwise unused.
        return ((SecondaryPackageLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before any load starts.
        ResultKt.throwOnFailure(result);
        this.owner.repository.load("com.whatsapp.w4b");
        return Unit.INSTANCE;
    }
}
