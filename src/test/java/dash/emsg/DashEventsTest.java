package dash.emsg;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.internal.ads.tu;

import decoding.EmsgDecoder;
import encoding.EmsgEncoder;
import events.EventMessage;
import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Map;
import manifest.EventStream;
import manifest.Manifest;
import media.TrackFormat;
import metadata.MetadataBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import upstream.BufferAllocator;
import util.ParsableBytes;

@RunWith(RobolectricTestRunner.class)
public class DashEventsTest {
    private static final String SCHEME = "urn:mpeg:dash:event:2012";
    private static final String DATE = "2024-01-02T03:04:05Z";
    private static final long DATE_MS = 1704164645000L;
    private static final long UNSET = -9223372036854775807L;

    private final DashEventHandler handler = new DashEventHandler(new Manifest(), null, new BufferAllocator());
    private final EventMessageOutput output = new EventMessageOutput(handler, handler.allocator);
    private final TrackFormat format = new TrackFormat();
    private final tu holder = new tu('\0', 11);
    private final MetadataBuffer buffer = new MetadataBuffer(1);

    private static EventMessage event(String scheme, String value, String data, long id) {
        return new EventMessage(scheme, value, 40 + id, id, data.getBytes(UTF_8));
    }

    private static EventMessage[] events(int count) {
        EventMessage[] e = new EventMessage[count];
        for (int i = 0; i < count; i++) {
            e[i] = event("urn:t" + i, "v" + i, "data" + i, i);
        }
        return e;
    }

    private static String describe(EventMessage m) {
        return m.schemeIdUri + m.value + m.durationMs + "/" + m.id + Arrays.toString(m.messageData);
    }

    private void write(long timeUs, byte[] sample) {
        output.writeBytes(new ParsableBytes(sample), sample.length, 0);
        output.writeSampleMetadata(timeUs, 1, sample.length, 0, null);
    }

    private void write(long timeUs, EventMessage event) {
        write(timeUs, new EmsgEncoder(5).encode(event));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void outputPostsEventsHandlerKeepsSmallestTime() throws Exception {
        output.setFormat(format);
        byte[] first = new EmsgEncoder(5).encode(event(SCHEME, "1", DATE, 1));
        ByteArrayInputStream in = new ByteArrayInputStream(first);
        output.writeData(in::read, 10, false);
        output.writeData(in::read, first.length - 10, false);
        output.writeSampleMetadata(5_000, 1, first.length, 0, null);
        write(3_000, event(SCHEME, "3", DATE, 2));
        write(9_000, event(SCHEME, "2", "2024-01-02T03:04:05.5+01:00", 3));
        write(8_000, event(SCHEME, "2", DATE, 4));
        idle();
        assertEquals(Map.of(DATE_MS, 3_000L, DATE_MS - 3_600_000 + 500, 9_000L), handler.eventTimes);
        assertEquals(0, output.sampleQueue.length);
    }

    @Test
    public void outputFiltersEventsReleasedHandlerIgnores() {
        write(1, event("urn:other", "1", DATE, 1));
        write(2, event(SCHEME, "4", DATE, 2));
        write(3, event(SCHEME, "1", "not a date", 3));
        write(4, "junk".getBytes(UTF_8));
        idle();
        assertTrue(handler.eventTimes.isEmpty());
        handler.released = true;
        write(5, event(SCHEME, "1", DATE, 5));
        idle();
        assertTrue(handler.eventTimes.isEmpty());
    }

    @Test
    public void streamServesFormatEventsThenEnd() {
        long[] times = {100, 200, 300};
        EventMessage[] events = events(3);
        EventStream stream = new EventStream(times, events);
        EventSampleStream s = new EventSampleStream(stream, format, false);
        assertEquals(-5, s.readData(holder, buffer, 0));
        assertSame(format, holder.l);
        for (int i = 0; i < 3; i++) {
            buffer.clear();
            assertEquals(-4, s.readData(holder, buffer, 0));
            assertEquals(times[i], buffer.timeUs);
            assertEquals(1, buffer.flags);
            buffer.flip();
            EventMessage decoded = (EventMessage) new EmsgDecoder(1).decode(buffer).entries[0];
            assertEquals(describe(events[i]), describe(decoded));
        }
        buffer.clear();
        assertEquals(-4, s.readData(holder, buffer, 0));
        assertEquals(4, buffer.flags);
        s.reset(stream, true);
        assertEquals(-3, s.readData(holder, buffer, 0));
    }

    @Test
    public void streamFlagsSkipAndReset() {
        EventSampleStream s = new EventSampleStream(new EventStream(new long[] {100, 200, 200, 300}, events(4)), format, false);
        s.readData(holder, buffer, 0);
        assertEquals(1, s.skipData(200));
        assertEquals(0, s.skipData(50));
        assertEquals(1, s.sampleIndex);
        assertEquals(-4, s.readData(holder, buffer, 1));
        assertEquals(200, buffer.timeUs);
        assertEquals(1, s.sampleIndex);
        assertEquals(-5, s.readData(holder, buffer, 2));
        buffer.clear();
        assertEquals(-4, s.readData(holder, buffer, 4));
        assertEquals(0, buffer.data.position());
        assertEquals(2, s.sampleIndex);

        EventStream shorter = new EventStream(new long[] {150, 200, 250}, events(3));
        s.reset(shorter, false);
        s.readData(holder, buffer, 0);
        assertEquals(250, buffer.timeUs);
        s.pendingSeekUs = 1000;
        s.reset(shorter, false);
        assertEquals(3, s.sampleIndex);
        assertEquals(UNSET, s.pendingSeekUs);
        s.pendingSeekUs = 1000;
        s.reset(shorter, true);
        assertEquals(1000, s.pendingSeekUs);
        s.reset(new EventStream(new long[] {900, 1000, 1100}, events(3)), true);
        assertEquals(1, s.sampleIndex);
        assertEquals(UNSET, s.pendingSeekUs);
    }
}
