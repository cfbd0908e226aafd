// Stands in for the player's sample queue: an in-memory queue of samples over a byte store.
package source;

import buffers.SampleBuffer;

import com.google.android.gms.internal.ads.tu;
import com.google.android.gms.internal.ads.wr;

import datasource.SourceException;

import extractor.EncryptionData;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.ArrayList;

import media.InputReader;
import media.TrackFormat;

import upstream.BufferAllocator;

import util.ParsableBytes;

public class SampleStore {
    private static final class Sample {
        long timeUs;
        long position;
        int flags;
        int size;
        TrackFormat format;
    }

    public final wr dataQueue = new wr();
    // Samples held, read or not; guarded by this.
    public int length;

    private final ArrayList<Sample> samples = new ArrayList<>();
    private int readIndex;
    private TrackFormat upstreamFormat;
    private TrackFormat downstreamFormat;

    // The DRM arguments are not supported and must be null.
    public SampleStore(BufferAllocator allocator, Object drmSessionManager, Object drmEventDispatcher) {
    }

    public synchronized void setFormat(TrackFormat format) {
        upstreamFormat = format;
    }

    public int writeData(InputReader reader, int length, boolean allowEndOfInput)
            throws EOFException, InterruptedIOException, SourceException {
        byte[] buffer = new byte[length];
        int read = reader.read(buffer, 0, length);
        if (read == -1) {
            if (allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        dataQueue.write(buffer, 0, read);
        return read;
    }

    // part: the sample data part; only the main part (0) is written.
    public void writeBytes(ParsableBytes data, int length, int part) {
        byte[] buffer = new byte[length];
        data.readBytes(buffer, 0, length);
        dataQueue.write(buffer, 0, length);
    }

    public synchronized void writeSampleMetadata(long timeUs, int flags, int size, int offset, EncryptionData cryptoData) {
        // Every sample is kept, unlike media3's SampleQueue, which drops samples written before
        // the first keyframe.
        Sample sample = new Sample();
        sample.timeUs = timeUs;
        sample.flags = flags;
        sample.size = size;
        sample.position = dataQueue.end() - offset - size;
        sample.format = upstreamFormat;
        samples.add(sample);
        length++;
    }

    public synchronized boolean isReady(boolean loadingFinished) {
        return readIndex < length || loadingFinished || upstreamFormat != downstreamFormat;
    }

    // readFlags: bit 1 peeks, bit 2 asks for the format again, bit 4 leaves the data out.
    public synchronized int read(tu formatHolder, SampleBuffer buffer, int readFlags, boolean loadingFinished) {
        Sample sample = readIndex < length ? samples.get(readIndex) : null;
        TrackFormat format = sample != null ? sample.format : upstreamFormat;
        if (format != null && (format != downstreamFormat || (readFlags & 2) != 0)) {
            formatHolder.l = downstreamFormat = format;
            return -5;
        }
        if (sample == null) {
            if (!loadingFinished) {
                return -3;
            }
            buffer.flags = 4;
            return -4;
        }
        buffer.timeUs = sample.timeUs;
        buffer.flags = sample.flags;
        if ((readFlags & 4) == 0) {
            buffer.ensureCapacity(sample.size);
            dataQueue.read(sample.position, buffer.data, sample.size);
        }
        if ((readFlags & 1) == 0) {
            readIndex++;
        }
        return -4;
    }

    // Drops the first count samples; returns the position their data ends at, for dataQueue.b.
    public synchronized long discardSamples(int count) {
        Sample last = samples.get(count - 1);
        samples.subList(0, count).clear();
        length -= count;
        readIndex = Math.max(0, readIndex - count);
        return last.position + last.size;
    }
}
