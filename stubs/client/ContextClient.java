// Stands in for a Play services client bound to the application context.
package client;

import android.content.Context;

public final class ContextClient {
    public final Context context;

    public ContextClient(Context context) {
        this.context = context.getApplicationContext();
    }
}
