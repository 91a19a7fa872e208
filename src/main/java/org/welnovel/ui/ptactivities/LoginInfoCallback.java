/*
 * Receives the get_login_info reply that LoginInfoLoader requested and fills the QR login page
 * with the requesting client's name, icon and description. A reply that parses into a QrLoginInfo
 * with code 0 fills the views. A null parse, any other code or a transport error shows a failure
 * toast and closes the page. Every outcome dismisses the progress dialog, and dismissProgress
 * tolerates the repeated calls in the failure branches.
 */
package org.welnovel.ui.ptactivities;

import android.util.Log;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jalvivo.mh.webapp_extensions.fragments.JsonParser;

import org.welnovel.messenger.FileLog;
import org.welnovel.messenger.LocaleController;
import org.welnovel.messenger.QrLoginInfo;
import org.welnovel.messenger.okhttp.callback.StringCallback;

import tadb.knyvzmmx.frflxcfwv.R;

class LoginInfoCallback extends StringCallback {

	final LoginInfoLoader loader;

	LoginInfoCallback(final LoginInfoLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onError(okhttp3.Call call, Exception e, int id) {
		if (e != null) {
			Log.e("QrLogin", e.toString());
			FileLog.error("id:" + id + " sessionid:" + loader.activity.sessionId + " openID: " + loader.activity.getMessagesController().getClientUserId() + " e:" + e);
		}
		loader.activity.dismissProgress();
		loader.activity.finishFragment();
		Toast.makeText(loader.activity.context, R.string.SdkLoginFail, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(final String response, int id) {
		FileLog.debug("qrresponse: " + response + " id:" + id + " sessionid:" + loader.activity.sessionId + " openID: " + loader.activity.getMessagesController().getClientUserId());

		// The parsed info is stored on the activity, so code there can read it after this callback
		// returns.
		loader.activity.loginInfo = JsonParser.fromJson(response,QrLoginInfo.class);
		loader.activity.dismissProgress();
		if (loader.activity.loginInfo != null) {
			if (loader.activity.loginInfo.getCode() == 0) {
				loader.activity.nameView.setText(loader.activity.loginInfo.getData().getClient_name());
				// Glide loads the icon URL as a bitmap into the head image, tied to the loader's
				// context.
				Glide.with(loader.context).asBitmap().load(loader.activity.loginInfo.getData().getClient_icon()).into(loader.activity.headView);
				loader.activity.descriptionView.setText(String.format(LocaleController.getString("SdkDesc", R.string.SdkDesc), loader.activity.loginInfo.getData().getClient_name()));

			} else {
				Toast.makeText(loader.activity.context, R.string.SdkLoginFail, Toast.LENGTH_SHORT).show();
				loader.activity.dismissProgress();
				loader.activity.finishFragment();
			}
		} else {
			Toast.makeText(loader.activity.context, R.string.SdkLoginFail, Toast.LENGTH_SHORT).show();
			loader.activity.dismissProgress();
			loader.activity.finishFragment();
		}
	}
}
