// Stand-in for Play services' GoogleApi: a plain stand-in whose API calls succeed at once, as no services process is there to run them.
package client;

import android.app.Activity;
import android.content.Context;

import api.Api;
import request.ApiCall;
import tasks.Task;

public class ApiClient {
    public final Context context;
    public final Activity activity;
    public final Api api;
    public final ApiOptions options;
    public final ClientSettings settings;

    public ApiClient(Context context, Activity activity, Api api, ApiOptions options, ClientSettings settings) {
        this.context = context;
        this.activity = activity;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /** Submits call (method 0 read, 1 write) and returns its task, which has succeeded. */
    public Task submit(int method, ApiCall call) {
        Task task = new Task();
        task.complete();
        return task;
    }
}
