/*
 * Each time a() fires, it starts a game with startGame(false, false), then counts calls in
 * activity.pendingCount. It calls showAd only when the count equals the threshold read from the
 * "totalAds" preference, and then sets the count back to zero.
 */
package com.lanrelor.poker;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanrelor.poker.ai.Logger;

import org.anddev.andengine.c.b.b.a;

final class AdShownCallback implements a {
    final PokerActivity activity;
    AdShownCallback(final PokerActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void a() {
	
	activity.startGame(false, false);
        
	// an ad is shown once the counter reaches this value
	int totaltoShowAds = 1;
    	
    	try {
    		SharedPreferences sharedPrefs = activity.getSharedPreferences(
    	    		"tlmnoff", Context.MODE_PRIVATE);
    		totaltoShowAds = Integer.parseInt(
    			sharedPrefs.getString("totalAds", "1").trim());
    	} catch (Exception e) {
    		// keep the default
    	}
    	
    	Logger.logDebug("totaltoShowAds: " + totaltoShowAds);
    	// With the default threshold of 1 and a count starting at 0, the first call raises the
    	// count to 1 and the second shows the ad, so an ad comes on every second call.
    	if(activity.pendingCount == totaltoShowAds) {
    		activity.showAd();
    		activity.pendingCount = 0;
    	} else {
    		activity.pendingCount ++;
    	}
        
    }
}
