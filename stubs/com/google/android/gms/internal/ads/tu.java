// Stands in for an R8-merged player class, used as a format holder (l) and an event dispatcher (k).
package com.google.android.gms.internal.ads;

public class tu {
    // The dispatcher's handler.
    public Object k;
    // The format a read delivers.
    public Object l;

    // c and type: the merged-class variant; one variant only here.
    public tu(char c, int type) {
    }
}
