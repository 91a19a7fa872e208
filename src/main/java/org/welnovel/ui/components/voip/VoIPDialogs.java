package org.welnovel.ui.components.voip;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.messenger.FileLog;
import org.welnovel.messenger.LocaleController;
import org.welnovel.tgnet.ConnectionsManager;
import org.welnovel.tgnet.PhoneRequests;

import tadb.knyvzmmx.frflxcfwv.R;

/**
 * The call screens' dialogs: the rating asked after a call, and the notice that the call needs
 * the microphone and camera.
 */
public class VoIPDialogs {

    /** Asks the user to rate the call; a rating is sent to the server. onDismiss runs when the dialog closes. */
    public static void showFeedback(int account, Activity activity, Runnable onDismiss, long callId, long accessHash) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(AndroidUtilities.dp(20), AndroidUtilities.dp(8), AndroidUtilities.dp(20), 0);
        RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        layout.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        EditText commentField = new EditText(activity);
        commentField.setHint(LocaleController.getString("VoipFeedbackCommentHint", R.string.VoipFeedbackCommentHint));
        layout.addView(commentField);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(LocaleController.getString("VoipRateCallAlert", R.string.VoipRateCallAlert))
                .setView(layout)
                .setPositiveButton(LocaleController.getString("Send", R.string.Send), (d, which) -> {
                    int rating = (int) ratingBar.getRating();
                    if (rating == 0) {
                        return;
                    }
                    PhoneRequests.SetCallRatingRequest request = new PhoneRequests.SetCallRatingRequest();
                    request.call_id = callId;
                    request.access_hash = accessHash;
                    request.rating = rating;
                    request.comment = commentField.getText().toString();
                    ConnectionsManager.getInstance(account).sendRequest(request, (response, error) -> {
                        if (error != null) {
                            FileLog.error("call rating not sent: " + error.code + " " + error.text);
                        }
                    });
                })
                .setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null)
                .create();
        dialog.setOnDismissListener(d -> onDismiss.run());
        dialog.show();
    }

    /** Tells the user that calls need the microphone and camera; onFinish runs when the dialog closes. */
    public static void showPermissionDenied(Activity activity, Runnable onFinish) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(LocaleController.getString("AppName", R.string.app_name))
                .setMessage(LocaleController.getString("VoipNeedMicCameraPermission", R.string.VoipNeedMicCameraPermission))
                .setPositiveButton(LocaleController.getString("OK", R.string.OK), null)
                .create();
        dialog.setOnDismissListener(d -> onFinish.run());
        dialog.show();
    }
}
