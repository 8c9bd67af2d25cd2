/*
 * Hosts the game: loads the native "game" library, wires billing, social, leaderboard and ad
 * services into the activity lifecycle, and exposes static entry points that act on one stored
 * instance. onCreate must run before any static method, since each of them uses s_act, which
 * onCreate sets. Sign-in and the leaderboard and achievement screens are posted to the UI thread,
 * while score and achievement updates run on the caller's thread. Exceptions from the games client
 * are logged and then dropped.
 */
package com.evsara.aphroditefree;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.torletor.Google.GoogleIAP;
import com.torletor.Google.GoogleLeaderboard;
import com.torletor.Google.GoogleSocial;

public class MainActivity extends BaseGameActivity { 
	
	
	/**
	 * Set in onCreate and never cleared, so static callers reach the most recently created
	 * activity; it is null until the first onCreate.
	 */
	private static MainActivity s_act;
	private static String TAG = "MainActivity";
	static {
		// Runs once when the class is initialized, before any instance exists, so the native
		// library is loaded before onCreate.
		System.loadLibrary("game");
	}

	// General functions

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.v(TAG, "=== onCreate start ===");
		super.onCreate(savedInstanceState);
		
		// Must come before initLeaderboard below, which calls gameServicesSignIn and so
		// dereferences s_act.
		s_act = this;
		GoogleIAP.initiate(this, getResources().getString(R.string.google_iap_base64));
		// Stores the single id that GoogleLeaderboard.sendScore later submits to.
		GoogleLeaderboard.setLeaderId(getResources().getString(R.string.google_leaderboard));
		GoogleLeaderboard.initLeaderboard(this);
		
		
		
		
		GoogleSocial.init(this, getResources().getString(R.string.chartboost_appid), getResources().getString(R.string.chartboost_appsign), "", false);
		
		AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
		AdBuddiz.cacheAds(this);

		AppLovinSdk.initializeSdk(this);
		
		
		Log.v(TAG, "=== onCreate end ===");
	}

	@Override
	protected void onDestroy() {
		Log.v(TAG, "=== onDestroy start ===");
		super.onDestroy();
		
		GoogleSocial.onDestroy();
		
		
		GoogleIAP.destroy();
		
		Log.v(TAG, "=== onDestroy end ===");
	}
	

	@Override
	protected void onStart() {
		Log.v(TAG, "=== onStart start ===");
		super.onStart();
		GoogleSocial.onStart();
		Log.v(TAG, "=== onStart end ===");
	}

	@Override
	protected void onResume() {
		Log.v(TAG, "=== onResume start ===");
		super.onResume();
		GoogleSocial.onResume();
		
		// Shown on every resume, including the first one right after onCreate and onStart.
		AppLovinInterstitialAd.show(this);
		
		Log.v(TAG, "=== onResume end ===");
	}
	
	@Override
	protected void onPause() {
		Log.v(TAG, "=== onPause start ===");
		super.onPause();
		
		// An AdBuddiz ad is requested each time the activity pauses, drawing on the cache filled
		// in onCreate.
		AdBuddiz.showAd(this);

		GoogleSocial.onPause();
		Log.v(TAG, "=== onPause end ===");
	}

	@Override
	protected void onStop() {
		Log.v(TAG, "=== onStop start ===");
		super.onStop();

		GoogleSocial.onStop();
		Log.v(TAG, "=== onStop end ===");
	}
	
	@Override
    public void onBackPressed() {
		// GoogleSocial sees the back press first; the default handling runs only when it returns
		// false.
		if (!GoogleSocial.onBackPressed()) {
	        super.onBackPressed();
		}
    }
	


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are offered to GoogleIAP first; any result it returns false for goes to the
		// superclass.
		if (!GoogleIAP.onActivityResult(requestCode, resultCode, data)) {
			// not handled, so handle it ourselves (here's where you'd
            // perform any handling of activity results not related to in-app
            // billing...
            super.onActivityResult(requestCode, resultCode, data);			
		}

	}
	

	@Override
	public void onSignInFailed() {

	}

	@Override
	public void onSignInSucceeded() {

	}
	
	public static void gameServicesSignIn() {
		// Posted to the UI thread, so the caller returns before sign-in begins.
		s_act.runOnUiThread(new Runnable() {
		    @Override
		    public void run() {
		    	try {
		    		s_act.beginUserInitiatedSignIn();
				} catch (Exception e) {
					Log.e("MainActivity","exception");
		    		e.printStackTrace();
				}
		    }
		});
	}

	public static void updateTopScoreLeaderboard(int score){
    	try {
    		// Runs on the caller's thread; any failure from the games client is logged and the
    		// score is not retried.
    		s_act.getGamesClient().submitScore("leaderboardid", score);
		} catch (Exception e) {
			Log.e("MainActivity","exception");
    		e.printStackTrace();
		}
	}
	public static void updateTopScoreLeaderboard(String leaderId, long score){
    	try {
    		s_act.getGamesClient().submitScore(leaderId, score);
		} catch (Exception e) {
			Log.e("MainActivity","exception eee");
    		e.printStackTrace();
		}
	}

	public static void updateAchievement(String id, int percentage){
    	try {
    		// GamesClient treats the second argument as a number of steps to add, so repeated
    		// calls accumulate rather than set an absolute value.
    		s_act.getGamesClient().incrementAchievement(id, percentage);
		} catch (Exception e) {
			Log.e("MainActivity","exception eee");
    		e.printStackTrace();
		}
	}
	
	public static void showLeaderboards(){
		s_act.runOnUiThread(new Runnable() {
		    @Override
		    public void run() {
		    	try {
		    		// Request code 5001 brings the screen's result back through onActivityResult,
		    		// where GoogleIAP sees it before the superclass.
		    		s_act.startActivityForResult(s_act.getGamesClient().getAllLeaderboardsIntent(), 5001);
				} catch (Exception e) {
					Log.e("MainActivity","exception eee");
		    		e.printStackTrace();
				}
		    }
		});
	}

	public static void showAchievements(){
		s_act.runOnUiThread(new Runnable() {
		    @Override
		    public void run() {
		    	try {
		    		s_act.startActivityForResult(s_act.getGamesClient().getAchievementsIntent(), 5001);
				} catch (Exception e) {
					Log.e("MainActivity","exception eee");
		    		e.printStackTrace();
				}
		    }
		});
	}
	
	// ads from Buddiz
	
	public void initads()
	{
		// Same key and caching call as onCreate, applied to this instance rather than to s_act.
		AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
		AdBuddiz.cacheAds(this);
	}
	
	
	public static void showads()
	{
		// Uses s_act, so the ad appears on whichever activity was created last, and null is passed
		// if none has been created yet.
		AdBuddiz.showAd(s_act);
	}
	

	
}
