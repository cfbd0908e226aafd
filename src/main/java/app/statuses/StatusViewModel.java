package app.statuses;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.y_2;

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
    public final y_2 images = new y_2();
    public final y_2 videos = new y_2();
    public final y_2 businessImages = new y_2();
    public final y_2 businessVideos = new y_2();

    public StatusViewModel(StatusStore store) {
        repository = new StatusesHost(this, store);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PrimaryPackageLambda(this, null));
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SecondaryPackageLambda(this, null));
    }
}
