package org.welnovel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppTest.context;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.welnovel.messenger.MessagesController;
import org.welnovel.messenger.UserConfig;
import org.welnovel.tgnet.ConnectionsManager;
import org.welnovel.tgnet.NetObjects;
import org.welnovel.ui.components.dialog.qrcodeDialog.QrCodeDialog;
import org.welnovel.ui.ptactivities.MainActivity_V2;

import server.MessengerServer;
import tadb.knyvzmmx.frflxcfwv.R;
import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartSignedInTest {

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
    public void signedInUserStartsOnTheMainPage() throws Exception {
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", ""));
        NetObjects.UserProfile ada = AppTest.user(1001, "Ada", "Lovelace");
        ada.photo = new NetObjects.UserProfilePhoto();
        ada.photo.photo_id = 5001;
        ada.photo.photo_small = new NetObjects.FileLocation();
        ada.photo.photo_small.volume_id = 5001;
        server.addUser(ada);

        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, next).setup().get();
        assertTrue(launch.getFragmentsStack().get(0) instanceof MainActivity_V2);
        assertTrue(MessagesController.getInstance(0).isStarted());
        assertEquals(1001, UserConfig.getInstance(0).getClientUserId());

        // the account's data comes from the server: the profile as it has it now, with the user's photo
        AppTest.waitFor(() -> "Lovelace".equals(UserConfig.getInstance(0).getCurrentUser().last_name));
        assertEquals(5001, UserConfig.getInstance(0).getCurrentUser().photo.photo_small.volume_id);
        MainActivity_V2 main = (MainActivity_V2) launch.getFragmentsStack().get(0);
        assertEquals("Messenger", main.getActionBar().getTitle().toString());
        TextView name = (TextView) ((ViewGroup) main.getFragmentView()).getChildAt(0);
        assertEquals("Signed in as Ada Lovelace", name.getText().toString());
        assertEquals(View.VISIBLE, main.getFragmentView().getVisibility());
        // and the server's clock is the account's
        assertTrue(Math.abs(ConnectionsManager.getInstance(0).getCurrentTime() - System.currentTimeMillis() / 1000) <= 2);

        // a tap on the name shows the user's QR card: the code carries the user's link at the account's server
        name.performClick();
        QrCodeDialog card = (QrCodeDialog) ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        Bitmap code = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.ivQrCode)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        assertEquals("http://" + server.getAddress() + "/inner/qrcode/1001", new QRCodeReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText());
    }
}
