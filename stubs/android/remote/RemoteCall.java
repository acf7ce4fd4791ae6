// Stand-in for Play services' RemoteCall: runs a request on the service client.
package remote;

import android.os.RemoteException;

public interface RemoteCall {
    void transactRequest(Object client, Object completionSource) throws RemoteException;
}
