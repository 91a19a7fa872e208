package org.welnovel.ui.components;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.welnovel.messenger.LocaleController;
import org.welnovel.messenger.MessageObject;

import tadb.knyvzmmx.frflxcfwv.R;

/**
 * The share alert of a message: it shows the message with its link, and shares the link through
 * the apps the system offers or copies it.
 */
public class ShareAlert {

    public static Dialog create(int account, Context context, MessageObject messageObject, String sendText, boolean channel, String copyLink, boolean fullScreen) {
        String text = messageObject != null && messageObject.messageOwner != null ? messageObject.messageOwner.message : sendText;
        String shared = TextUtils.isEmpty(copyLink) ? text : copyLink;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(LocaleController.getString("ShareSendTo", R.string.ShareSendTo))
                .setMessage(TextUtils.isEmpty(copyLink) ? text : text + "\n" + copyLink)
                .setPositiveButton(LocaleController.getString("Share", R.string.Share), (dialog, which) -> {
                    Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shared);
                    context.startActivity(Intent.createChooser(send, LocaleController.getString("ShareSendTo", R.string.ShareSendTo)));
                });
        if (!TextUtils.isEmpty(copyLink)) {
            builder.setNeutralButton(LocaleController.getString("CopyLink", R.string.CopyLink), (dialog, which) -> {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("label", copyLink));
            });
        }
        return builder.create();
    }
}
