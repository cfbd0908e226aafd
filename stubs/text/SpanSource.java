// Stands in for the injected span source a span component is built with.
package text;

public interface SpanSource {
}
