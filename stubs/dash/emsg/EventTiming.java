// Stands in for the pair (event time, manifest publish time) posted to DashEventHandler.
package dash.emsg;

public final class EventTiming {
    public final long eventTimeUs;
    public final long publishTime;

    public EventTiming(long eventTimeUs, long publishTime) {
        this.eventTimeUs = eventTimeUs;
        this.publishTime = publishTime;
    }
}
