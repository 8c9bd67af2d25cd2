/*
 * Holds a GamesClient built in onCreate and runs a user-started sign-in, passing the outcome to
 * the subclass's onSignInSucceeded or onSignInFailed. mGamesClient stays null until onCreate runs,
 * so getGamesClient and beginUserInitiatedSignIn need onCreate to have run first.
 */
package com.evsara.aphroditefree;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.games.GamesClient;

public abstract class BaseGameActivity extends Activity {
	private static final String TAG = "BaseGameActivity";

	protected GamesClient mGamesClient = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGamesClient = new GamesClient(this);
	}

	public GamesClient getGamesClient() {
		return mGamesClient;
	}

	public void beginUserInitiatedSignIn() {
		Log.v(TAG, "beginUserInitiatedSignIn()");
		if (mGamesClient.signIn()) {
			onSignInSucceeded();
		}
		else {
			// show does not wait for the user, so onSignInFailed runs while the alert is still
			// open.
			new AlertDialog.Builder(this).setMessage(R.string.gamehelper_sign_in_failed).setNeutralButton(android.R.string.ok, null).show();
			onSignInFailed();
		}
	}

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();
}
