/*
 * Passes the host activity's lifecycle on to Chartboost. init stores the activity, starts a
 * session and may show an interstitial at once, and each later on* call hands Chartboost that
 * stored activity, so init must run first or those calls pass null.
 */
package com.torletor.Google;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;

public class GoogleSocial {
	private static final String TAG = "GoogleSocial";

	protected static Activity s_activity = null;

	public static void init(Activity activity, String appId, String appSignature, String location, boolean showInterstitial) {
		Log.v(TAG, "init() is called... appId = " + appId);
		s_activity = activity;
		Chartboost.startWithAppId(activity, appId, appSignature);
		if (showInterstitial)
			Chartboost.showInterstitial(location);
	}

	public static void onStart() {
		Chartboost.onStart(s_activity);
	}

	public static void onResume() {
		Chartboost.onResume(s_activity);
	}

	public static void onPause() {
		Chartboost.onPause(s_activity);
	}

	public static void onStop() {
		Chartboost.onStop(s_activity);
	}

	public static void onDestroy() {
		Chartboost.onDestroy(s_activity);
	}

	public static boolean onBackPressed() {
		return Chartboost.onBackPressed();
	}
}
