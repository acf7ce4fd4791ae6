// Stand-in for a Play services service binder proxy.
package client;

import android.os.IBinder;

import app.transport.RemoteServiceProxy;

public class ServiceProxy extends RemoteServiceProxy {
    public ServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
