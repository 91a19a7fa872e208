package org.welnovel.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.apache.commons.io.IOUtils;
import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.messenger.FileLog;
import org.welnovel.messenger.LocaleController;
import org.welnovel.messenger.MessagesStorage;
import org.welnovel.tgnet.NetObjects;
import org.welnovel.ui.ActionBar.BaseFragment;
import org.welnovel.ui.components.ErrorAlerts;

import java.io.IOException;
import java.io.InputStream;

import tadb.knyvzmmx.frflxcfwv.R;

/**
 * The sign-up steps that set up the new user's profile. Without a phone (argument "phone"), the
 * phone step: the number with its country's code, confirmed, gets a code sent and the code check
 * opens. With the checked phone, the name and the profile photo the user picks: done makes the
 * account, stores the user as signed in, uploads the photo and opens the main page.
 */
public class ProfileSetupActivity extends BaseFragment {

    static final int REQUEST_CONFIRM = 1;
    static final int REQUEST_PHOTO = 2;

    String selectedCountryCode;
    EditText phoneField;
    TextView countryView;
    EditText nameField;
    TextView photoView;
    byte[] photo;

    public ProfileSetupActivity() {
    }

    public ProfileSetupActivity(Bundle args) {
        super(args);
    }

    @Override
    public View createView(Context context) {
        actionBar.setTitle(LocaleController.getString("ProfileSetupTitle", R.string.ProfileSetupTitle));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16), 0);
        fragmentView = layout;
        Button next = new Button(context);
        if (arguments != null && arguments.getString("phone") != null) {
            nameField = new EditText(context);
            nameField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
            nameField.setHint(LocaleController.getString("FirstName", R.string.FirstName));
            layout.addView(nameField);
            photoView = row(context, R.string.ChoosePhoto);
            photoView.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PHOTO));
            layout.addView(photoView);
            next.setText(R.string.Done);
            next.setOnClickListener(v -> signUp());
            layout.addView(next);
            return fragmentView;
        }
        next.setText(R.string.Next);
        next.setOnClickListener(v -> startActivityForResult(new Intent(context, ConfirmActivity.class)
                .putExtra("message", LocaleController.formatString(R.string.ConfirmPhone, phoneField.getText().toString().trim())), REQUEST_CONFIRM));
        countryView = row(context, R.string.ChooseCountry);
        countryView.setOnClickListener(v -> presentFragment(new CountrySelectActivity(new CountrySelectListener(this))));
        layout.addView(countryView);
        phoneField = new EditText(context);
        phoneField.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneField.setHint(LocaleController.getString("PhoneNumber", R.string.PhoneNumber));
        layout.addView(phoneField);
        layout.addView(next);
        return fragmentView;
    }

    private static TextView row(Context context, int text) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        view.setTextColor(0xff222222);
        view.setPadding(0, AndroidUtilities.dp(12), 0, AndroidUtilities.dp(12));
        view.setText(text);
        return view;
    }

    @Override
    public void onActivityResultFragment(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CONFIRM) {
            sendCode(phoneField.getText().toString().trim());
        } else if (requestCode == REQUEST_PHOTO && data != null && data.getData() != null) {
            try (InputStream in = getParentActivity().getContentResolver().openInputStream(data.getData())) {
                photo = IOUtils.toByteArray(in);
                photoView.setText(R.string.PhotoChosen);
            } catch (IOException | RuntimeException e) {
                FileLog.error(e);
            }
        }
    }

    /** Asks the server to send a code to the confirmed number; the code check opens for it. */
    void sendCode(String phone) {
        NetObjects.SendCodeRequest request = new NetObjects.SendCodeRequest();
        request.phone = phone;
        getConnectionsManager().sendRequest(request, (response, error) -> {
            if (error != null) {
                ErrorAlerts.processError(currentAccount, error, this, request);
                return;
            }
            Bundle args = new Bundle();
            args.putString("phone", phone);
            presentFragment(new CodeVerifyActivity(args));
        });
    }

    /** Makes the account of the checked number with the name; the user is stored as signed in. */
    void signUp() {
        NetObjects.SignUpRequest request = new NetObjects.SignUpRequest();
        request.phone = arguments.getString("phone");
        request.first_name = nameField.getText().toString();
        request.last_name = "";
        getConnectionsManager().sendRequest(request, (response, error) -> {
            if (!(response instanceof NetObjects.UserProfile)) {
                ErrorAlerts.processError(currentAccount, error, this, request);
                return;
            }
            NetObjects.UserProfile user = (NetObjects.UserProfile) response;
            getUserConfig().setCurrentUser(user);
            getUserConfig().saveConfig();
            getConnectionsManager().setUserId(user.id);
            getMessagesController().putUser(user, false);
            if (photo != null) {
                uploadPhoto(photo);
            }
            Activity parent = getParentActivity();
            parent.startActivity(new Intent(parent, LaunchActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            parent.finish();
        });
    }

    /** Puts the selected country's code in front of the number typed in the field. */
    void applyCountry(EditText field) {
        countryView.setText("+" + selectedCountryCode);
        String number = field.getText().toString();
        if (number.startsWith("+")) {
            int space = number.indexOf(' ');
            number = space < 0 ? number.substring(number.startsWith("+" + selectedCountryCode) ? selectedCountryCode.length() + 1 : 1) : number.substring(space + 1);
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
