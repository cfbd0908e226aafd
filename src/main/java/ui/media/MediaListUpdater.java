/*
 * A one-argument function with two roles chosen by $itemType. Types 0 to 3 take a media list,
 * remove entries with duplicate paths and bind a new MediaAdapter to the picker's recycler view.
 * Any other type completes a FutureCompleter from a deferred job. A CancellationException cancels
 * the future, any other throwable sets it as the exception, and a null throwable reads the
 * finished job's value. Each of these three paths marks the completer as attempted first. Its tag,
 * future and cancellationFuture are cleared only when the attempt succeeds.
 */
package ui.media;

import app.preview.adapters.MediaAdapter;

import kotlin.Unit;

import completer.CompleterFuture;
import completer.DelegateFuture;
import completer.FutureCompleter;
import completer.SettableFutureBase;

import coroutines.CoroutineHelpers;
import coroutines.DeferredValue;
import coroutines.FailedState;
import coroutines.IncompleteState;
import coroutines.JobBase;

import databinding.ItemBinding;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Lambda;

import models.MediaItem;

public final class MediaListUpdater extends Lambda implements Function1 {
	public final int $itemType;
	public final Object this$0;
	public final Object $this_with;

	public MediaListUpdater(Object fragment, int itemType, Object binding) {
		super(1);
		this$0 = fragment;
		$itemType = itemType;
		$this_with = binding;
	}

	@Override
	public final Object invoke(Object result) {
		switch ($itemType) {
			case 0:
			case 1:
			case 2:
			case 3:
				ArrayList list = (ArrayList) result;
				// HashSet.add returns false for a path already seen, so the first item for each
				// path is kept in order. Example: paths a, b, a give a, b.
				HashSet hashSet = new HashSet();
				ArrayList arrayList = new ArrayList();
				for (Object obj : list) {
					if (hashSet.add(((MediaItem) obj).path)) {
						arrayList.add(obj);
					}
				}
				ArrayList items = new ArrayList();
				Iterator it = arrayList.iterator();
				while (it.hasNext()) {
					items.add((MediaItem) it.next());
				}
				MediaPickerFragment fragment = (MediaPickerFragment) this$0;
				MediaAdapter adapter = new MediaAdapter(items, fragment.requireActivity());
				fragment.getClass();
				ItemBinding binding = (ItemBinding) $this_with;
				binding.recyclerView.setAdapter(adapter);
				// 0 and 8 are View.VISIBLE and View.GONE, so the empty view shows only when no
				// items remain.
				binding.emptyView.setVisibility(items.size() == 0 ? 0 : 8);
				return Unit.INSTANCE;
			default:
				Throwable th = (Throwable) result;
				FutureCompleter completer = (FutureCompleter) this$0;
				if (th != null) {
					if (th instanceof CancellationException) {
						// attemptedSetting is set whether or not the cancel succeeds.
						completer.attemptedSetting = true;
						CompleterFuture future = completer.future;
						// References are released only when the cancel takes effect; a future that
						// is already done keeps them.
						if (future != null && future.delegate.cancel(true)) {
							completer.tag = null;
							completer.future = null;
							completer.cancellationFuture = null;
						}
					} else {
						completer.attemptedSetting = true;
						CompleterFuture future = completer.future;
						if (future != null && future.delegate.setException(th)) {
							completer.tag = null;
							completer.future = null;
							completer.cancellationFuture = null;
						}
					}
				} else {
					Object t = ((JobBase) ((DeferredValue) $this_with)).getState();
					// The double negation throws when the job's state is still incomplete.
					if (!(!(t instanceof IncompleteState))) {
						throw new IllegalStateException("This job has not completed yet".toString());
					}
					if (t instanceof FailedState) {
						// A failed job's cause is rethrown out of invoke; the future is not
						// completed in this case.
						throw sneakyThrow(((FailedState) t).cause);
					}
					Object unboxed = CoroutineHelpers.unboxState(t);
					completer.attemptedSetting = true;
					CompleterFuture future = completer.future;
					if (future != null) {
						DelegateFuture delegate = future.delegate;
						delegate.getClass();
						// A null result becomes NULL_VALUE, so a stored null can be told apart
						// from no value yet.
						Object value = unboxed == null ? SettableFutureBase.NULL_VALUE : unboxed;
						// The compare-and-set from null succeeds only if nothing has been stored
						// yet, so a value that is already set is never overwritten.
						if (SettableFutureBase.VALUE_UPDATER.compareAndSetValue(delegate, null, value)) {
							SettableFutureBase.complete(delegate);
							completer.tag = null;
							completer.future = null;
							completer.cancellationFuture = null;
						}
					}
				}
				return Unit.INSTANCE;
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so a checked throwable passes through without being
		// declared; the method never returns normally.
		throw (T) thrown;
	}
}
