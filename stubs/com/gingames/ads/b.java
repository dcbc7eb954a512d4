/* Stand-in for the ad service's "more games" page: it logs the request and shows nothing. */
package com.gingames.ads;

import android.util.Log;

public final class b {
    public static void c() {
        Log.i(AdsManager.TAG, "more games");
    }
}
