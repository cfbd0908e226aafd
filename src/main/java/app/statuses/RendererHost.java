/*
 * One class that serves many unrelated callback roles, each backed by the single delegate passed
 * in. The roles are a ViewModel factory, a composite that seeks, times and drains an array of
 * MediaLoaders together, audio sink error reporting, profile install result logging, a one-way
 * binder request, window insets dispatch for a CoordinatorLayout, and component creation. Every
 * method casts the delegate to the type its role needs, so an instance only works for the methods
 * that match what it was built with. The type code is read only by createDelegate.
 */
package app.statuses;

import api.ApiClient;

import audio.AudioEventTask;
import audio.AudioRenderer;

import binder.BinderProxy;
import binder.ParcelHelper;

import calls.RemoteCall;

import client.ContextClient;

import components.PlayerComponent;
import components.SourceConfig;
import components.SpanComponent;
import components.TargetConfig;

import core.Dependencies;

import data.ValueHolder;

import inject.DelegateFactory;

import install.ResultCallback;

import layout.BehaviorParams;

import logging.Logger;

import media.ImageItemBinding;

import model.RequestData;

import points.SeekPoints;

import providers.ValueProvider;

import seeking.SeekTarget;

import service.ServiceClient;
import service.ServiceProxy;

import source.MediaLoader;

import store.ItemStore;

import tasks.TaskCompletion;

import text.SpanSource;

import tracking.PositionTracker;

import util.ObjectUtils;

import video.LoadingInfo;

import viewcompat.InsetsImpl;
import viewcompat.InsetsListener;
import viewcompat.ViewHelper;
import viewcompat.ViewRegistry;
import viewcompat.WindowInsetsWrapper;

import android.content.Context;
import android.os.Handler;
import android.os.Parcel;
import android.util.Log;
import android.view.View;

import layout.CoordinatorLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.gms.internal.ads.tu;

import java.util.WeakHashMap;

public final class RendererHost implements ViewModelProvider.Factory, SeekTarget, ResultCallback, MediaLoader, RemoteCall, DelegateFactory, PositionTracker, InsetsListener {
    public final int type;

    /**
     * Held as Object so one class can carry any role. A call whose cast does not match the
     * delegate's runtime type throws ClassCastException.
     */
    public final Object delegate;

    public RendererHost() {
        this.type = 14;
        this.delegate = new ItemStore(18);
    }

