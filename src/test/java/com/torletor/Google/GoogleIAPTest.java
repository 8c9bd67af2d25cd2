/*
 * Robolectric tests for the purchase unlock. A fresh RSA key pair is made, GoogleIAP is given its
 * public half, and a minimal purchase JSON is signed with the private half, so verification runs
 * without the store. The tests also check that results reach GoogleIAP through MainActivity and
 * are refused once it is destroyed.
 */
package com.torletor.Google;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.evsara.aphroditefree.MainActivity;
import com.evsara.aphroditefree.MainActivityTest;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

@RunWith(RobolectricTestRunner.class)
public class GoogleIAPTest {
	static final String SKU = "YOUR_SKU_ENTITLED_UNLOCK";

	static Intent purchase(String productId, KeyPair signer) throws Exception {
		String json = "{\"productId\":\"" + productId + "\"}";
		Signature signature = Signature.getInstance("SHA1withRSA");
		signature.initSign(signer.getPrivate());
		signature.update(json.getBytes());
		return new Intent().putExtra("INAPP_PURCHASE_DATA", json).putExtra("INAPP_DATA_SIGNATURE", Base64.encodeToString(signature.sign(), Base64.DEFAULT));
	}

	static KeyPair initiateWithNewKey(Activity activity) throws Exception {
		KeyPair key = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		GoogleIAP.initiate(activity, Base64.encodeToString(key.getPublic().getEncoded(), Base64.DEFAULT));
		// unlocked is static and nothing in GoogleIAP clears it, so each test resets it.
		GoogleIAP.unlocked = false;
		return key;
	}

	static boolean records(int resultCode, Intent data) {
		assertTrue(GoogleIAP.onActivityResult(GoogleIAP.PURCHASE_REQUEST_CODE, resultCode, data));
		return GoogleIAP.unlocked;
	}

	@Test
	public void resultsRouteThroughActivity() throws Exception {
		ActivityController<MainActivity> app = MainActivityTest.start(true);
		// start has already called initiate with the activity's key, and the test then swaps in
		// its own.
		assertEquals("YOUR_GOOGLE_IAP_BASE64_KEY", GoogleIAP.base64Key);
		KeyPair key = initiateWithNewKey(app.get());
		shadowOf(app.get()).callOnActivityResult(GoogleIAP.PURCHASE_REQUEST_CODE, Activity.RESULT_OK, purchase(SKU, key));
		assertTrue(GoogleIAP.unlocked);
		assertFalse(GoogleIAP.onActivityResult(5001, Activity.RESULT_OK, null));
		app.pause().stop().destroy();
		// After destroy the stored activity is gone, so even the purchase request code is refused.
		assertFalse(GoogleIAP.onActivityResult(GoogleIAP.PURCHASE_REQUEST_CODE, Activity.RESULT_OK, null));
	}

	@Test
	public void onlyVerifiedUnlockIsRecorded() throws Exception {
		MainActivity activity = MainActivityTest.start(true).get();
		KeyPair other = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		GoogleIAP.unlocked = false;
		// While the activity's own key is still in place, a signature from another key is
		// rejected.
		assertFalse(records(Activity.RESULT_OK, purchase(SKU, other)));
		KeyPair key = initiateWithNewKey(activity);
		assertFalse(records(Activity.RESULT_OK, purchase(SKU, other)));
		assertFalse(records(Activity.RESULT_OK, purchase("another", key)));
		assertFalse(records(Activity.RESULT_CANCELED, purchase(SKU, key)));
		// Null data throws inside the check and is caught, so it records nothing rather than
		// crashing.
		assertFalse(records(Activity.RESULT_OK, null));
	}
}
