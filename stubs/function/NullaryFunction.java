// Stands in for Kotlin's no-argument function type (Function0).
package function;

import kotlin.jvm.functions.Function0;

public interface NullaryFunction extends Function0<Object> {
}
