// Stands in for the injection graph's pair of values behind a span component.
package data;

public final class ValueHolder {
    public final Object primary;
    public final Object secondary;

    public ValueHolder(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
