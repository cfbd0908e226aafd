// Stands in for the DASH player's receiver of manifest-validity events (no member is called here).
package dash.emsg;

public interface EventSink {
}
