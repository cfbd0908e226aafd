// Stands in for Kotlin's Continuation, which it extends.
package continuation;

import kotlin.coroutines.Continuation;

public interface Completion extends Continuation<Object> {
}
