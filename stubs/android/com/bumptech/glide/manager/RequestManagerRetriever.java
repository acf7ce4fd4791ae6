// Stand-in for Glide's RequestManagerRetriever: get(...) hands out the request manager of an activity or of a context.
package com.bumptech.glide.manager;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.RequestManager;

public final class RequestManagerRetriever {
    /** get(activity): loads end when the activity is destroyed. */
    public RequestManager get(Activity activity) {
        return RequestManager.forActivity(activity);
    }

    /** get(context): an activity's manager when the context is one, else the application's. */
    public RequestManager get(Context context) {
        // Unlike Glide, a ContextWrapper around an activity is not unwrapped here.
        if (context instanceof Activity) {
            return get((Activity) context);
        }
        return RequestManager.forContext(context);
    }
}
