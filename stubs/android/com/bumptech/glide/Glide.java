// Stand-in for Glide's entry class Glide: with(...) hands out the request manager of a fragment, an activity or a context.
package com.bumptech.glide;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class Glide {
    private static final RequestManagerRetriever RETRIEVER = new RequestManagerRetriever();

    private Glide() {
    }

    private static RequestManagerRetriever getRetriever(Context context) {
        if (context == null) {
            throw new NullPointerException("You cannot start a load on a null Context");
        }
        return RETRIEVER;
    }

    /** with(context): an activity's manager when the context is one, else the application's. */
    public static RequestManager with(Context context) {
        // Unlike Glide, no Glide singleton is set up here, and each call makes a new
        // RequestManager, where Glide keeps one per activity or fragment.
        return getRetriever(context).get(context);
    }

    /** with(activity): loads end when the activity is destroyed. */
    public static RequestManager with(Activity activity) {
        return getRetriever(activity).get(activity);
    }

    /** with(fragment): loads end with the fragment's view. */
    public static RequestManager with(Fragment fragment) {
        if (fragment.getActivity() == null) {
            throw new NullPointerException("You cannot start a load on a fragment before it is attached");
        }
        return RequestManager.forFragment(fragment);
    }
}
