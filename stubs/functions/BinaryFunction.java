// Stands in for Kotlin's two-argument function type (Function2).
package functions;

import kotlin.jvm.functions.Function2;

public interface BinaryFunction extends Function2<Object, Object, Object> {
}
