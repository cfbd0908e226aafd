// Stands in for the player's utilities: hands on to media3's Util where it does the same job.
package util;

import android.os.Handler;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.Util;

import media.ParsingException;

public final class MediaUtil {
    private MediaUtil() {
    }

    public static Handler createHandler(Handler.Callback callback) {
        return Util.createHandlerForCurrentLooper(callback);
    }

    // An xs:dateTime to ms since the epoch.
    public static long parseDateTime(String value) throws ParsingException {
        try {
            return Util.parseXsDateTime(value);
        } catch (ParserException e) {
            throw new ParsingException(e);
        }
    }

    public static String fromUtf8Bytes(byte[] bytes) {
        return Util.fromUtf8Bytes(bytes);
    }

    // Index of the first element >= value (inclusive) or > value (not inclusive); length if none.
    // Not media3's binarySearchCeil, which gives the last of several equal elements.
    public static int binarySearch(long[] array, long value, boolean inclusive) {
        // For {1, 3, 3, 5} and 3, inclusive gives 1 and not inclusive gives 3.
        int low = 0;
        int high = array.length;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (array[mid] < value || (!inclusive && array[mid] == value)) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }
}
