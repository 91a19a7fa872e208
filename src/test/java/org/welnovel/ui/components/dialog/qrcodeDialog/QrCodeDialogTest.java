package org.welnovel.ui.components.dialog.qrcodeDialog;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.ui.components.BackupImageView;

import tadb.knyvzmmx.frflxcfwv.R;

@RunWith(RobolectricTestRunner.class)
public class QrCodeDialogTest {

    @Test
    public void showsTheCardWithThePhotoAndCodeViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QrCodeDialog dialog = new QrCodeDialog(activity);
        dialog.show();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.ivProfilePhoto) instanceof BackupImageView);
        assertTrue(dialog.findViewById(R.id.ivQrCode).isShown());
    }
}
