package org.welnovel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testutil.AppTest.context;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.messenger.NotificationCenter;
import org.welnovel.messenger.UserConfig;
import org.welnovel.tgnet.NetObjects;
import org.welnovel.ui.ActionBar.BaseFragment;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import server.MessengerServer;
import tadb.knyvzmmx.frflxcfwv.R;
import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class SignUpStepsTest {

    private MessengerServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void codeThenCountryThenPhotoSetTheProfile() throws Exception {
        String code = server.signUp().sendCode("+81 5550100");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("phone", "+81 5550100");
        CodeVerifyActivity verify = new CodeVerifyActivity(args);
        assertTrue(launch.presentFragment(verify));

        // a wrong code is refused and the field cleared; the right one leads to the profile set-up
        ((CodeVerifyActivity.CodeEntryView) verify.getFragmentView()).codeField.setText(code.equals("11111") ? "22222" : "11111");
        AppTest.waitFor(() -> context().getString(R.string.CodeInvalid).equals(((CodeVerifyActivity.CodeEntryView) verify.getFragmentView()).errorView.getText().toString()));
        assertEquals("", ((CodeVerifyActivity.CodeEntryView) verify.getFragmentView()).codeField.getText().toString());
        ((CodeVerifyActivity.CodeEntryView) verify.getFragmentView()).codeField.setText(code);
        AppTest.waitFor(() -> top(launch) instanceof ProfileSetupActivity);
        assertTrue(!launch.getFragmentsStack().contains(verify));
        ProfileSetupActivity setup = (ProfileSetupActivity) top(launch);

        // the country picked puts its code in front of the number typed
        setup.phoneField.setText("5550100");
        setup.countryView.performClick();
        CountrySelectActivity countries = (CountrySelectActivity) top(launch);
        ViewGroup list = (ViewGroup) ((ViewGroup) countries.getFragmentView()).getChildAt(0);
        View japan = null;
        for (int a = 0; a < list.getChildCount(); a++) {
            if (((TextView) list.getChildAt(a)).getText().toString().startsWith("Japan")) {
                japan = list.getChildAt(a);
            }
        }
        japan.performClick();
        assertEquals(setup, top(launch));
        assertEquals("+81 5550100", setup.phoneField.getText().toString());
        assertEquals("81", setup.selectedCountryCode);

        // the uploaded photo becomes the user's, with the sizes closest to 100 and 1000 px
        List<Object[]> updates = new ArrayList<>();
        NotificationCenter.getInstance(UserConfig.selectedAccount).addObserver((id, account, a) -> updates.add(a), NotificationCenter.updateInterfaces);
        setup.uploadPhoto(png(2000, 1000));
        NetObjects.UserProfile user = UserConfig.getInstance(UserConfig.selectedAccount).getCurrentUser();
        AppTest.waitFor(() -> !updates.isEmpty());
        assertEquals(1535, updates.get(0)[0]);
        NetObjects.Photo photo = server.signUp().getPhoto(1001);
        assertEquals(photo.id, user.photo.photo_id);
        assertEquals(0, user.photo.photo_small.local_id);
        assertEquals(2, user.photo.photo_big.local_id);
        assertEquals(user, setup.getMessagesController().getUser(1001L));
    }

    private static BaseFragment top(LaunchActivity launch) {
        return launch.getFragmentsStack().get(launch.getFragmentsStack().size() - 1);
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
