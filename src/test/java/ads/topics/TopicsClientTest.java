/*
 * Tests two things in TopicsClient: how create picks a manager from the ad services extension
 * version, and how getTopics turns a coroutine-style service answer into a ResultFuture. The fetch
 * helper builds a client around a fake service whose answer sets the case. A RuntimeException is
 * thrown, COROUTINE_SUSPENDED parks the continuation in pending, and any other value is returned
 * directly. After each test the version is reset, because it is a static field shared across
 * tests.
 */
package ads.topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.ext.SdkExtensions;
import concurrent.ResultFuture;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import topics.TopicsManagerService;
import topics.TopicsRequest;

@RunWith(RobolectricTestRunner.class)
public class TopicsClientTest {
    private static final TopicsRequest REQUEST = new TopicsRequest("sdk", true);

    /**
     * Set by fetch when the fake service suspends. A test resumes it and must then clear it,
     * because fetch's final check reads it.
     */
    private Continuation<? super Object> pending;

    @After
    public void resetVersion() {
        setAdServicesVersion(0);
    }

    // The framework reads this from a system property once; Robolectric lets tests reset it.
    private static void setAdServicesVersion(int version) {
        ReflectionHelpers.setStaticField(SdkExtensions.class, "AD_SERVICES_EXTENSION_INT", version);
    }

    /**
     * The version has to be set first, because create reads it when choosing.
     */
    private static TopicsClient create(int version) {
        setAdServicesVersion(version);
        return TopicsClient.create(RuntimeEnvironment.getApplication());
    }

    private static int mode(TopicsClient client) {
        // topicsService is the manager that create picked, and mode tells the two kinds apart.
        return ((TopicsManagerService) client.topicsService).mode;
    }

    // Runs getTopics on the main looper against a service that answers, throws, or suspends.
    private ResultFuture fetch(Object answer) {
        ResultFuture future = new TopicsClient((request, continuation) -> {
            assertSame(REQUEST, request);
            if (answer instanceof RuntimeException) {
                throw (RuntimeException) answer;
            }
            if (answer == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                pending = continuation;
            }
            return answer;
        }).getTopics(REQUEST);
        // getTopics never completes during the call. The future finishes only after the main
        // looper runs, so the work goes through the main thread.
        assertFalse(future.isDone());
        idle();
        // After idling, the future is done exactly when the service did not suspend.
        assertEquals(pending == null, future.isDone());
        return future;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void createPicksModeFromAdServicesVersion() throws Exception {
        // Version 3 gives no client, 4 gives mode 0, and 5 gives mode 1.
        assertNull(create(3));
        assertEquals(0, mode(create(4)));
        assertEquals(1, mode(create(5)));

        // The real framework manager has no ad service bound here and reports so.
        ResultFuture future = create(5).getTopics(REQUEST);
        idle();
        assertTrue(future.isDone());
        try {
            future.get();
            fail();
        } catch (ExecutionException e) {
            // The service failure reaches get wrapped in ExecutionException, with an
            // IllegalStateException as cause.
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
    }

    @Test
    public void getTopicsCompletesWithServiceValue() throws Exception {
        Object topics = new Object();
        ResultFuture future = fetch(IntrinsicsKt.getCOROUTINE_SUSPENDED());
        // The value given to resumeWith becomes the result once the looper runs. pending is
        // cleared so the next fetch expects immediate completion.
        pending.resumeWith(topics);
        pending = null;
        idle();
        assertTrue(future.isDone());
        assertSame(topics, future.get());

        // A null service answer completes normally with a null result instead of cancelling.
        ResultFuture empty = fetch(null);
        assertFalse(empty.isCancelled());
        assertNull(empty.get());
    }

    @Test
    public void getTopicsPassesFailureAndCancellation() throws Exception {
        IllegalStateException boom = new IllegalStateException("boom");
        // A thrown non-cancellation exception fails the future, and get rethrows it as the cause,
        // unchanged.
        ResultFuture failed = fetch(boom);
        try {
            failed.get();
            fail();
        } catch (ExecutionException e) {
            assertSame(boom, e.getCause());
        }
        assertFalse(failed.isCancelled());

        // A thrown CancellationException cancels the future instead, and get throws
        // CancellationException unwrapped.
        ResultFuture cancelled = fetch(new CancellationException("stop"));
        assertTrue(cancelled.isCancelled());
        try {
            cancelled.get();
            fail();
        } catch (CancellationException expected) {
        }
    }
}
