// Stands in for the settable future base: a value set once by compare-and-set.
package completer;

import concurrent.ResultFuture;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class SettableFutureBase implements ResultFuture {
    public static final Object NULL_VALUE = new Object();
    static final Object CANCELLED = new Object();
    public static final ValueUpdater VALUE_UPDATER = new ValueUpdater();

    volatile Object value;

    public static final class ValueUpdater {
        private static final AtomicReferenceFieldUpdater<SettableFutureBase, Object> FIELD =
                AtomicReferenceFieldUpdater.newUpdater(SettableFutureBase.class, Object.class, "value");

        public boolean compareAndSetValue(SettableFutureBase future, Object expect, Object update) {
            return FIELD.compareAndSet(future, expect, update);
        }
    }

    static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }

    // Wakes the threads waiting in get().
    public static void complete(SettableFutureBase future) {
        synchronized (future) {
            // Only waiting threads are woken here; the library's complete also runs the listeners
            // added to the future.
            future.notifyAll();
        }
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public boolean isCancelled() {
        return value == CANCELLED;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (value == null) {
                wait();
            }
        }
        return report(value);
    }

    @Override
    public Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            for (long left; value == null; TimeUnit.NANOSECONDS.timedWait(this, left)) {
                if ((left = end - System.nanoTime()) <= 0) {
                    throw new TimeoutException();
                }
            }
        }
        return report(value);
    }

    private static Object report(Object v) throws ExecutionException {
        if (v == CANCELLED) {
            throw new CancellationException();
        }
        if (v instanceof Failure) {
            throw new ExecutionException(((Failure) v).cause);
        }
        return v == NULL_VALUE ? null : v;
    }
}
