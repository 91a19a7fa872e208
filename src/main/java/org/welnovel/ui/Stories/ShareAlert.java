package org.welnovel.ui.Stories;

import android.app.Dialog;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.collection.LongSparseArray;
import androidx.fragment.app.FragmentActivity;

import org.welnovel.messenger.LocaleController;
import org.welnovel.messenger.MessageObject;
import org.welnovel.messenger.MessagesController;
import org.welnovel.messenger.UserConfig;
import org.welnovel.tgnet.NetObjects;

import java.util.ArrayList;

import tadb.knyvzmmx.frflxcfwv.R;

/**
 * Shares something: to other apps through the system (shareText) or to the chats the user picks
 * (onDialogsChosen). The chats are the users the account knows.
 */
public class ShareAlert extends Dialog {

    private final LongSparseArray<NetObjects.Dialog> selected = new LongSparseArray<>();

    public ShareAlert(FragmentActivity activity, ArrayList<MessageObject> messages, String sendText, boolean channel,
                      String copyLink, boolean fullScreen, boolean forceDarkTheme) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        MessagesController controller = MessagesController.getInstance(UserConfig.selectedAccount);
        for (NetObjects.UserProfile user : controller.getUsers()) {
            if (user.id == controller.getClientUserId()) {
                continue;
            }
            CheckBox row = new CheckBox(activity);
            row.setText(user.first_name + (user.last_name == null ? "" : " " + user.last_name));
            row.setOnCheckedChangeListener((view, checked) -> {
                if (checked) {
                    NetObjects.Dialog dialog = new NetObjects.Dialog();
                    dialog.id = user.id;
                    selected.put(user.id, dialog);
                } else {
                    selected.remove(user.id);
                }
            });
            layout.addView(row);
        }
        Button send = new Button(activity);
        send.setText(LocaleController.getString("Send", R.string.ShareSend));
        send.setOnClickListener(v -> {
            if (selected.size() > 0) {
                onDialogsChosen(selected.clone(), selected.size(), null);
                dismiss();
            }
        });
        layout.addView(send);
        Button share = new Button(activity);
        share.setText(LocaleController.getString("Share", R.string.Share));
        share.setOnClickListener(v -> {
            shareText();
            dismiss();
        });
        layout.addView(share);
        setContentView(layout);
        setOnDismissListener(d -> onDetach());
    }

    /** The alert went away. */
    protected void onDetach() {
    }

    /** Shares through the other apps. */
    protected void shareText() {
    }

    /** Shares to the chosen chats (by id), count of them. */
    protected void onDialogsChosen(LongSparseArray<NetObjects.Dialog> dids, int count, NetObjects.ShareOptions options) {
    }
}
