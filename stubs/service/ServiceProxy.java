// Stands in for the Play services proxy of one remote service interface.
package service;

import android.os.IBinder;

import binder.BinderProxy;

public final class ServiceProxy extends BinderProxy {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
