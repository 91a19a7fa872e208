package org.welnovel.ui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testutil.AppTest.context;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.ui.LaunchActivity;
import org.welnovel.ui.ActionBar.BaseFragment;
import org.welnovel.ui.redpacket.jsondata.RedPacketData;
import org.welnovel.ui.transfer.TransferView;
import org.welnovel.ui.wallet.model.WalletModel;
import org.welnovel.ui.wallet.model.WalletTransferModel;

import java.security.Signature;
import java.util.ArrayList;
import java.util.List;

import testutil.AppTest;

/** The wallet payment sheet: what is paid, and the password and pay type it hands back. */
@RunWith(RobolectricTestRunner.class)
public class WalletSheetTest {

    @Test
    public void sheetShowsThePaymentAndReturnsPasswordAndPayType() {
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(context(), LaunchActivity.class)).setup().get();
        BaseFragment host = launch.getFragmentsStack().get(0);
        WalletBottomSheetDialog sheet = new WalletBottomSheetDialog(launch, host);
        List<String> chosen = new ArrayList<>();
        sheet.setDelegate(new TransferView.Delegate() {
            @Override
            public void onDismiss() {
                sheet.dismiss();
            }

            @Override
            public void onPayTypeChosen(String payType, Signature signature, boolean isPayByBalance) {
                chosen.add(payType + " " + isPayByBalance + " " + sheet.getCurrentText());
            }
        });
        sheet.show();
        sheet.showRedPacket(new RedPacketData("8", "USDT", 3), null);
        List<String> texts = texts(sheet.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("Red packet, 3 in all") && texts.contains("8 USDT") && texts.contains("Payment password"));

        // a payment the password can't pay: the way to pay is not offered
        sheet.showTransfer(new WalletTransferModel.Request("USDT", "5", "Bob"), new WalletModel("USDT", "12"), payType -> false);
        texts = texts(sheet.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("Transfer to Bob") && texts.contains("5 USDT") && texts.contains("12 USDT"));
        assertFalse(texts.contains("Payment password"));

        sheet.getInputView().getEditText().setText("1357");
        assertTrue(chosen.isEmpty());
        sheet.getInputView().getEditText().setText("135790");
        assertEquals(List.of("pwdpay true 135790"), chosen);
    }

    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
