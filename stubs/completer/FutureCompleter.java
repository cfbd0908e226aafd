// Stands in for the completer that sets a CompleterFuture once.
package completer;

public final class FutureCompleter {
    public boolean attemptedSetting;
    public Object tag;
    public CompleterFuture future;
    public Object cancellationFuture;
}
