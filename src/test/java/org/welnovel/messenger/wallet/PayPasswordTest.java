package org.welnovel.messenger.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.messenger.NotificationCenter;
import org.welnovel.messenger.UserConfig;
import org.welnovel.ui.LaunchActivity;

import java.util.ArrayList;
import java.util.List;

import server.MessengerServer;
import testutil.AppTest;

/** Setting the payment password: the key exchange, then the password and key sent encrypted. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {

    private MessengerServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
        server.getWallet().setBalance(1001, "USDT", "10", "0");
        Robolectric.buildActivity(LaunchActivity.class, new Intent(AppTest.context(), LaunchActivity.class)).setup();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void passwordIsSetOnlyWithTheServersToken() throws Exception {
        WalletController controller = WalletController.getInstance(UserConfig.selectedAccount);
        List<Object> failures = new ArrayList<>();
        NotificationCenter.getInstance(UserConfig.selectedAccount).addObserver(
                (id, account, args) -> failures.add(args[0]), NotificationCenter.walletRequestFailed);
        server.getWallet().setPasswordToken(1001, "t-1");

        controller.setPayPassword("135790", "t-2");
        AppTest.waitFor(() -> WalletState.Companion.getInstance().getStatus() == WalletState.Companion.getINVALID());
        assertEquals("The verification has expired", failures.get(0));
        assertNull(server.getWallet().getPayPassword(1001));
        assertFalse(controller.isWalletAvailable());

        controller.setPayPassword("135790", "t-1");
        AppTest.waitFor(() -> WalletState.Companion.getInstance().getStatus() == WalletState.Companion.getSUCCESS());
        assertEquals("135790", server.getWallet().getPayPassword(1001));
        boolean[] reported = {false};
        new BooleanCallbackInvoker(available -> {
            reported[0] = available;
            return kotlin.Unit.INSTANCE;
        }, controller).invoke(false);
        assertTrue(reported[0]);
    }
}
