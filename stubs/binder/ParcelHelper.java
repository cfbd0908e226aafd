// Stands in for the Play services parcel helper; code is the first call's transaction code.
package binder;

import android.os.IBinder;

public final class ParcelHelper {
    public static final int code = IBinder.FIRST_CALL_TRANSACTION;
}
