package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.messenger.ErrorInfo;
import org.welnovel.messenger.OAuthTokenInfoData;
import org.welnovel.messenger.SemPlatform;
import org.welnovel.messenger.ViewUtilsKtKt;

import tadb.knyvzmmx.frflxcfwv.R;
import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class ResourceCompatTest {

    @Test
    public void resourcesViewHelpersPlatformAndJsonModels() {
        Context context = AppTest.context();
        assertTrue(ResourceCompat.getDrawable(context, R.drawable.walden_map) instanceof BitmapDrawable);
        assertNotNull(ResourceCompat.getColorStateList(context, android.R.color.black));

        // dp conversions follow the screen density
        AndroidUtilities.density = 2;
        assertEquals(20, ViewUtilsKtKt.getRoundToInt(10));
        assertEquals(21, ViewUtilsKtKt.getRoundToInt(10.2f));
        assertEquals(20f, ViewUtilsKtKt.getToFloat(10), 0f);
        View view = new View(context);
        ViewUtilsKtKt.hide(view);
        assertEquals(View.GONE, view.getVisibility());
        ViewUtilsKtKt.invisible(view);
        assertEquals(View.INVISIBLE, view.getVisibility());
        ViewUtilsKtKt.show(view);
        assertEquals(View.VISIBLE, view.getVisibility());
        EditText edit = new EditText(context);
        edit.setText("hello");
        edit.setSelection(0);
        ViewUtilsKtKt.moveCursorToEnd(edit);
        assertEquals(5, edit.getSelectionStart());

        // not a Samsung Experience device
        assertFalse(SemPlatform.isSemPlatform());
        assertEquals(0, SemPlatform.getPlatformVersion());
        assertFalse(SemPlatform.isTargetPlatform());

        OAuthTokenInfoData token = new Gson().fromJson("{\"access_token\":\"t1\",\"expires_in\":\"3600\",\"nonce\":true}", OAuthTokenInfoData.class);
        assertEquals("t1", token.getAccess_token());
        assertEquals("3600", token.getExpires_in());
        ErrorInfo error = new Gson().fromJson("{\"errno\":\"E1\",\"des\":\"bad\"}", ErrorInfo.class);
        assertEquals("bad", error.getDes());
    }
}
