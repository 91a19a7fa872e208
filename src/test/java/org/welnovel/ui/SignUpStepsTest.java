package org.welnovel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppTest.context;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.welnovel.messenger.UserConfig;
import org.welnovel.tgnet.NetObjects;
import org.welnovel.ui.ActionBar.BaseFragment;
import org.welnovel.ui.Contact.Country;
import org.welnovel.ui.ptactivities.MainActivity_V2;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import server.MessengerServer;
import tadb.knyvzmmx.frflxcfwv.R;
import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class SignUpStepsTest {

    private MessengerServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void fromTheIntroThroughPhoneCodeAndProfileToTheMainPage() throws Exception {
        // without an account the launcher opens the intro, whose button starts the sign-up
        LaunchActivity start = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertTrue(start.isFinishing());
        Intent next = shadowOf(start).getNextStartedActivity();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
        ViewGroup introLayout = (ViewGroup) ((ViewGroup) intro.findViewById(android.R.id.content)).getChildAt(0);
        introLayout.getChildAt(introLayout.getChildCount() - 1).performClick();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, shadowOf(intro).getNextStartedActivity()).setup().get();

        // the phone step: the number with the country picked, confirmed, gets a code sent
        ProfileSetupActivity phoneStep = (ProfileSetupActivity) top(launch);
        phoneStep.phoneField.setText("5550100");
        phoneStep.countryView.performClick();
        ViewGroup list = (ViewGroup) ((ViewGroup) top(launch).getFragmentView()).getChildAt(0);
        for (int a = 0; a < list.getChildCount(); a++) {
            if (((TextView) list.getChildAt(a)).getText().toString().startsWith("Japan")) {
                list.getChildAt(a).performClick();
            }
        }
        assertEquals(phoneStep, top(launch));
        assertEquals("+81 5550100", phoneStep.phoneField.getText().toString());
        lastChild(phoneStep).performClick();
        ShadowActivity.IntentForResult confirm = shadowOf(launch).getNextStartedActivityForResult();
        Robolectric.buildActivity(ConfirmActivity.class, confirm.intent).setup();
        assertEquals("Is +81 5550100 your number?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(launch).receiveResult(confirm.intent, Activity.RESULT_OK, null);
        AppTest.waitFor(() -> top(launch) instanceof CodeVerifyActivity);
        String code = server.signUp().getCode("+81 5550100");

        // a wrong code is refused and the field cleared; the right one leads to the profile set-up
        CodeVerifyActivity.CodeEntryView entry = (CodeVerifyActivity.CodeEntryView) top(launch).getFragmentView();
        entry.codeField.setText(code.equals("11111") ? "22222" : "11111");
        AppTest.waitFor(() -> context().getString(R.string.CodeInvalid).equals(entry.errorView.getText().toString()));
        assertEquals("", entry.codeField.getText().toString());
        entry.codeField.setText(code);
        AppTest.waitFor(() -> top(launch) instanceof ProfileSetupActivity && top(launch) != phoneStep);

        // the name and a picked photo; done stores the user signed in and opens the main page
        ProfileSetupActivity profile = (ProfileSetupActivity) top(launch);
        profile.nameField.setText("Grace");
        profile.photoView.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(launch).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picture = File.createTempFile("picked", ".png");
        Files.write(picture.toPath(), png(2000, 1000));
        shadowOf(launch).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(context().getString(R.string.PhotoChosen), profile.photoView.getText().toString());
        lastChild(profile).performClick();
        AppTest.waitFor(launch::isFinishing);
        NetObjects.UserProfile user = UserConfig.getInstance(UserConfig.selectedAccount).getCurrentUser();
        assertEquals("Grace", user.first_name);
        assertEquals("+81 5550100", server.getUser(user.id).phone);

        // the uploaded photo becomes the user's, with the sizes closest to 100 and 1000 px
        AppTest.waitFor(() -> user.photo != null);
        assertEquals(server.getUser(user.id).photo.photo_id, user.photo.photo_id);
        assertEquals(0, user.photo.photo_small.local_id);
        assertEquals(2, user.photo.photo_big.local_id);

        LaunchActivity home = Robolectric.buildActivity(LaunchActivity.class, shadowOf(launch).getNextStartedActivity()).setup().get();
        assertTrue(top(home) instanceof MainActivity_V2);
    }

    @Test
    public void aFullNumberTypedWithItsCodeKeepsItsDigitsWhenTheCountryIsPicked() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class,
                new Intent(context(), LaunchActivity.class).putExtra(LaunchActivity.EXTRA_SIGN_UP, true)).setup().get();
        ProfileSetupActivity phoneStep = new ProfileSetupActivity();
        launch.presentFragment(phoneStep);
        phoneStep.phoneField.setText("+815550100");
        new CountrySelectListener(phoneStep).didSelectCountry(new Country("81", "Japan"));
        assertEquals("+81 5550100", phoneStep.phoneField.getText().toString());
    }

    private static BaseFragment top(LaunchActivity launch) {
        return launch.getFragmentsStack().get(launch.getFragmentsStack().size() - 1);
    }

    private static View lastChild(BaseFragment page) {
        ViewGroup layout = (ViewGroup) page.getFragmentView();
        return layout.getChildAt(layout.getChildCount() - 1);
    }

    /** The start of a PNG file of the given size: its signature and header chunk. */
    static byte[] png(int width, int height) {
        ByteBuffer buffer = ByteBuffer.allocate(33);
        buffer.put(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        buffer.putInt(13).put(new byte[]{'I', 'H', 'D', 'R'}).putInt(width).putInt(height);
        buffer.put(new byte[]{8, 6, 0, 0, 0}).putInt(0);
        return buffer.array();
    }
}
