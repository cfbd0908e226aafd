// Stands in for a DASH manifest EventStream: its events and their presentation times, in time order.
package manifest;

import events.EventMessage;

public final class EventStream {
    public final long[] presentationTimesUs;
    public final EventMessage[] events;

    public EventStream(long[] presentationTimesUs, EventMessage[] events) {
        this.presentationTimesUs = presentationTimesUs;
        this.events = events;
    }
}
