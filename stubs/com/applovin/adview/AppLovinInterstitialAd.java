/* Stand-in for AppLovin's interstitial ad, not rebuilt: an ad shows, as its log
 * line says, only once the SDK was initialised. */
package com.applovin.adview;

import android.app.Activity;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {
	public static void show(Activity activity) {
		// This only logs, where AppLovin's SDK displays an ad.
		Log.v("AppLovinInterstitialAd", AppLovinSdk.s_initialized ? "interstitial shown" : "SDK not initialised: no interstitial");
	}
}
