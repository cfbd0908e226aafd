/*
 * Serves the events of a manifest EventStream as samples. The format goes out first, then each
 * event is encoded with EmsgEncoder and timed from presentationTimesUs. sampleIndex marks the next
 * event to serve. skipData only moves it forward. reset swaps in a new stream and finds the place
 * again, either from a pending seek or from the time of the last sample served.
 */
package dash.emsg;

import buffers.SampleBuffer;

import com.google.android.gms.internal.ads.tu;

import encoding.EmsgEncoder;

import events.EventMessage;

import manifest.EventStream;

import media.TrackFormat;

import source.SampleReader;

import util.MediaUtil;

public final class EventSampleStream implements SampleReader {

	public final TrackFormat format;
	public final EmsgEncoder encoder;

	public long[] timesUs;
	public boolean loadingFinished;
	public boolean formatSent;
	public int sampleIndex;

	public EventStream eventStream;
	public long pendingSeekUs;

	public EventSampleStream(EventStream eventStream, TrackFormat format, boolean requestSeekReload) {
		this.format = format;
		this.eventStream = eventStream;
		encoder = new EmsgEncoder(5);
		pendingSeekUs = -9223372036854775807L;
		timesUs = eventStream.presentationTimesUs;
		reset(eventStream, requestSeekReload);
	}

	@Override
	public final boolean isReady() {
		// Events are held in memory, so the stream always reports itself ready and has no error to
		// raise.
		return true;
	}

	@Override
	public final void checkError() {
	}

	@Override
	public final int skipData(long positionUs) {
		// max stops the index from moving back. Example: at index 3 a search result of 1 leaves it
		// at 3 and skips 0, while a result of 5 skips 2.
		int max = Math.max(sampleIndex, MediaUtil.binarySearch(timesUs, positionUs, true));
		int skipCount = max - sampleIndex;
		sampleIndex = max;
		return skipCount;
	}

	@Override
	public final int readData(tu formatHolder, SampleBuffer buffer, int readFlags) {

		// Flag 2 forces the format to be sent again; otherwise it is sent once, on the first read.
		boolean requireFormat = (readFlags & 2) != 0 || !formatSent;

		int sampleIndex = this.sampleIndex;
		boolean noMoreSample = sampleIndex == timesUs.length;
		// With no samples left and loadingFinished false, the read returns the end-of-stream flag
		// 4.
		if (noMoreSample && !loadingFinished) {
			buffer.flags = 4;
			return -4;
		}

		// With loadingFinished true and no samples left, -3 reports that nothing was read, since a
		// later reset may add events.
		if (!requireFormat && noMoreSample) {
			return -3;
		}

		if (requireFormat) {
			formatHolder.l = format;
			formatSent = true;
			return -5;
		}

		// Flag 1 returns the sample without advancing, so the next read serves the same event
		// again.
		if ((readFlags & 1) == 0) {
			this.sampleIndex = sampleIndex + 1;
		}

		// Flag 4 skips encoding and copying; only time and flags are filled.
		if ((readFlags & 4) == 0) {
			EventMessage eventMessage = eventStream.events[sampleIndex];
			byte[] encode = encoder.encode(eventMessage);
			buffer.ensureCapacity(encode.length);
			buffer.data.put(encode);
		}

		// The local index, read before the increment, keeps the time matched to the event that was
		// encoded.
		buffer.timeUs = timesUs[sampleIndex];
		buffer.flags = 1;
		return -4;
	}

	public final void reset(EventStream stream, boolean timedOut) {
		int sampleIndex = this.sampleIndex;
		// This is the time of the last sample served, or the absent marker if none has been read
		// yet.
		long previousSampleTimeUs = sampleIndex == 0 ? -9223372036854775807L : timesUs[sampleIndex - 1];
		loadingFinished = timedOut;
		eventStream = stream;
		long[] eventTimesUs = stream.presentationTimesUs;
		timesUs = eventTimesUs;
		long seekUs = pendingSeekUs;
		if (seekUs != -9223372036854775807L) {
			// A pending seek places the index by searching the new times. The seek stays pending
			// only when loadingFinished is set and the search lands past the last event.
			sampleIndex = this.sampleIndex = MediaUtil.binarySearch(eventTimesUs, seekUs, true);
			if (loadingFinished && sampleIndex == timesUs.length) {
				seekUs = pendingSeekUs;
			} else {
				seekUs = -9223372036854775807L;
			}
			pendingSeekUs = seekUs;
		} else if (previousSampleTimeUs != -9223372036854775807L) {
			// Without a pending seek, the index is found again by searching for the last served
			// time in the new array, so reading resumes after the same point.
			this.sampleIndex = MediaUtil.binarySearch(eventTimesUs, previousSampleTimeUs, false);
		}
	}
}
