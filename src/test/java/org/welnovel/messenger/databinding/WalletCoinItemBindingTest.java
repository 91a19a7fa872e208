package org.welnovel.messenger.databinding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppTest.context;

import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.messenger.NotificationCenter;
import org.welnovel.ui.components.BackupImageView;
import org.welnovel.ui.wallet.WalletStyle;
import org.welnovel.ui.wallet.viewModel.WalletCoinItemViewModel;
import org.welnovel.ui.wallet.viewModel.WalletViewModel;

/** A coin row: name and picture from its model, the follow mark by focus; a tap on the mark follows or unfollows the coin. */
@RunWith(RobolectricTestRunner.class)
public class WalletCoinItemBindingTest {

    @Test
    public void rowFollowsItsModelAndATapOnTheMarkTogglesFocus() {
        ItemWalletCoinBindingBase binding = ItemWalletCoinBindingBase.inflate(LayoutInflater.from(context()), null, false);
        WalletStyle.WalletProfile profile = new WalletStyle.WalletProfile(context());
        WalletViewModel wallet = new WalletViewModel(0);
        WalletCoinItemViewModel btc = new WalletCoinItemViewModel("BTC", "/nowhere/btc.png", false);
        wallet.getItems().add(btc);
        binding.setProfile(profile);
        binding.setViewModel(wallet);
        binding.setItemViewModel(btc);
        shadowOf(Looper.getMainLooper()).idle();

        TextView name = (TextView) ((android.view.ViewGroup) binding.getRoot()).getChildAt(1);
        ImageView mark = (ImageView) ((android.view.ViewGroup) binding.getRoot()).getChildAt(2);
        assertEquals("BTC", name.getText().toString());
        assertEquals("/nowhere/btc.png", ((BackupImageView) ((android.view.ViewGroup) binding.getRoot()).getChildAt(0)).getImageUrl());
        assertSame(profile.getNormalDrawable(), mark.getDrawable());

        Object[][] posted = new Object[1][];
        NotificationCenter.getInstance(0).addObserver((id, account, args) -> posted[0] = args, NotificationCenter.walletCoinFocusChanged);
        mark.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(profile.getFocusedDrawable(), mark.getDrawable());
        assertArrayEquals(new Object[]{"BTC", true}, posted[0]);

        btc.getCoinName().set("Bitcoin");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bitcoin", name.getText().toString());
    }
}
