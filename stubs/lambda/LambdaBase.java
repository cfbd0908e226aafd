// Stands in for the Kotlin lambda base class the app's callbacks extend: Kotlin's own Lambda.
package lambda;

import kotlin.jvm.internal.Lambda;

public abstract class LambdaBase extends Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
