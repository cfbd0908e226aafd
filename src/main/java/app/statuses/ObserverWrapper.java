/*
 * Lets a Kotlin function act as a lifecycle Observer by forwarding each change to it, with
 * equality and hashing keyed on the wrapped function.
 */
package app.statuses;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Function1 to a lifecycle Observer. Every variant behaves the same, so variant
 * changes neither dispatch nor equality.
 */
public final class ObserverWrapper implements Observer {
    /**
     * Must be non-null, since hashCode calls it directly; it is the sole basis of equality.
     */
    public final Function1 delegate;
    public final int variant;

    public ObserverWrapper(Function1 delegate, int i) {
        this.variant = i;
        this.delegate = delegate;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.variant) {
            case 0:
                this.delegate.invoke(value);
                return;
            default:
                this.delegate.invoke(value);
                return;
        }
    }

    public final Function1 getDelegate() {
        switch (this.variant) {
            case 0:
                return this.delegate;
            default:
                return this.delegate;
        }
    }

    /**
     * Two wrappers around equal delegates are equal whatever their variants, so a fresh wrapper of
     * the same function matches one already registered. Any object that is not an ObserverWrapper
     * is unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        switch (this.variant) {
            case 0:
                if (!(obj instanceof Observer) || !(obj instanceof ObserverWrapper)) {
                    return false;
                }

                return Intrinsics.areEqual(this.delegate, ((ObserverWrapper) obj).getDelegate());
            default:
                if (!(obj instanceof Observer) || !(obj instanceof ObserverWrapper)) {
                    return false;
                }

                return Intrinsics.areEqual(this.delegate, ((ObserverWrapper) obj).getDelegate());
        }
    }

    @Override
    public final int hashCode() {
        switch (this.variant) {
            case 0:
                return this.delegate.hashCode();
            default:
                return this.delegate.hashCode();
        }
    }
}
