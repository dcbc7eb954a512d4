package com.lanrelor.poker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.gingames.ads.AdsManager;
import com.lanrelor.poker.ai.Logger;

/**
 * Base of the game's activity for what it asks of its settings server and its ad service.
 */
public abstract class AdsActivity extends Activity {

	/** The saved code that names the settings host. */
	public String getSavedCode() {
		return getSharedPreferences("tlmnoff", MODE_PRIVATE).getString("uback", "");
	}

	public int getVersionCode() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Logger.logException("getVersionCode", e);
			return 0;
		}
	}

	/** Tells, on the UI thread, that a newer version exists; its button opens url. */
	public void showAlertUpdate(final int versionCode, final String url) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(AdsActivity.this)
						.setTitle("Update")
						.setMessage("Version " + versionCode + " is available.")
						.setPositiveButton("Update", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
							}
						})
						.setNegativeButton("Later", null)
						.show();
			}
		});
	}

	/** The settings could not be fetched: the saved ones stay in force. */
	public void handleDownloadFailure() {
		Logger.enabled = Boolean.parseBoolean(getSharedPreferences("tlmnoff", MODE_PRIVATE).getString("debug", "false").trim());
		Logger.logError("Settings not fetched, the saved ones stay in force");
	}

	/** Has the ad service load its ad, once the settings are read. */
	public static void loadAd() {
		AdsManager.loadAd();
	}

	public boolean isConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public void showAd() {
		AdsManager.showAd();
	}
}
