// Stands in for a connected Play services client handing out its service proxy.
package service;

import android.os.DeadObjectException;
import android.os.IInterface;

import api.ApiClient;

public final class ServiceClient implements ApiClient {
    private final IInterface service;

    public ServiceClient(IInterface service) {
        this.service = service;
    }

    public IInterface getService() throws DeadObjectException {
        if (service == null) {
            throw new DeadObjectException();
        }
        return service;
    }
}
