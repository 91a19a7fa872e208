package org.welnovel.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.messenger.LocaleController;
import org.welnovel.tgnet.NetObjects;
import org.welnovel.ui.ActionBar.BaseFragment;

import tadb.knyvzmmx.frflxcfwv.R;

/**
 * The sign-up step that checks the code the server sent to the phone number (argument "phone");
 * a right code leads on to the profile set-up of that number.
 */
public class CodeVerifyActivity extends BaseFragment {

    static final int CODE_LENGTH = 5;

    public CodeVerifyActivity(Bundle args) {
        super(args);
    }

    @Override
    public View createView(Context context) {
        actionBar.setTitle(LocaleController.getString("CodeVerifyTitle", R.string.CodeVerifyTitle));
        fragmentView = new CodeEntryView(context);
        return fragmentView;
    }

    /** The code field; a full code is sent to the server at once. */
    public class CodeEntryView extends LinearLayout {

        final EditText codeField;
        final TextView errorView;

        CodeEntryView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16), 0);
            TextView sentView = new TextView(context);
            sentView.setText(LocaleController.formatString(R.string.CodeSentTo, arguments.getString("phone")));
            addView(sentView);
            codeField = new EditText(context);
            codeField.setInputType(InputType.TYPE_CLASS_NUMBER);
            addView(codeField);
            errorView = new TextView(context);
            errorView.setTextColor(0xffd32f2f);
            addView(errorView);
            codeField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == CODE_LENGTH) {
                        verify(s.toString());
                    }
                }
            });
        }

        void verify(String code) {
            errorView.setText("");
            NetObjects.CodeRequest request = new NetObjects.CodeRequest();
            request.phone = arguments.getString("phone");
            request.code = code;
            getConnectionsManager().sendRequest(request, new CodeRequestCallback(this, request, code));
        }

        /** The server's answer: on to the profile set-up, or the error shown and the field cleared. */
        void onCodeResult(NetObjects.RpcError error) {
            if (error == null) {
                presentFragment(new ProfileSetupActivity(arguments));
                finishFragment();
            } else {
                errorView.setText("PHONE_CODE_EXPIRED".equals(error.text)
                        ? LocaleController.getString("CodeExpired", R.string.CodeExpired)
                        : LocaleController.getString("CodeInvalid", R.string.CodeInvalid));
                codeField.setText("");
            }
        }
    }
}
