/* Stand-in for the Chartboost ad SDK, not rebuilt: it logs what it is handed
 * and keeps an interstitial on screen until a back press closes it. */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {
	private static final String TAG = "Chartboost";

	protected static String s_onScreen = null;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		Log.v(TAG, "session started: " + appId + " " + appSignature);
	}

	/**
	 * This only logs and remembers the location, where Chartboost displays an ad; startWithAppId
	 * likewise just logs.
	 */
	public static void showInterstitial(String location) {
		Log.v(TAG, "interstitial shown at " + location);
		s_onScreen = location;
	}

	public static boolean onBackPressed() {
		boolean shown = s_onScreen != null;
		s_onScreen = null;
		return shown;
	}

	public static void onStart(Activity activity) { Log.v(TAG, "onStart"); }
	public static void onResume(Activity activity) { Log.v(TAG, "onResume"); }
	public static void onPause(Activity activity) { Log.v(TAG, "onPause"); }
	public static void onStop(Activity activity) { Log.v(TAG, "onStop"); }
	public static void onDestroy(Activity activity) { Log.v(TAG, "onDestroy"); }
}
