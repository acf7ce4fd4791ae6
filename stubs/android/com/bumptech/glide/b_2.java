// Stand-in for Glide's entry class Glide (obfuscated name com.bumptech.glide.b_2): with(fragment) is d(), the request-manager retriever is b(context).
package com.bumptech.glide;

import android.app.Fragment;
import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class b_2 {
    private static final RequestManagerRetriever RETRIEVER = new RequestManagerRetriever();

    private b_2() {
    }

    /** getRetriever(context). */
    public static RequestManagerRetriever b(Context context) {
        if (context == null) {
            throw new NullPointerException("You cannot start a load on a null Context");
        }
        return RETRIEVER;
    }

    /** with(fragment): loads end with the fragment's view. */
    public static RequestManager d(Fragment fragment) {
        if (fragment.getActivity() == null) {
            throw new NullPointerException("You cannot start a load on a fragment before it is attached");
        }
        return RequestManager.forFragment(fragment);
    }
}
