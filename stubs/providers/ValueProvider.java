// Stands in for the injection graph's provider of a value.
package providers;

public interface ValueProvider {
    Object get();
}
