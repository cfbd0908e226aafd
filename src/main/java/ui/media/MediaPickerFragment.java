/*
 * Fragment that shows one media list, chosen by its MEDIA_TYPE argument. onCreateView returns the
 * root of a lazily built ItemBinding. onCreate gets a StatusViewModel scoped to the activity,
 * using a RendererHost over a new StatusStore. It then observes one of four LiveData lists,
 * images, videos, business images or business videos. Each observer wraps a MediaListUpdater of
 * type 0 to 3, which fills the binding's recycler view. Without arguments, viewModel stays null
 * and nothing is observed; an unmatched type also observes nothing.
 */
package ui.media;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LazyInitializer;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.statuses.ObserverWrapper;
import app.statuses.RendererHost;
import app.statuses.StatusViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import data.StatusStore;

import databinding.ItemBinding;

public final class MediaPickerFragment extends Fragment {
	/**
	 * The lazy creates the binding once, so onCreate and onCreateView work on the same views.
	 */
	public final Lazy binding = LazyKt.lazy(new LazyInitializer(this, 5));
	public StatusViewModel viewModel;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
		// onCreate normally runs first and has already built the binding, so this returns that
		// same root.
		ConstraintLayout layout = ((ItemBinding) this.binding.getValue()).root;
		return layout;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ItemBinding binding = (ItemBinding) this.binding.getValue();
		BaseBundle arguments = getArguments();
		if (arguments != null) {

			StatusStore store = new StatusStore(requireActivity());
			// The view model is keyed to the activity, so it is shared with anything else that uses the
			// same host.
			this.viewModel = new ViewModelProvider(requireActivity(), new RendererHost(store, 0)).get(StatusViewModel.class);
			// A missing MEDIA_TYPE defaults to "", which matches no case.
			String string = arguments.getString("MEDIA_TYPE", "");
			if (string != null) {
				StatusViewModel viewModelInstance;
				Fragment owner;
				ObserverWrapper observer;
				MutableLiveData liveData;
				switch (string) {
					case "com.whatsapp.images":
						viewModelInstance = this.viewModel;
						owner = this;
						// The updater gets this fragment and the shared binding, so its adapter is
						// set on the same recycler view that onCreateView returns.
						observer = new ObserverWrapper(new MediaListUpdater(this, 0, binding), 1);
						liveData = viewModelInstance.images;
						// The owner is the fragment itself, not its view lifecycle, so updates
						// follow the fragment's lifecycle.
						liveData.observe(owner, observer);
						return;
					case "com.whatsapp.videos":
						viewModelInstance = this.viewModel;
						owner = this;
						observer = new ObserverWrapper(new MediaListUpdater(this, 1, binding), 1);
						liveData = viewModelInstance.videos;
						liveData.observe(owner, observer);
						return;
					case "com.whatsapp.w4b.images":
						viewModelInstance = this.viewModel;
						owner = this;
						observer = new ObserverWrapper(new MediaListUpdater(this, 2, binding), 1);
						liveData = viewModelInstance.businessImages;
						liveData.observe(owner, observer);
						return;
					case "com.whatsapp.w4b.videos":
						viewModelInstance = this.viewModel;
						owner = this;
						observer = new ObserverWrapper(new MediaListUpdater(this, 3, binding), 1);
						liveData = viewModelInstance.businessVideos;
						liveData.observe(owner, observer);
						return;
					// Unknown media types leave the list unbound.
					default:
						return;
				}
			}
		}
	}
}
