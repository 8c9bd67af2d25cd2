/* Stand-in for Play games services' GamesClient (sign-in service and games server, not rebuilt):
 * it signs in the device's first Google account and keeps scores and steps on the device. */
package com.google.android.gms.games;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class GamesClient {
	private final Context mContext;
	private Account mAccount = null;
	private final HashMap<String, Long> mScores = new HashMap<>();
	private final HashMap<String, Long> mSteps = new HashMap<>();

	public GamesClient(Context context) {
		mContext = context;
	}

	/**
	 * Sign-in succeeds at once if a Google account exists, whereas the real sign-in is
	 * asynchronous.
	 */
	public boolean signIn() {
		Account[] accounts = AccountManager.get(mContext).getAccountsByType("com.google");
		mAccount = accounts.length > 0 ? accounts[0] : null;
		return mAccount != null;
	}

	public void submitScore(String leaderboardId, long score) {
		checkSignedIn();
		mScores.merge(leaderboardId, score, Math::max);
	}

	public void incrementAchievement(String id, int steps) {
		checkSignedIn();
		mSteps.merge(id, (long) steps, Long::sum);
	}

	public Intent getAllLeaderboardsIntent() {
		checkSignedIn();
		return screen("com.google.android.gms.games.VIEW_LEADERBOARDS", mScores);
	}

	public Intent getAchievementsIntent() {
		checkSignedIn();
		return screen("com.google.android.gms.games.VIEW_ACHIEVEMENTS", mSteps);
	}

	private void checkSignedIn() {
		if (mAccount == null)
			throw new IllegalStateException("Not signed in");
	}

	private static Intent screen(String action, HashMap<String, Long> values) {
		Intent intent = new Intent(action);
		for (Map.Entry<String, Long> e : values.entrySet())
			intent.putExtra(e.getKey(), (long) e.getValue());
		return intent;
	}
}
