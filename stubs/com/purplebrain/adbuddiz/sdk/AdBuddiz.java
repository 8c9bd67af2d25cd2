/* Stand-in for the AdBuddiz ad SDK, not rebuilt: an ad shows, as its log line
 * says, only once ads were cached with a publisher key. */
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;
import android.util.Log;

public class AdBuddiz {
	protected static String s_publisherKey = null;
	protected static boolean s_cached = false;

	public static void setPublisherKey(String publisherKey) {
		s_publisherKey = publisherKey;
	}

	public static void cacheAds(Activity activity) {
		s_cached = s_publisherKey != null;
		Log.v("AdBuddiz", s_cached ? "ads cached" : "no publisher key: no ads cached");
	}

	public static void showAd(Activity activity) {
		// This only logs, where AdBuddiz displays a cached ad.
		Log.v("AdBuddiz", s_cached ? "ad shown" : "no ads cached: no ad shown");
	}
}
