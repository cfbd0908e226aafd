// Stands in for Kotlin's Unit, the value a callback returns when it has nothing to return.
package results;

import kotlin.Unit;

public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private VoidResult() {
    }
}
