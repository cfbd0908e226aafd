/*
 * The view model is built through a factory that is given a StatusStore, and the store is wrapped
 * in a StatusesHost kept as repository. There are four LiveData lists: images and videos for each
 * of the two apps. Creating the view model starts loading at once. The constructor launches two
 * coroutines on the IO dispatcher in viewModelScope, one with PrimaryPackageLambda and one with
 * SecondaryPackageLambda. Both are cancelled when the view model is cleared.
 */
package app.statuses;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import data.StatusStore;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Holds the image and video lists of both apps, and starts loading them when it is created.
 */
public final class StatusViewModel extends ViewModel {
    public final StatusesHost repository;
    public final MutableLiveData<Object> images = new MutableLiveData<>();
    public final MutableLiveData<Object> videos = new MutableLiveData<>();
    public final MutableLiveData<Object> businessImages = new MutableLiveData<>();
    public final MutableLiveData<Object> businessVideos = new MutableLiveData<>();

    public StatusViewModel(StatusStore store) {
        repository = new StatusesHost(this, store);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PrimaryPackageLambda(this, null));
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SecondaryPackageLambda(this, null));
    }
}
