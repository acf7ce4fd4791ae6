// Stand-in for Play services' SMS Retriever result binder: completes the task when the service answers.
package smsretriever;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

public class RetrieverCallback extends Binder {
    public final RetrieverApi api;
    public final TaskCompletionSource source;

    public RetrieverCallback(RetrieverApi api, TaskCompletionSource source) {
        this.api = api;
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        source.complete();
        return true;
    }
}
