/*
 * Checks that each LinkHost call reaches its resolver with the very same arguments, and that the
 * resolver's result comes back as the same object. The fake resolver records one entry per call,
 * so the list also shows the order and count of calls.
 */
package app.links

import android.net.Uri
import android.os.SystemClock
import android.view.InputEvent
import android.view.MotionEvent
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LinkHostTest {
    private val calls = mutableListOf<List<Any?>>()
    private val answer = Any()

    // Suspends once per call, so each link call must really wait for the resolver.
    private val host = LinkHost(object : LinkHost.Resolver {
        override suspend fun dispatch(uri: Uri, event: InputEvent?) {
            yield()
            calls += listOf("dispatch", uri, event)
        }

        override suspend fun process(uri: Uri) {
            yield()
            calls += listOf("process", uri)
        }

        override suspend fun resolve(): Any? {
            yield()
            calls += listOf("resolve")
            return answer
        }
    })

    @Test
    fun linkCallsReachResolverUnchanged() = runBlocking {
        // A fixed click URI. The check compares it only by identity.
        val uri = Uri.parse("https://ads.example/click?id=7")
        val now = SystemClock.uptimeMillis()
        // A down event at (1, 2) stamped with the current uptime. Its exact object is expected in
        // the log.
        val event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 2f, 0)
        host.DispatchUriEvent(uri, event)
        host.ProcessUri(uri)
        assertSame(answer, host.ResolveAction())
        // Exactly three entries, in call order, show that each call ran once and finished before
        // the next began.
        assertEquals(
            listOf(
                listOf("dispatch", uri, event),
                listOf("process", uri),
                listOf("resolve"),
            ),
            calls,
        )
    }
}
