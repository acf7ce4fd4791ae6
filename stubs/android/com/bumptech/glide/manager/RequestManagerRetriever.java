// Stand-in for Glide's RequestManagerRetriever: hands out the request manager of an activity (c) or of a context (b).
package com.bumptech.glide.manager;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.RequestManager;

public final class RequestManagerRetriever {
    /** get(activity): loads end when the activity is destroyed. */
    public RequestManager c(Activity activity) {
        return RequestManager.forActivity(activity);
    }

    /** get(context): an activity's manager when the context is one, else the application's. */
    public RequestManager b(Context context) {
        if (context instanceof Activity) {
            return c((Activity) context);
        }
        return RequestManager.forContext(context);
    }
}
