package org.welnovel.ui.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testutil.AppTest.context;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.welnovel.ui.LaunchActivity;
import org.welnovel.ui.ptcells.PaymentOptionCell;
import org.welnovel.ui.ptcells.WalletButton;
import org.welnovel.ui.transfer.DividerView;

import tadb.knyvzmmx.frflxcfwv.R;
import testutil.AppTest;

/** The payment success page and the payment widgets. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentSuccessTest {

    @Test
    public void successPageShowsAndDoneCloses() {
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(context(), LaunchActivity.class)).setup().get();
        TransactionSuccessFragment page = new TransactionSuccessFragment();
        launch.getFragmentsStack().get(0).presentFragment(page);
        View view = page.getFragmentView();
        assertEquals("Payment successful", ((TextView) view.findViewById(R.id.tv_pay_successful)).getText().toString());
        assertEquals("Guaranteed transactions", page.getActionBar().getTitle().toString());
        assertTrue(launch.getFragmentsStack().contains(page));
        // the Done button (a WalletButton) keeps its fixed 62dp height
        View ok = view.findViewById(R.id.btnOk);
        ok.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        assertEquals(org.welnovel.messenger.AndroidUtilities.dp(62), ok.getMeasuredHeight());

        ok.performClick();
        assertFalse(launch.getFragmentsStack().contains(page));
    }

    @Test
    public void arrowShowsWhateverTheCellsOwnVisibility() {
        PaymentOptionCell cell = new PaymentOptionCell(context());
        cell.setVisibility(View.GONE);
        cell.showDescription("fee 1%").setArrowVisible(true);
        assertEquals(View.VISIBLE, cell.getArrowView().getVisibility());
        assertEquals(View.GONE, cell.getDescriptionView().getVisibility());
    }

    @Test
    public void dividerDrawsItsBottomLine() {
        FrameLayout parent = new FrameLayout(context());
        parent.addView(new DividerView(context()), new FrameLayout.LayoutParams(100, 10));
        parent.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 100, 10);
        Bitmap bitmap = Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888);
        parent.draw(new Canvas(bitmap));
        assertTrue(Color.alpha(bitmap.getPixel(50, 9)) > 0);
        assertEquals(0, Color.alpha(bitmap.getPixel(50, 5)));
    }

    @Test
    public void walletButtonTakesItsStyle() {
        WalletButton dark = new WalletButton(context(), Robolectric.buildAttributeSet()
                .addAttribute(org.welnovel.messenger.R.attr.walletButtonStyle, "1").build());
        assertEquals(context().getColor(R.color.colorPrimaryDark), ((ColorDrawable) dark.getBackground()).getColor());
        WalletButton green = new WalletButton(context(), Robolectric.buildAttributeSet().build());
        assertEquals(Color.WHITE, green.getCurrentTextColor());
        assertEquals(context().getColor(R.color.BaseColorGreenTheme), ((ColorDrawable) green.getBackground()).getColor());
    }

    @Test
    public void walletButtonKeepsItsMarginsInsideAFullWidthRow() {
        FrameLayout row = new FrameLayout(context());
        WalletButton button = new WalletButton(context(), Robolectric.buildAttributeSet().build());
        row.addView(button, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        row.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 1000, 200);
        int margin = (int) context().getResources().getDimension(R.dimen.px32);
        assertEquals(margin, button.getLeft());
        assertEquals(1000 - margin, button.getRight());
    }
}
