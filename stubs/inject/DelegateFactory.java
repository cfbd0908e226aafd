// Stands in for the injection graph's factory of a delegate.
package inject;

public interface DelegateFactory {
    Object createDelegate();
}
