// Stands in for the Play services binder proxy base: a remote binder and its interface descriptor.
package binder;

import android.os.IBinder;
import android.os.IInterface;

public class BinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
