// Stand-in for Play services' CommonStatusCodes: the status codes shared by all Play-services APIs.
package com.google.android.gms.common.api;

public class CommonStatusCodes {
    public static final int SUCCESS = 0;

    protected CommonStatusCodes() {
    }
}
