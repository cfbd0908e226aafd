// Stands in for the support library's per-view weak registry.
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap<View, Object> views = new WeakHashMap<>();
}