    /**
     * Forwards the seek to each loader in array order.
     */
    @Override
    public void seekTo(long time) {
        MediaLoader[] renderers = (MediaLoader[]) this.delegate;
        for (MediaLoader renderer : renderers) {
            renderer.seekTo(time);
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public long getBufferedPositionUs() {
        return 0L;
    }

    @Override
    public long getAdjustedPosition(long baseTime) {
        return 1L;
    }

    @Override
    public long getDurationUs(long i, long i2) {
        return 1L;
    }

    @Override
    public long getPositionUs(long j, long j2) {
        return 0L;
    }

    @Override
    public ViewModel create(Class cls) {
        // Ignores the requested class and always builds a StatusViewModel over the delegate, which
        // must be a StatusStore.
        return new StatusViewModel((data.StatusStore) this.delegate);
    }

    @Override
    public long getStartTimeUs(long j2) {
        return 0;
    }

    @Override
    public boolean hasPendingData() {
        // Returns true as soon as any loader has pending data; an empty array gives false.
        for (MediaLoader renderer : (MediaLoader[]) this.delegate) {
            if (renderer.hasPendingData()) {
                return true;
            }
        }
        return false;
    }

    public void handleSinkError(Exception e) {
        Logger.error("MediaCodecAudioRenderer", "Audio sink error", e);
        // The handler read from the dispatcher receives the task, so the event is delivered on
        // that handler's thread. When the handler is null, the error is only logged.
        tu dispatcher = ((AudioRenderer) this.delegate).eventDispatcher;
        Handler handler = (Handler) dispatcher.k;
        if (handler != null) {
            handler.post(new AudioEventTask(dispatcher, e, 1));
        }
    }

    @Override
    public long getBufferedDurationUs(long bufferedPositionUs, long loadingPositionUs) {
        // Returns the loading position unchanged; the buffered position is not used.
        return loadingPositionUs;
    }

    @Override
    public long getMinNextTime() {
        // A loader reporting Long.MIN_VALUE has nothing next and is skipped, and the rest give the
        // minimum. With 500, MIN_VALUE and 300 the result is 300. If every loader is skipped, or
        // the array is empty, MAX_VALUE is left and is turned into MIN_VALUE.
        long minTime = Long.MAX_VALUE;
        for (MediaLoader renderer : (MediaLoader[]) this.delegate) {
            long next = renderer.getMinNextTime();
            if (next != Long.MIN_VALUE) {
                minTime = Math.min(minTime, next);
            }
        }


        if (minTime == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        } else {
            return minTime;
        }
    }

    @Override
    public Object createDelegate() {
        // Type 12 expects a ValueHolder with the span source as primary and the binding as
        // secondary; every other type expects Dependencies.
        switch (type) {
            case 12:
                ValueHolder continuationInfo = (ValueHolder) delegate;
                SpanSource span = (SpanSource) continuationInfo.primary;
                ImageItemBinding binding = (ImageItemBinding) continuationInfo.secondary;
                return new SpanComponent(span, binding);
            default:
                Dependencies insets = (Dependencies) delegate;
                ValueProvider player = (ValueProvider) insets.player;
                SourceConfig source = (SourceConfig) insets.source;
                TargetConfig target = (TargetConfig) insets.target;
                ValueProvider cropRatio = (ValueProvider) insets.cropRatio;
                ValueProvider metaPlayer = (ValueProvider) insets.metaPlayer;
                ValueProvider metaSource = (ValueProvider) insets.metaSource;
                ImageItemBinding mediaInfo = (ImageItemBinding) insets.mediaInfo;
                // PlayerComponent takes its arguments in a different order from the reads above,
                // with the three extra providers placed before source and target.
                return new PlayerComponent(player, cropRatio, metaPlayer, metaSource, source, target, mediaInfo);
        }

    }

    @Override
    public boolean drainTo(LoadingInfo loadingInfo) {
        long minTimeUs;
        boolean drainedAny = false;
        boolean madeProgress = true;


        // Each round recomputes the overall minimum. The loop stops once nothing is left or the
        // previous round drained nothing, so a loader that never drains cannot keep it going.
        while (madeProgress && (minTimeUs = this.getMinNextTime()) != Long.MIN_VALUE) {
            madeProgress = false;

            for (MediaLoader renderer : (MediaLoader[]) this.delegate) {
                long mediaClockTimeUs = renderer.getMinNextTime();
                boolean rendererPositionBehindClock =
                        mediaClockTimeUs != Long.MIN_VALUE && mediaClockTimeUs <= loadingInfo.positionUs;

                // A loader is drained when it sits at the minimum or is already at or before the
                // loading position. With positionUs 1000 and loaders at 800 and 1200, only the
                // first is drained that round.
                if (mediaClockTimeUs == minTimeUs || rendererPositionBehindClock) {
                    madeProgress |= renderer.drainTo(loadingInfo);
                }
            }

            drainedAny |= madeProgress;
        }

        return drainedAny;
    }

    @Override
    public long getSeekPositionUs(long positionUs, long requestedSeekUs) {
        return 0;
    }

    @Override
    public void logDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public long getMinTimeUs() {
        // Applies the same rule as getMinNextTime, this time to each loader's getMinTimeUs.
        long val = Long.MAX_VALUE;
        for (MediaLoader renderer : (MediaLoader[]) this.delegate) {
            long value = renderer.getMinTimeUs();
            if (value != Long.MIN_VALUE) {
                val = Math.min(val, value);
            }
        }
        long i = val == Long.MAX_VALUE ? Long.MIN_VALUE : val;
        return i;
    }

    @Override
    public void reportResult(int code, Object message) {
        // Unlisted codes, 9 among them, give an empty log message.
        String msg =
                switch (code) {
                    case 1 -> "RESULT_INSTALL_SUCCESS";
                    case 2 -> "RESULT_ALREADY_INSTALLED";
                    case 3 -> "RESULT_UNSUPPORTED_ART_VERSION";
                    case 4 -> "RESULT_NOT_WRITABLE";
                    case 5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                    case 6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND";
                    case 7 -> "RESULT_IO_EXCEPTION";
                    case 8 -> "RESULT_PARSE_EXCEPTION";
                    case 10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                    case 11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS";
                    default -> "";
                };

        // Only codes 6 to 8 are logged as errors, and for them the message must be a Throwable or
        // null. Other codes log at debug level and ignore the message. The code is stored on the
        // receiver afterwards in every case.
        switch (code) {
            case 6:
            case 7:
            case 8:
                Log.e("ProfileInstaller", msg, (Throwable) message);
                break;
            default:
                Log.d("ProfileInstaller", msg);
                break;
        }
        ((ProfileInstallReceiver) this.delegate).setResultCode(code);
    }

    @Override
    public long getUnsetTimeUs(long i, long j2) {
        return -9223372036854775807L;
    }

    @Override
    public SeekPoints getStreamInfo(long timeUs) {
        // Returns the delegate as the seek points, whatever time is asked.
        return (SeekPoints) this.delegate;
    }

    @Override
    public void sendRequest(ApiClient client, TaskCompletion completion) {
        try {
            // The client must be a ServiceClient whose service is a ServiceProxy. Any failure,
            // checked or not, is rethrown unchanged through sneakyThrow.
            BinderProxy proxy = (ServiceProxy) ((ServiceClient) client).getService();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.descriptor);
            int code = ParcelHelper.code;
            RequestData request = (RequestData) this.delegate;
            // A 0 or 1 flag written before the request tells the receiver whether a request
            // follows.
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            try {
                // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call does
                // not wait for the remote side. The parcel is recycled even if transact throws.
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }

            // The task is completed with a null result only after transact returns.
            completion.source.setResult(null);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Acts only when the insets differ from the last ones seen, and then requests layout. The
     * insets are returned as the children's behaviors leave them.
     */
    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        CoordinatorLayout ln = (CoordinatorLayout) this.delegate;
        if (!ObjectUtils.equal(ln.mLastInsets, insets)) {
            ln.mLastInsets = insets;
            int topInset = insets.getTopInset();
            boolean hasLn = false;
            // The status bar background is drawn only when the top inset is positive.
            if (topInset > 0) {
                hasLn = true;
            }

            ln.mDrawStatusBarBackground = hasLn;
            // Drawing is skipped only when there is neither a status bar background nor a view
            // background.
            ln.setWillNotDraw(!hasLn && ln.getBackground() == null);
            InsetsImpl impl = insets.impl;
            // Insets that are already consumed are not offered to any child.
            if (!impl.isConsumed()) {
                int childCount = ln.getChildCount();

                for (int j = 0; j < childCount; j++) {
                    View childAt = ln.getChildAt(j);
                    WeakHashMap weakHashMap = ViewRegistry.views;
                    // Only children that fit system windows and have a behavior take part.
                    if (ViewHelper.fitsSystemWindows(childAt)) {
                        CoordinatorLayout.Behavior behavior = ((BehaviorParams) childAt.getLayoutParams()).behavior;
                        if (behavior != null) {
                            // Each behavior gets the insets the one before it left.
                            insets = new WindowInsetsWrapper(behavior.onApplyWindowInsets(ln, childAt, insets));
                            impl = insets.impl;
                            // Stops at the first behavior that consumes the insets; later children
                            // are not offered them.
                            if (impl.isConsumed()) {
                                break;
                            }
                        }
                    }
                }
            }

            // Layout is requested whenever the insets changed, whether or not they were consumed.
            ln.requestLayout();
        }

        return insets;
    }

    public RendererHost(Context context) {
        this.type = 16;
        ContextClient client = new ContextClient(context);
        this.delegate = client;
    }

    public RendererHost(Object delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }
}
