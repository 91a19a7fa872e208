package org.welnovel.messenger.databinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppTest.context;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.ui.main.HomeViewModel;
import org.welnovel.ui.wallet.model.CoinDetail;
import org.welnovel.ui.wallet.viewModel.WalletViewModel;

import java.time.Duration;
import java.util.ArrayList;

/** The asset header: the total, and the announcements one after another, hidden when there are none. */
@RunWith(RobolectricTestRunner.class)
public class WalletAssetBindingTest {

    @Test
    public void headerShowsTheTotalAndTurnsThroughTheAnnouncements() {
        WalletAssetBinding binding = WalletAssetBinding.inflate(LayoutInflater.from(context()));
        WalletViewModel wallet = new WalletViewModel(0);
        binding.setMainViewModel(new HomeViewModel());
        binding.setWalletViewModel(wallet);
        wallet.getTotalAssets().set("12.5 USD");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12.5 USD", binding.mAssetTotalTip.getText().toString());
        assertEquals(View.GONE, binding.mAnnouncementContainer.getVisibility());

        ArrayList<CoinDetail.Banner.Item> items = new ArrayList<>();
        for (String text : new String[]{"Maintenance tonight", "New coin listed"}) {
            CoinDetail.Banner.Item item = new CoinDetail.Banner.Item();
            item.setText(text);
            items.add(item);
        }
        wallet.getAnnouncements().set(items);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.mAnnouncementContainer.getVisibility());
        assertEquals("Maintenance tonight", binding.mBroadcast.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("New coin listed", binding.mBroadcast.getText().toString());

        // off the screen the banner stops; shown again, it turns on
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(binding.getRoot());
        ((ViewGroup) binding.getRoot().getParent()).removeView(binding.getRoot());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("New coin listed", binding.mBroadcast.getText().toString());
        activity.setContentView(binding.getRoot());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Maintenance tonight", binding.mBroadcast.getText().toString());
    }
}
