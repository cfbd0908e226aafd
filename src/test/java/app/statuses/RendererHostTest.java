/*
 * RendererHost acts as a different adapter depending on the delegate and kind passed to its
 * constructor. Each test wraps it around a different delegate, such as loaders, a receiver, a
 * request, a layout or an audio renderer, and checks the calls it makes. Other tests here cover
 * VideoOutputRouter and ObserverWrapper. Results are checked by appending to one shared log and
 * comparing the whole sequence, so order is part of every assertion. Log output is read from
 * Robolectric's ShadowLog.
 */
package app.statuses;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.os.*;
import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.profileinstaller.ProfileInstallReceiver;
import app.video.VideoOutputRouter;
import audio.AudioRenderer;
import com.google.android.gms.internal.ads.tu;
import components.*;
import java.io.IOException;
import java.util.*;
import layout.CoordinatorLayout;
import media.*;
import providers.ValueProvider;
import service.*;
import source.MediaLoader;
import spherical.*;
import tasks.TaskCompletion;
import text.SpanSource;
import video.LoadingInfo;
import viewcompat.WindowInsetsWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RendererHostTest {
    private final android.content.Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance for each method, so this list starts empty in every test.
     */
    private final List<String> log = new ArrayList<>();

    // Drains its next time when asked, unless that time is more than 100 past the position.
    private final class Loader implements MediaLoader {
        final String name;
        final long buffered;
        /**
         * Pending sample times, oldest first. getMinNextTime and drainTo only look at the head.
         */
        final ArrayDeque<Long> times = new ArrayDeque<>();

        Loader(String name, long buffered, Long... times) {
            this.name = name;
            this.buffered = buffered;
            this.times.addAll(Arrays.asList(times));
        }

        public void seekTo(long time) { log.add(name + time); }
        public boolean hasPendingData() { return !times.isEmpty(); }
        /**
         * Long.MIN_VALUE stands for no next time once the queue is empty.
         */
        public long getMinNextTime() { return times.isEmpty() ? Long.MIN_VALUE : times.peek(); }
        public long getMinTimeUs() { return buffered; }
        public boolean drainTo(LoadingInfo info) {
            // Drains only when the head is at most positionUs + 100. Logging the name and time is
            // the side effect, and add returns true, so the whole expression is true when a time
            // is drained. Example: at position 100, a head of 120 drains but 300 does not.
            return !times.isEmpty() && times.peek() <= info.positionUs + 100 && log.add(name + times.poll());
        }
    }

    /**
     * Kind 0 serves every single-delegate case below; the delegate's type is what changes the
     * behaviour.
     */
    private static RendererHost host(Object delegate) {
        return new RendererHost(delegate, 0);
    }

    @Test
    public void compositeLoaderFansOutAndDrainsInRounds() {
        RendererHost all = host(new MediaLoader[] {
                new Loader("a", Long.MIN_VALUE, 50L, 60L, 120L), new Loader("b", 500, 80L), new Loader("c", 200, 300L)});
        // seekTo reaches every loader in array order, logging a7, b7 and c7.
        all.seekTo(7);
        assertTrue(all.hasPendingData());
        // The smallest head over all loaders: a's 50 beats b's 80 and c's 300.
        assertEquals(50, all.getMinNextTime());
        // a reports Long.MIN_VALUE and is skipped, so the result is the smaller of b's 500 and c's
        // 200.
        assertEquals(200, all.getMinTimeUs());
        // With the limit at 200, the log shows repeated rounds. Round one drains a50 and b80,
        // round two a60, round three a120. Round four drains nothing and ends the loop. c's 300
        // never drains.
        assertTrue(all.drainTo(new LoadingInfo(100)));
        assertEquals(Arrays.asList("a7", "b7", "c7", "a50", "b80", "a60", "a120"), log);
        // Only c's 300 is left, which is past the limit, so nothing drains and the result is
        // false.
        assertFalse(all.drainTo(new LoadingInfo(100)));

        // With every loader empty, nothing is pending and both minima fall back to Long.MIN_VALUE.
        RendererHost done = host(new MediaLoader[] {new Loader("d", Long.MIN_VALUE)});
        assertFalse(done.hasPendingData());
        assertEquals(Long.MIN_VALUE, done.getMinNextTime());
        assertEquals(Long.MIN_VALUE, done.getMinTimeUs());
    }

    /**
     * Joins priority, message and throwable. Priority 3 is Log.DEBUG and 6 is Log.ERROR.
     */
    private static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) lines.add(item.type + " " + item.msg + " " + item.throwable);
        return lines;
    }

    @Test
    public void profileInstallResultIsLoggedAndStoredOnReceiver() {
        ProfileInstallReceiver receiver = new ProfileInstallReceiver();
        // The receiver needs a pending result before its result code can be set.
        receiver.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null, 2, true, false, null, 0, 0));
        IOException failure = new IOException("disk");
        // The expected log pairs 1 with RESULT_INSTALL_SUCCESS at debug level, and 7 with
        // RESULT_IO_EXCEPTION at error level with the exception attached. Each call stores its
        // code on the receiver.
        host(receiver).reportResult(1, null);
        host(receiver).reportResult(7, failure);
        assertEquals(7, receiver.getResultCode());
        // 9 has no name in the log, so it logs an empty debug message. The stored code still
        // follows it.
        host(receiver).reportResult(9, null);
        assertEquals(9, receiver.getResultCode());
        host(receiver).logDiagnosticCompressed();
        assertEquals(Arrays.asList("3 RESULT_INSTALL_SUCCESS null", "6 RESULT_IO_EXCEPTION " + failure, "3  null",
                "3 DIAGNOSTIC_PROFILE_IS_COMPRESSED null"), logs("ProfileInstaller"));
    }

    /**
     * A fake remote end. It keeps the data parcel, checks the interface token, and logs
     * code/flags/payload. A leading 1 marks a string that follows; any other marker logs none.
     */
    private final class Remote extends Binder {
        Parcel seen;
        boolean fail;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            seen = data;
            data.enforceInterface("test.IService");
            log.add(code + "/" + flags + "/" + (data.readInt() == 1 ? data.readString() : "none"));
            // When fail is set, the transaction throws RemoteException back to the caller.
            if (fail) throw new RemoteException("dead");
            return true;
        }
    }

    @Test
    public void sendRequestTransactsOneWayThenCompletes() {
        Remote remote = new Remote();
        ServiceClient client = new ServiceClient(new ServiceProxy(remote, "test.IService"));
        TaskCompletion sent = new TaskCompletion();
        // A request with a payload sends the marker 1 and its string, while a null request sends
        // none. Both go out as code 1 with flags 1, the one-way flag.
        host(new model.RequestData("topics")).sendRequest(client, sent);
        host(null).sendRequest(client, new TaskCompletion());
        assertEquals(Arrays.asList("1/1/topics", "1/1/none"), log);
        // The completion is set with a null value, so getNow returns null instead of the fallback.
        assertTrue(sent.source.isDone());
        assertNull(sent.source.getNow("open"));
        // Parcel.obtain hands back the same data parcel, which shows the send recycled it after
        // the transaction.
        Parcel next = Parcel.obtain();
        assertSame(remote.seen, next);
        next.recycle();

        remote.fail = true;
        TaskCompletion failed = new TaskCompletion();
        // A failed transaction passes the RemoteException up and leaves the completion unset.
        assertThrows(RemoteException.class, () -> host(null).sendRequest(client, failed));
        assertFalse(failed.source.isDone());
    }

    /**
     * Insets with only a top inset of the given size.
     */
    private static WindowInsetsWrapper insets(int top) {
        return new WindowInsetsWrapper(new WindowInsetsCompat.Builder()
                .setSystemWindowInsets(Insets.of(0, top, 0, 0)).build());
    }

    @Test
    public void windowInsetsAreStoredOnlyWhenNew() {
        CoordinatorLayout layout = new CoordinatorLayout(context);
        View child = new View(context);
        child.setFitsSystemWindows(true);
        layout.addView(child);
        layout.layout(0, 0, 100, 100);
        WindowInsetsWrapper top = insets(24);
        // The first insets are stored and returned. A non-zero top turns on the status bar
        // background and enables drawing.
        assertSame(top, host(layout).onApplyWindowInsets(layout, top));
        assertSame(top, layout.mLastInsets);
        assertTrue(layout.mDrawStatusBarBackground);
        assertFalse(layout.willNotDraw());

        // Laying out again clears the pending layout request, so the next checks see only what the
        // insets cause.
        layout.layout(0, 0, 100, 100);
        WindowInsetsWrapper same = insets(24);
        // Equal insets in a new object keep the stored ones and request no layout.
        assertSame(same, host(layout).onApplyWindowInsets(layout, same));
        assertSame(top, layout.mLastInsets);
        assertFalse(layout.isLayoutRequested());
        // A changed top of 30 counts as new and requests a layout.
        host(layout).onApplyWindowInsets(layout, insets(30));
        assertTrue(layout.isLayoutRequested());

        // A zero top turns the background off and lets the layout skip drawing.
        host(layout).onApplyWindowInsets(layout, insets(0));
        assertFalse(layout.mDrawStatusBarBackground);
        assertTrue(layout.willNotDraw());

        View second = new View(context);
        second.setFitsSystemWindows(true);
        layout.addView(second);
        List<View> seen = new ArrayList<>();
        // Both children get a behavior that consumes the insets. Only the first child is reached,
        // so dispatch stops once the insets are consumed, and the returned insets are consumed.
        for (View view : Arrays.asList(child, second)) {
            ((CoordinatorLayout.LayoutParams) view.getLayoutParams()).setBehavior(new CoordinatorLayout.Behavior<View>() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(androidx.coordinatorlayout.widget.CoordinatorLayout parent, View v, WindowInsetsCompat in) {
                    seen.add(v);
                    return in.consumeSystemWindowInsets();
                }
            });
        }
        assertTrue(host(layout).onApplyWindowInsets(layout, insets(12)).isConsumed());
        assertEquals(Arrays.asList(child), seen);
    }

    /**
     * A single object that can serve as any kind of dependency, so the components can be checked
     * field by field by identity.
     */
    private static final class Part implements SpanSource, ImageItemBinding, SourceConfig, TargetConfig, ValueProvider {
        public Object get() { return this; }
    }

    @Test
    public void createsDelegatesAndReportsSinkErrors() {
        Part[] p = {new Part(), new Part(), new Part(), new Part(), new Part(), new Part(), new Part()};
        // Kind 12 with a ValueHolder gives a SpanComponent whose span and binding are the holder's
        // two values, in order.
        SpanComponent sc = (SpanComponent) new RendererHost(new data.ValueHolder(p[0], p[1]), 12).createDelegate();
        assertArrayEquals(new Object[] {p[0], p[1]}, new Object[] {sc.span, sc.binding});
        // Kind 3 with Dependencies gives a PlayerComponent. The first argument becomes player, the
        // second and third source and target, the fourth to sixth cropRatio, metaPlayer and
        // metaSource, and the seventh mediaInfo.
        PlayerComponent pc = (PlayerComponent) new RendererHost(
                new core.Dependencies(p[0], p[4], p[5], p[1], p[2], p[3], p[6]), 3).createDelegate();
        assertArrayEquals(p, new Object[] {pc.player, pc.cropRatio, pc.metaPlayer, pc.metaSource, pc.source, pc.target, pc.mediaInfo});

        tu dispatcher = new tu('a', 0);
        dispatcher.l = new AudioRendererEventListener() {
            @Override public void onAudioSinkError(Exception e) { log.add(e.getMessage()); }
        };
        Exception error = new IllegalStateException("sink");
        // Each handleSinkError logs the error under MediaCodecAudioRenderer at error level.
        host(new AudioRenderer(dispatcher)).handleSinkError(error);
        dispatcher.k = new Handler(Looper.getMainLooper());
        host(new AudioRenderer(dispatcher)).handleSinkError(error);
        // The call made before the Handler assignment never reaches the listener. The later call
        // reaches it only once the main looper is idled, so delivery is posted rather than direct.
        assertTrue(log.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("sink"), log);
        assertEquals(Collections.nCopies(2, "6 Audio sink error " + error), logs("MediaCodecAudioRenderer"));
    }

    /**
     * Logs its name plus f, m or d and the time, which shows the order in which the router reaches
     * each listener.
     */
    private final class Sink implements FrameMetadataListener, CameraMotionListener {
        final String name;
        Sink(String name) { this.name = name; }
        public void onVideoFrame(long t, long r, common.Format f, android.media.MediaFormat m) { log.add(name + "f" + t); }
        public void onCameraMotion(long t, float[] rotation) { log.add(name + "m" + t); }
        public void onDisabled() { log.add(name + "d"); }
    }

    @Test
    public void videoOutputRouterFansOutToViewThenSinks() {
        VideoOutputRouter router = new VideoOutputRouter();
        Sink view = new Sink("v"), sink = new Sink("s");
        router.handleMessage(7, sink);
        router.handleMessage(8, sink);
        router.handleMessage(10000, new SphericalSurfaceView(context, view, view));
        // After the three messages, every callback reaches the view's listener v first, then sink
        // s. onDisabled reaches both.
        router.onVideoFrame(1, 2, null, null);
        router.onCameraMotion(3, new float[16]);
        router.onDisabled();
        assertEquals(Arrays.asList("vf1", "sf1", "vm3", "sm3", "vd", "sd"), log);

        // Clearing 10000 and 7 with null leaves only s's camera motion. This shows that message 7
        // held the frame sink and 8 the motion sink.
        router.handleMessage(10000, null);
        router.handleMessage(7, null);
        router.onVideoFrame(4, 5, null, null);
        router.onCameraMotion(6, new float[16]);
        assertEquals(Arrays.asList("sm6"), log.subList(6, log.size()));
    }

    @Test
    public void observerWrapperForwardsAndComparesByDelegate() {
        kotlin.jvm.functions.Function1<Object, Object> fn = value -> log.add("got " + value);
        ObserverWrapper wrapper = new ObserverWrapper(fn, 0);
        wrapper.onChanged("x");
        // The int argument does not change forwarding: both wrappers pass the value to fn.
        new ObserverWrapper(fn, 1).onChanged("y");
        assertEquals(Arrays.asList("got x", "got y"), log);
        // Equality and hashCode follow only the wrapped function, not the int. A different
        // function is not equal, and neither is the bare function itself.
        assertEquals(wrapper, new ObserverWrapper(fn, 1));
        assertEquals(wrapper.hashCode(), new ObserverWrapper(fn, 1).hashCode());
        assertNotEquals(wrapper, new ObserverWrapper(value -> null, 0));
        assertNotEquals(wrapper, fn);
    }
}
