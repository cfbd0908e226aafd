// Stands in for kotlinx's CoroutineScope, which it extends.
package scope;

import kotlinx.coroutines.CoroutineScope;

public interface TaskScope extends CoroutineScope {
}
