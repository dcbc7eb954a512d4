/*
 * On a background thread, sends an HTTP GET whose host comes from activity.getSavedCode() and
 * whose query carries the played count and lifetime score. Every "key=value" line of a 200
 * response is stored in the "tlmnoff" preferences, and a VERSION_CODE above the installed one
 * triggers showAlertUpdate with URL_UPDATE. A non-200 status or an IOException calls
 * handleDownloadFailure. AdsActivity.loadAd runs afterwards in every case.
 */
package com.lanrelor.poker;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.lanrelor.poker.ai.CacheStore;
import com.lanrelor.poker.ai.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

final class VersionCheckTask extends AsyncTask<Void, Void, Void> {

	final AdsActivity activity;

	VersionCheckTask(AdsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... voids) {

		HttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet("https://" + this.activity.getSavedCode() + ".example/hlgame/spoker?played=" + CacheStore.getPlayedCount(this.activity) + "&score=" + CacheStore.getScoreTimeLife(this.activity));
		SharedPreferences.Editor edit = this.activity.getApplicationContext().getSharedPreferences("tlmnoff", Context.MODE_PRIVATE).edit();
		try {
			HttpResponse response = client.execute(get);
			StatusLine statusLine = response.getStatusLine();
			int caseCode = statusLine.getStatusCode();
			if (caseCode == 200) {
				HttpEntity entity = response.getEntity();
				BufferedReader reader = new BufferedReader(new InputStreamReader(entity.getContent()));
				String line = null;
				int i = this.activity.getVersionCode();
				while ((line = reader.readLine()) != null) {
					// Only lines that split into exactly two parts on '=' are used, each stored as
					// a trimmed key and value. A line such as "VERSION_CODE=42" both saves the
					// value and sets i to 42.
					String[] arr = line.split("=");
					if (arr.length == 2) {
						edit.putString(arr[0].trim(), arr[1].trim());
						if ("VERSION_CODE".equals(arr[0].trim())) {
							if (arr[1] != null && !arr[1].trim().equals("")) {
								try {
									// A value that fails to parse is logged, and i keeps the
									// installed version code, so no alert follows.
									i = Integer.parseInt(arr[1].trim());
								} catch (Exception e) {
									Logger.logException("", e);
								}
							}
						}
					}
				}
				reader.close();
				edit.commit();
				// Read after commit, so a URL_UPDATE from this response is seen; the package name
				// is the fallback.
				String url = this.activity.getApplicationContext().getSharedPreferences("tlmnoff", Context.MODE_PRIVATE).getString("URL_UPDATE", this.activity.getPackageName());
				int curVersion = this.activity.getVersionCode();
				// The alert fires only when the server's code is strictly higher than the
				// installed one.
				if (curVersion < i) {
					this.activity.showAlertUpdate(i, url);
				}
			} else {
				Logger.logError("Failed to download file " + caseCode);
				this.activity.handleDownloadFailure();
			}
			try{
				// Re-read after both the 200 and the non-200 path, but not after an IOException.
				// Any value other than "true", ignoring case, turns logging off.
				Logger.enabled = Boolean.parseBoolean(this.activity.getSharedPreferences("tlmnoff", Context.MODE_PRIVATE).getString("debug", "false").trim());
				Log.d("Google", Logger.enabled + " " +this.activity.getSharedPreferences("tlmnoff", Context.MODE_PRIVATE).getString("debug", "false").trim());
			}catch (Exception e){
			}
		}catch (IOException e) {
			Logger.logException("IOException Failed to download file ", e);
			this.activity.handleDownloadFailure();
		}
		// Runs whatever happened above, and any Throwable it raises is only logged.
		try{
			AdsActivity.loadAd();
		}catch (Throwable e){Logger.logException("Load adsactivity ", e);}
		return null;
	}
}
