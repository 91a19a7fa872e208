package org.welnovel.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import org.welnovel.ui.components.LoadingView;
import org.welnovel.ui.pwdRp.RpPwdView;

import tadb.knyvzmmx.frflxcfwv.R;

/**
 * View references for pwd_rp, the password red packet page.
 */
public final class PwdRpBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LoadingView loadingView;
    public final RpPwdView pwdView;
    public final EditText pwdInput;
    public final TextView errorText;
    public final Button confirmButton;

    private PwdRpBinding(FrameLayout rootView) {
        this.rootView = rootView;
        loadingView = rootView.findViewById(R.id.loadingView);
        pwdView = rootView.findViewById(R.id.pwdView);
        pwdInput = rootView.findViewById(R.id.pwdInput);
        errorText = rootView.findViewById(R.id.errorText);
        confirmButton = rootView.findViewById(R.id.confirmButton);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static PwdRpBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.pwd_rp, null, false));
    }

    public static PwdRpBinding bind(View rootView) {
        return new PwdRpBinding((FrameLayout) rootView);
    }
}
