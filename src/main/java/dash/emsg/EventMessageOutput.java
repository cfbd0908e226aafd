/*
 * Receives emsg sample data into a private SampleStore and turns each decoded event into a timing
 * for DashEventHandler. Each writeSampleMetadata call drains every ready sample and decodes it
 * with the handler's EmsgDecoder. It keeps only events with the DASH 2012 scheme and a value of 1,
 * 2 or 3 whose message data parses as a date-time. For each such event it posts an EventTiming of
 * the sample time and publish time as message 1 to the handler. It then discards all buffered
 * samples, so the store holds data only between a write and the next metadata call.
 */
package dash.emsg;

import android.os.Handler;

import com.google.android.gms.internal.ads.tu;
import com.google.android.gms.internal.ads.wr;

import datasource.ContentTypeException;
import datasource.HttpException;
import datasource.OpenException;
import datasource.ReadException;
import datasource.SourceException;
import datasource.StatusException;

import events.EventMessage;

import extractor.EncryptionData;
import extractor.SampleOutput;

import java.io.EOFException;
import java.io.InterruptedIOException;

import media.InputReader;
import media.MetadataEntries;
import media.ParsingException;
import media.TrackFormat;

import metadata.MetadataBuffer;

import source.SampleStore;

import upstream.BufferAllocator;

import util.MediaUtil;
import util.ParsableBytes;

public final class EventMessageOutput implements SampleOutput {
	public final DashEventHandler dashEventHandler;
	public final SampleStore sampleQueue;
	public final tu eventMessageBuffer;
	public final MetadataBuffer eventMessageHolder;

	public long lastTimestampUs;

	public EventMessageOutput(DashEventHandler dashEventHandler, BufferAllocator allocator) {
		this.dashEventHandler = dashEventHandler;
		sampleQueue = new SampleStore(allocator, null, null);
		eventMessageBuffer = new tu('\0', 11);
		eventMessageHolder = new MetadataBuffer(1);
		// -9223372036854775807 is used throughout as the marker for an absent time, as publishTime
		// shows below.
		lastTimestampUs = -9223372036854775807L;
	}

	@Override
	public final void setFormat(TrackFormat format) {
		sampleQueue.setFormat(format);
	}

	@Override
	public final int writeData(InputReader reader, int length, boolean allowEndOfInput) throws EOFException, InterruptedIOException, HttpException, ReadException, SourceException, OpenException, StatusException, ContentTypeException {
		return sampleQueue.writeData(reader, length, allowEndOfInput);
	}

	@Override
	public final void writeBytes(ParsableBytes data, int length, int offset) {
		sampleQueue.writeBytes(data, length, 0);
	}

	@Override
	public final void writeSampleMetadata(long timeUs, int flags, int size, int offset, EncryptionData cryptoData) {
		sampleQueue.writeSampleMetadata(timeUs, flags, size, offset, cryptoData);

		// The loop ends only when the store has nothing ready. Reads that do not return -4 put no
		// sample into the holder, so they are skipped.
		while (sampleQueue.isReady(false)) {
			MetadataBuffer eventMessageHolder = this.eventMessageHolder;
			eventMessageHolder.clear();
			tu formatHolder = eventMessageBuffer;
			int readResult = sampleQueue.read(formatHolder, eventMessageHolder, 0, false);

			if (readResult == -4) {
				// Only a holder that received a sample is flipped and decoded; the others are set
				// to null and skipped.
				eventMessageHolder.flip();
			} else {
				eventMessageHolder = null;
			}

			if (eventMessageHolder == null) continue;

			long timeUs2 = eventMessageHolder.timeUs;
			MetadataEntries metadata = dashEventHandler.emsgDecoder.decode(eventMessageHolder);
			if (metadata == null) continue;

			// Only the first decoded entry is examined.
			EventMessage eventMessage = (EventMessage) metadata.entries[0];
			String schemeIdUri = eventMessage.schemeIdUri;
			String value = eventMessage.value;
			// Example: scheme "urn:mpeg:dash:event:2012" with value "2" passes; the same scheme
			// with value "4", or any other scheme, is skipped.
			if (!("urn:mpeg:dash:event:2012".equals(schemeIdUri) && ("1".equals(value) || "2".equals(value) || "3".equals(value)))) {
				continue;
			}

			long publishTime = -9223372036854775807L;
			try {
				// The message data is decoded as UTF-8 and parsed as a date-time. A parse failure
				// leaves the absent marker, so the event is dropped on the next check.
				publishTime = MediaUtil.parseDateTime(MediaUtil.fromUtf8Bytes(eventMessage.messageData));
			} catch (ParsingException e) {
			}

			if (publishTime == -9223372036854775807L) continue;

			EventTiming message = new EventTiming(timeUs2, publishTime);
			Handler handler = dashEventHandler.handler;
			// Posting hands the timing to DashEventHandler.handleMessage, which updates the map
			// through the handler rather than here.
			handler.sendMessage(handler.obtainMessage(1, message));
		}
		// Discard every sample read above and release its memory.
		SampleStore queue = sampleQueue;
		wr w = queue.dataQueue;
		long discardPosition;
		// The length is read and the samples discarded under the store's lock. An empty store
		// yields -1 as the discard position.
		synchronized (queue) {
			int i = queue.length;
			if (i == 0) {
				discardPosition = -1L;
			} else {
				discardPosition = queue.discardSamples(i);
			}
		}
		w.b(discardPosition);
	}
}
