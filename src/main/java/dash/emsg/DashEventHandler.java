/*
 * Records DASH event timings that EventMessageOutput posts to this object's handler. Each message
 * with code 1 carries an EventTiming, and the map keeps, for each publish time, the smallest event
 * time seen. The map is only written in handleMessage, which runs through the handler created
 * here.
 */
package dash.emsg;

import android.os.Handler;
import android.os.Message;

import decoding.EmsgDecoder;

import java.util.TreeMap;

import manifest.Manifest;

import upstream.BufferAllocator;

import util.MediaUtil;

public final class DashEventHandler implements Handler.Callback {
	public final BufferAllocator allocator;
	public final EventSink eventSink;
	public final TreeMap eventTimes;
	public final EmsgDecoder emsgDecoder;
	public final Handler handler;

	public Manifest manifest;
	public boolean released;
	public boolean pendingDispatch;
	public boolean pendingManifest;

	public DashEventHandler(Manifest initialManifest, EventSink eventSink, BufferAllocator allocator) {
		manifest = initialManifest;
		this.eventSink = eventSink;
		this.allocator = allocator;

		eventTimes = new TreeMap();
		handler = MediaUtil.createHandler(this);
		emsgDecoder = new EmsgDecoder(1);
	}

	@Override
	public final boolean handleMessage(Message message) {
		// Once released, messages are still reported as handled but nothing more is recorded.
		if (released) {
			return true;
		}
		if (message.what == 1) {
			EventTiming eventMessage = (EventTiming) message.obj;
			long timeUs = eventMessage.eventTimeUs;
			long presentationTimeUs = eventMessage.publishTime;
			TreeMap tm = eventTimes;
			Long valueOf = (Long) tm.get(presentationTimeUs);
			// Keeps the earliest event time per publish time: with times 300 and then 200 for the
			// same publish time, the entry ends at 200, and a later 400 leaves it unchanged.
			if (valueOf == null || valueOf > timeUs) {
				tm.put(presentationTimeUs, timeUs);
			}
			return true;
		}
		// Other message codes are reported as unhandled.
		return false;
	}
}
