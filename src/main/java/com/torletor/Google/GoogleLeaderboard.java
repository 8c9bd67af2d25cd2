/*
 * Keeps leaderboard ids in static state and forwards score submissions and the leaderboard screen
 * to MainActivity's static helpers. initLeaderboard must run first: it stores the activity that
 * each send and show call checks for null, and it starts the games-services sign-in. setLeaderId
 * supplies the single id used by sendScore, while addLeaderId builds an indexed list used by
 * sendScores.
 */
package com.torletor.Google;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.games.GamesClient;
import com.evsara.aphroditefree.MainActivity;

import java.util.ArrayList;

public class GoogleLeaderboard {
	private static final String TAG = "GoogleLeaderboard";
	
	protected static GamesClient mGameClient = null;

	protected static String leaderId = "";
	/**
	 * Created on the first addLeaderId; indexes follow insertion order, and duplicates are kept.
	 */
	protected static ArrayList<String> leaderIds = null;
	protected static Activity s_activity = null;

	protected static int mState = 0;
	
	public static void setLeaderId(String _leaderId) {
		Log.v(TAG, "setLeaderId() is called... leaderId = " + _leaderId);
		leaderId = _leaderId;
	}
	
	public static void addLeaderId(String _leaderId) {
		Log.v(TAG, "addLeaderId() is called... leaderId = " + _leaderId);

		if (leaderIds == null)
			leaderIds = new ArrayList<String>();
		leaderIds.add(_leaderId);
	}
	
	public static void sendScore(long score) {
		Log.v(TAG, String.format("sendScore(%d)", score));
		// The stored activity serves only as a readiness flag; the submission itself goes through
		// MainActivity's own instance.
		if (s_activity == null) {
			Log.e(TAG, "sendScore is null");
		}
		else {
			try {
				MainActivity.updateTopScoreLeaderboard(leaderId, score);
			} catch (Exception e) {
				Log.e("MainActivity","exception eee");
			}
		}
	}
	
	public static void sendScores(int leaderIdx, long score) {
		Log.v(TAG, String.format(">>> sendScores(%d, %d)", leaderIdx, score));
		
		if (s_activity == null) {
			Log.e(TAG, "sendScore is null");
		}
		else if (leaderIds != null && leaderIdx >= 0 && leaderIdx <= leaderIds.size() - 1) {
			// Reached only when the index lies in 0..size-1: with two ids added, indexes 0 and 1
			// submit, while 2 or -1 fall through to the failure log.
			String _leaderId = leaderIds.get(leaderIdx);
			try {
				MainActivity.updateTopScoreLeaderboard(_leaderId, score);
			} catch (Exception e) {
				Log.e("MainActivity","exception eee");
			}
		}
		else {
			// The format string has no placeholders, so the extra arguments are ignored and only
			// the fixed message is logged.
			Log.v(TAG, String.format(">>> getLeaderId failed", leaderIdx, score));
		} 
	}
	
	public static void showLeaderboard () {
		Log.v(TAG, "showLeaderboard()");

		if (s_activity == null) {
			Log.e(TAG, "sendScore is null");
		}
		else {
			try {
				MainActivity.showLeaderboards();
			} catch (Exception e) {
				Log.e("MainActivity","exception eee");
			}
		}
	}
	
	public static void initLeaderboard(Activity activity) {
		Log.v(TAG, "initLeaderboard");
		// Stored before sign-in, so the null checks in the send and show methods pass from here
		// on, even if the sign-in call throws.
		s_activity = activity;

		try {
			MainActivity.gameServicesSignIn();
		} catch (Exception e) {
			Log.e("MainActivity","exception eee");
		}
	}
}
