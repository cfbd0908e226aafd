// Stands in for the media library's log helper.
package logging;

import android.util.Log;

public final class Logger {
    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
