/*
 * Robolectric tests that bring MainActivity up through create, start and resume, then read what it
 * did from the stub SDKs' log lines through ShadowLog and from the intents recorded on the
 * activity's shadow. start decides whether a Google account exists beforehand, and that is what
 * makes the stub sign-in during setup pass or fail.
 */
package com.evsara.aphroditefree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import com.chartboost.sdk.Chartboost;
import com.torletor.Google.GoogleLeaderboard;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The whole message must match exactly, not just a prefix.
	 */
	static boolean logged(String tag, String msg) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(msg));
	}

	public static ActivityController<MainActivity> start(boolean account) {
		if (account)
			shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("a@example.com", "com.google"));
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	@Test
	public void startsAndHandsItsLifeOn() {
		start(true).pause().stop().destroy();
		assertTrue(logged("Chartboost", "session started: YOUR_CHARTBOOST_APP_ID YOUR_CHARTBOOST_APP_SIGNATURE"));
		assertTrue(logged("AppLovinInterstitialAd", "interstitial shown"));
		assertTrue(logged("AdBuddiz", "ad shown"));
		for (String step : new String[] { "onStart", "onResume", "onPause", "onStop", "onDestroy" })
			assertTrue(step, logged("Chartboost", step));
	}

	@Test
	public void backClosesAdBeforeFinishing() {
		MainActivity activity = start(true).get();
		// With an interstitial up, the first back press only closes it and the second finishes the
		// activity.
		Chartboost.showInterstitial("Default");
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void adsOnCall() {
		start(true).get().initads();
		MainActivity.showads();
		assertTrue(logged("AdBuddiz", "ad shown"));
	}

	@Test
	public void signInWithoutAccountFails() {
		MainActivity activity = start(false).get();
		// Without an account the failure alert is already showing after start, and later score or
		// achievement calls open no screen.
		assertEquals("Sign-in failed.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		GoogleLeaderboard.sendScore(5);
		MainActivity.showAchievements();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void scoresAndStepsReachTheirScreens() {
		MainActivity activity = start(true).get();
		// Three billion exceeds the int range, so this checks that scores travel as long.
		GoogleLeaderboard.sendScore(3_000_000_000L);
		GoogleLeaderboard.addLeaderId("second");
		GoogleLeaderboard.sendScores(0, 8);
		GoogleLeaderboard.sendScores(1, 9);
		MainActivity.updateTopScoreLeaderboard(7);
		MainActivity.updateAchievement("first", 20);
		// Steps add up, so 20 then 30 must read back as 50.
		MainActivity.updateAchievement("first", 30);
		GoogleLeaderboard.showLeaderboard();
		IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(5001, screen.requestCode);
		assertEquals(3_000_000_000L, screen.intent.getLongExtra("YOUR_GOOGLE_LEADERBOARD_ID", 0));
		assertEquals(8, screen.intent.getLongExtra("second", 0));
		assertEquals(7, screen.intent.getLongExtra("leaderboardid", 0));
		// There are exactly three extras, so sendScores(1, 9) must not add a board of its own.
		assertEquals(3, screen.intent.getExtras().size());
		MainActivity.showAchievements();
		assertEquals(50, shadowOf(activity).getNextStartedActivity().getLongExtra("first", 0));
	}
}
