package org.welnovel.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.messenger.ApplicationLoader;
import org.welnovel.messenger.FileLog;
import org.welnovel.messenger.MessageObject;
import org.welnovel.messenger.UserConfig;
import org.welnovel.messenger.Utilities;
import org.welnovel.messenger.config.GlobalConfig;
import org.welnovel.tgnet.NetObjects;
import org.welnovel.tgnet.TlOutputStream;
import org.welnovel.ui.components.ShareAlert;

import tadb.knyvzmmx.frflxcfwv.R;

public class ShareActivity extends BaseActivity {

    private Dialog shareDialog;
    /**
     * Captured from the selected account when the instance is created, and passed to
     * ShareAlert.create.
     */
    private int accountId = UserConfig.selectedAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ApplicationLoader.initApplication();
        AndroidUtilities.checkDisplaySize(this, getResources().getConfiguration());
        // requestWindowFeature must run before any content is set, which is why it comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTheme(R.style.Theme_TMessages_Transparent);
        super.onCreate(savedInstanceState);
        // -1 is MATCH_PARENT for both sizes. The view is only a blank host for the dialog.
        setContentView(new View(this), new ViewGroup.LayoutParams(-1, -1));

        Intent intent = getIntent();
        if (intent == null || !Intent.ACTION_VIEW.equals(intent.getAction()) || intent.getData() == null) {
            finish();
            return;
        }

        Uri data = intent.getData();
        String scheme = data.getScheme();
        String urlStr = data.toString();
        String userId = data.getQueryParameter("hash");
        // The scheme must equal "ptb" exactly, while the prefix test ignores case. Example: hash
        // "abc" reads the keys "abc_m" and "abc_link".
        if (!"ptb".equals(scheme) || !urlStr.toLowerCase().startsWith("ptb://share_game_score") || TextUtils.isEmpty(userId)) {
            finish();
            return;
        }

        SharedPreferences sharedPreferences = null;
        String keyPrefix = userId;
        sharedPreferences = GlobalConfig.getPreferences();
        String messageData = sharedPreferences.getString(keyPrefix + "_m", null);

        if (TextUtils.isEmpty(messageData)) {
            finish();
            return;
        }
        // The stored string is hex. After decoding, the first int32 read is passed to deserialize
        // as the object's type id.
        TlOutputStream stream = new TlOutputStream(Utilities.decodeHex(messageData));
        NetObjects.Message message = NetObjects.Message.deserialize(stream, stream.readInt32(false), false);
        if (message == null) {
            finish();
            return;
        }
        // May be null when no link was saved. It is passed to ShareAlert as is.
        String link = sharedPreferences.getString(keyPrefix + "_link", null);

        MessageObject messageObject = new MessageObject(UserConfig.selectedAccount, message, null, false);
        messageObject.messageOwner.with_my_score = true;

        try {
            shareDialog = org.welnovel.ui.components.ShareAlert.create(accountId, this, messageObject, null, false, link, false);
            shareDialog.setCanceledOnTouchOutside(true);
            // Closing the dialog ends the activity unless it is already finishing.
            shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (!isFinishing()) {
                        finish();
                    }
                    shareDialog = null;
                }
            });
            shareDialog.show();
        } catch (Exception e) {
            FileLog.error(e);
            finish();
            return;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        try {
            // Dismissing fires the dismiss listener, which finishes the activity, so leaving the
            // screen ends the share flow.
            if (shareDialog != null && shareDialog.isShowing()) {
                shareDialog.dismiss();
                shareDialog = null;
            }
        } catch (Exception e) {
            FileLog.error(e);
        }
    }


}
