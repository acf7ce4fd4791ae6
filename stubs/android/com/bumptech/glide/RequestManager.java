// Stand-in for Glide's RequestManager: load(Uri) starts loads tied to an activity, a fragment or the application.
package com.bumptech.glide;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.net.Uri;

public final class RequestManager {
    final Context context;
    private final Activity activity;
    private final Fragment fragment;

    private RequestManager(Context context, Activity activity, Fragment fragment) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.activity = activity;
        this.fragment = fragment;
    }

    public static RequestManager forActivity(Activity activity) {
        return new RequestManager(activity, activity, null);
    }

    public static RequestManager forFragment(Fragment fragment) {
        return new RequestManager(fragment.getActivity(), null, fragment);
    }

    public static RequestManager forContext(Context context) {
        return new RequestManager(context, null, null);
    }

    /** load(uri): a content, file or resource Uri, or an http(s) URL. */
    public RequestBuilder load(Uri uri) {
        return new RequestBuilder(this, uri);
    }

    /** Whether the owner is gone, so a finished load must not touch its views. */
    boolean isCleared() {
        // Glide tracks the owner's lifecycle and clears its requests on destroy; here the owner's
        // state is only checked when a load finishes.
        if (fragment != null) {
            return !fragment.isAdded() || fragment.getView() == null;
        }
        if (activity != null) {
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }
}
