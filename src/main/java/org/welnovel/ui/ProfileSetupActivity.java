package org.welnovel.ui;

import android.content.Context;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.messenger.LocaleController;
import org.welnovel.messenger.MessagesStorage;
import org.welnovel.tgnet.NetObjects;
import org.welnovel.ui.ActionBar.BaseFragment;

import tadb.knyvzmmx.frflxcfwv.R;

/**
 * The sign-up step that sets up the new user's profile: the phone number with its country's code,
 * and the profile photo the user picks.
 */
public class ProfileSetupActivity extends BaseFragment {

    String selectedCountryCode;
    EditText phoneField;
    TextView countryView;

    @Override
    public View createView(Context context) {
        actionBar.setTitle(LocaleController.getString("ProfileSetupTitle", R.string.ProfileSetupTitle));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16), 0);
        countryView = new TextView(context);
        countryView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        countryView.setTextColor(0xff222222);
        countryView.setPadding(0, AndroidUtilities.dp(12), 0, AndroidUtilities.dp(12));
        countryView.setText(LocaleController.getString("ChooseCountry", R.string.ChooseCountry));
        countryView.setOnClickListener(v -> presentFragment(new CountrySelectActivity(new CountrySelectListener(this))));
        layout.addView(countryView);
        phoneField = new EditText(context);
        phoneField.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneField.setHint(LocaleController.getString("PhoneNumber", R.string.PhoneNumber));
        layout.addView(phoneField);
        fragmentView = layout;
        return fragmentView;
    }

    /** Puts the selected country's code in front of the number typed in the field. */
    void applyCountry(EditText field) {
        countryView.setText("+" + selectedCountryCode);
        String number = field.getText().toString();
        if (number.startsWith("+")) {
            int space = number.indexOf(' ');
            number = space < 0 ? "" : number.substring(space + 1);
        }
        field.setText("+" + selectedCountryCode + " " + number);
        field.setSelection(field.length());
    }

    /** Sets the picked image (PNG bytes) as the user's profile photo. */
    public void uploadPhoto(byte[] image) {
        NetObjects.UploadPhotoRequest request = new NetObjects.UploadPhotoRequest();
        request.bytes = image;
        getConnectionsManager().sendRequest(request, new PhotoUploadCallback(this, request));
    }

    public MessagesStorage getMessagesStorage() {
        return MessagesStorage.getInstance(currentAccount);
    }
}
