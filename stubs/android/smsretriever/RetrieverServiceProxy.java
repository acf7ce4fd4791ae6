// Stand-in for Play services' ISmsRetrieverApiService proxy.
package smsretriever;

import android.os.IBinder;

public class RetrieverServiceProxy {
    public final IBinder remote;

    public RetrieverServiceProxy(IBinder remote) {
        this.remote = remote;
    }
}
