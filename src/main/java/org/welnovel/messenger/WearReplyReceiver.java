/*
 * Turns a reply typed on a notification or wearable into a text message sent to a dialog, then
 * marks that dialog read up to the given message. onReceive keeps the context and intent in
 * thread-locals for the duration of the call. It copies the intent with the plugin's class loader
 * set for its extras and passes the plugin's application as the context. handleVoiceReply reads
 * the reply from a nested bundle when from_plugin is set, and from RemoteInput results otherwise.
 * It drops the broadcast if the text, dialog id or max id is missing.
 */
package org.welnovel.messenger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.RemoteInput;

import com.tencent.shadow.core.runtime.PluginPartInfoManager;
import com.tencent.shadow.core.runtime.ShadowApplication;

/**
 * Receives voice replies from wearable devices and sends them as text messages
 */
public class WearReplyReceiver extends BroadcastReceiver{

	/**
	 * These are set only for the duration of onReceive; its finally block clears them so a reused
	 * thread keeps no stale values.
	 */
	ThreadLocal contextHolder = new ThreadLocal();
	ThreadLocal intentHolder = new ThreadLocal();

	private void handleVoiceReply(Context context, Intent intent){
		// Application state is initialized before any controller is used.
		ApplicationLoader.initApplication();
		Bundle wearReplyBundle = null;
		CharSequence messageText = null;
		long dialog_id = 0;
		int max_id = 0;
		int currentAccount = 0;
		// Two payload layouts are handled. Plugin-forwarded intents carry everything in
		// extra_replay_bundle; other intents carry the text in RemoteInput results and the ids as
		// intent extras.
		boolean fromPlugin = intent.getBooleanExtra("from_plugin", false);
		if(fromPlugin){
			wearReplyBundle = intent.getBundleExtra("extra_replay_bundle");
			if(wearReplyBundle == null){
				FileLog.debug(
						"WearReplyReceiver onReceive called with null bundle");
				return;
			}
			messageText = wearReplyBundle.getCharSequence(
					"extra_voice_reply", "");
			if(messageText == null || messageText.length() == 0){
				return;
			}
			dialog_id = wearReplyBundle.getLong("dialog_id", 0);
			max_id = wearReplyBundle.getInt("max_id", 0);
			currentAccount = wearReplyBundle.getInt("currentAccount", 0);

			// 0 is the default read value, so a zero dialog_id or max_id means it was missing.
			if(dialog_id == 0 || max_id == 0){
				return;
			}
		}else{
			Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
			if(remoteInput == null){
				return;
			}
			messageText = remoteInput.getCharSequence("extra_voice_reply");
			if(messageText == null || messageText.length() == 0){
				return;
			}
			dialog_id = intent.getLongExtra("dialog_id", 0);
			max_id = intent.getIntExtra("max_id", 0);
			currentAccount = intent.getIntExtra("currentAccount", 0);
			if(dialog_id == 0 || max_id == 0){
				return;
			}
		}
		// The account index falls back to 0 when the extra is missing.
		SendMessagesHelper.getInstance(currentAccount).sendMessage(
				messageText.toString(), dialog_id, null, null, true, null, null, null);
		MessagesController.getInstance(currentAccount).markDialogAsRead(dialog_id,
				max_id, max_id, 0, true, false, 0, true);
	}

	@Override
	public void onReceive(Context context, Intent intent){
		try{
			contextHolder.set(context);
			intentHolder.set(intent);
			ClassLoader classLoader = getClass().getClassLoader();
			ShadowApplication mHostApplication = PluginPartInfoManager.getPluginInfo(classLoader).application;
			// Setting the extras class loader on the copy lets the plugin's own classes be read
			// from the extras.
			Intent intent1 = new Intent(intent);
			intent1.setExtrasClassLoader(classLoader);
			handleVoiceReply(mHostApplication, intent1);
		}finally{
			contextHolder.remove();
			intentHolder.remove();
		}
	}
}
