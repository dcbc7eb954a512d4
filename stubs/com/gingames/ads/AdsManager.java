/* Stand-in for the ad service's manager: no ad network is reached; it logs what it is asked to do
 * and shows nothing. */
package com.gingames.ads;

import android.app.Activity;
import android.util.Log;

public final class AdsManager {
    static final String TAG = "AdsManager";
    private static String appId;

    public static void init(Activity activity) {
        Log.i(TAG, "init " + activity.getClass().getName());
    }

    public static void setAppId(String id) {
        appId = id;
        Log.i(TAG, "setAppId " + id);
    }

    public static void loadAd() {
        Log.i(TAG, "loadAd " + appId);
    }

    public static void showAd() {
        Log.i(TAG, "showAd " + appId);
    }
}
