/* Stand-in for the AppLovin ad SDK, not rebuilt: it notes that it was initialised. */
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {
	public static boolean s_initialized = false;

	public static void initializeSdk(Context context) {
		// This only sets a flag, unlike AppLovin's real setup.
		Log.v("AppLovinSdk", "initialised");
		s_initialized = true;
	}
}
