/*
 * Records whether an unlock purchase was made. initiate stores the activity and a Base64 public
 * key, and onActivityResult then sets the static unlocked flag when a purchase result is signed by
 * that key and names the unlock SKU. All state is static and shared by every caller. After destroy
 * no result is claimed any more, and nothing here ever resets unlocked.
 */
package com.torletor.Google;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import com.evsara.aphroditefree.R;

import org.json.JSONObject;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class GoogleIAP {
	private static final String TAG = "GoogleIAP";

	protected static final int PURCHASE_REQUEST_CODE = 10001;

	protected static Activity s_activity = null;
	protected static String base64Key = null;
	protected static boolean unlocked = false;

	public static void initiate(Activity activity, String _base64Key) {
		Log.v(TAG, "initiate()");
		s_activity = activity;
		base64Key = _base64Key;
	}

	public static void destroy() {
		Log.v(TAG, "destroy()");
		s_activity = null;
	}

	public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.v(TAG, String.format("onActivityResult(%d, %d)", requestCode, resultCode));
		// False means the result is not this class's: either it has another request code or there
		// has been no activity since destroy.
		if (s_activity == null || requestCode != PURCHASE_REQUEST_CODE)
			return false;
		if (resultCode == Activity.RESULT_OK && isUnlock(data)) {
			unlocked = true;
			Log.v(TAG, "unlock recorded");
		}
		else {
			Log.v(TAG, "nothing recorded");
		}
		return true;
	}

	private static boolean isUnlock(Intent data) {
		try {
			// Null data, a missing extra, bad Base64 or a key that does not parse all throw and
			// end in the catch, so each counts as no unlock.
			String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64Key, Base64.DEFAULT))));
			signature.update(purchaseData.getBytes());
			return signature.verify(Base64.decode(data.getStringExtra("INAPP_DATA_SIGNATURE"), Base64.DEFAULT))
					&& new JSONObject(purchaseData).getString("productId").equals(s_activity.getString(R.string.sku_entitled_unlock));
		} catch (Exception e) {
			Log.e(TAG, "purchase not verified: " + e);
			return false;
		}
	}
}
