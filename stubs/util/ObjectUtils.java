// Stands in for the support library's null-safe equality helper.
package util;

import java.util.Objects;

public final class ObjectUtils {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
