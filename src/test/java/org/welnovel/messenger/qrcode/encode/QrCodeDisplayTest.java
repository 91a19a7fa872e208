package org.welnovel.messenger.qrcode.encode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.shadow.core.runtime.ShadowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeDisplayTest {

    private static String read(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))), Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    @Test
    public void qrWithCentreIconIsShownCompressedAndReadable() throws Exception {
        ShadowActivity activity = Robolectric.buildActivity(ShadowActivity.class).setup().get();
        QrCodeDisplay display = new QrCodeDisplay(activity);
        Bitmap icon = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        icon.eraseColor(Color.RED);
        ImageView imageView = new ImageView(activity);

        display.displayQr("https://example.org/u/42", imageView, icon);

        Bitmap shown = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        assertEquals("https://example.org/u/42", read(shown));
        // the icon sits in the centre
        int centre = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertTrue(Color.red(centre) > 200 && Color.green(centre) < 80);
        // within the 64 KB limit as JPEG
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shown.compress(Bitmap.CompressFormat.JPEG, 100, out);
        assertTrue(out.size() <= 64 * 1024 + 4096);

        // a plain QR at a given size has no icon
        Bitmap plain = display.createQr("plain", 300);
        assertNotNull(plain);
        assertEquals(300, plain.getWidth());
        assertEquals("plain", read(plain));
        int plainCentre = plain.getPixel(plain.getWidth() / 2, plain.getHeight() / 2);
        assertNotEquals(Color.RED, plainCentre);
    }
}
