// Stand-in for Play services' GoogleApi: a plain stand-in whose API calls succeed at once, as no services process is there to run them.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api.ApiOptions;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;

public class GoogleApi {
    public final Context context;
    public final Activity activity;
    public final Api api;
    public final ApiOptions options;
    public final Settings settings;

    public GoogleApi(Context context, Activity activity, Api api, ApiOptions options, Settings settings) {
        this.context = context;
        this.activity = activity;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /** How an API client reaches the services. */
    public static final class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();

        private Settings() {
        }
    }

    /** Submits call (method 0 read, 1 write) and returns its task, which has succeeded. */
    public Task submit(int method, TaskApiCall call) {
        // Ignores method and call; Play services runs the call and completes the task with its
        // outcome.
        Task task = new Task();
        task.complete();
        return task;
    }
}
