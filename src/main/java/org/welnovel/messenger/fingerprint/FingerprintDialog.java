/*
 * Alert dialog shown during a legacy fingerprint check. The constructor sets it up with
 * string-resource title and prompt text, a fingerprint icon, theme colors and no cancel on outside
 * touch. The authenticator drives it through showHelp, showError, showFailure and showSuccess.
 * showFailure vibrates, shakes the message and reveals the alternative button, which the legacy
 * authenticator maps to onFallback.
 */
package org.welnovel.messenger.fingerprint;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;

import androidx.annotation.Nullable;

import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.messenger.LocaleController;
import org.welnovel.ui.ActionBar.IconAlertDialog;
import org.welnovel.ui.ActionBar.Theme;

import potato.messenger.app.R;

/**
 * 指纹校验对话框，显示识别中、失败、成功等状态
 * <p>
 * 识别失败时会振动并提示更换支付方式
 */
public class FingerprintDialog extends IconAlertDialog {
    private DismissListener dismissListener;
    public FingerprintDialog(Context context) {
        super(context);
        setTitleText(LocaleController.getString("fingerprintRecognition", R.string.fingerprintRecognition));
        setIconResource(R.drawable.icon_dw_fingerprint_pay);
        setMessageText(LocaleController.getString("touchSensor", R.string.touchSensor));
        setMessageColor(Theme.getColor("key_fingerprint_alert_text"));
        setIconVisible(true);
        setCanceledOnTouchOutside(false);
        setBackgroundColor(Theme.getColor("key_fingerprint_alert_bg"));
        setButtonTextColor(Theme.getColor("mainColor"));
        setDividerColor(Theme.getColor("key_fingerprint_alert_divider"));
    }

    protected void onShown() {
    }


    public void showError(String str) {
        setMessageText(str);
    }

    public void showFailure() {
        setMessageText(LocaleController.getString("fingerprintRecognitionFailed", R.string.fingerprintRecognitionFailed));
        setMessageColor(Theme.getColor("key_fingerprint_alert_icon"));
        setAlternativeButtonText(LocaleController.getString("changePayWay", R.string.changePayWay));
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Vibrates for 200 ms; the null check covers devices without a vibrator service.
            vibrator.vibrate(200);
        }
        AndroidUtilities.shakeView(getMessageView(), 2.0f, 0);
        refreshViews();
        showAlternativeButton();
    }

    public void showHelp(String str) {
        setMessageText(str);
    }

    public void showSuccess() {
        // The text is set and the dialog dismissed at once; the legacy authenticator has already
        // cancelled the signal, so its dismiss listener reports no cancel.
        setMessageText("onSucceed");
        dismiss();
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        // Besides installing the listener, calls the DismissListener right away when one is set,
        // not when the dialog is later dismissed.
        super.setOnDismissListener(listener);
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }
    }

    public interface DismissListener {
        void onDismiss();
    }

}
