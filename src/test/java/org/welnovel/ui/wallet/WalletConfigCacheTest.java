package org.welnovel.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.ui.wallet.model.QuoteNumbers;
import org.welnovel.ui.wallet.viewModel.NoOpIntConsumer;

import java.util.ArrayList;
import java.util.List;

import server.MessengerServer;
import testutil.AppTest;

/** The wallet's caches: number formats and currencies kept from the server's answers; an error answer caches nothing. */
@RunWith(RobolectricTestRunner.class)
public class WalletConfigCacheTest {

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
    public void refreshFillsTheCachesAndAnErrorFillsNone() throws Exception {
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
        org.robolectric.Robolectric.buildActivity(org.welnovel.ui.LaunchActivity.class,
                new android.content.Intent(AppTest.context(), org.welnovel.ui.LaunchActivity.class)).setup();
        List<String> events = new ArrayList<>();

        // no wallet account yet: the error reaches the caller, nothing is cached
        refresh(events);
        AppTest.waitFor(() -> events.contains("done"));
        assertEquals("[error You have no wallet account yet, done]", events.toString());
        assertTrue(QuoteNumbers.precisionMap().isEmpty());

        server.getWallet().setBalance(1001, "BTC", "1", "0");
        server.getWallet().setPrice("BTC", "50000", "40000");
        server.getWallet().setPrice("ETH", "1800", "2000");
        events.clear();
        refresh(events);
        AppTest.waitFor(() -> events.contains("done"));
        assertEquals("[detail, done]", events.toString());
        assertEquals(8, QuoteNumbers.precisionMap().get("ETH").getPrecision());
        assertEquals("$", QuoteNumbers.currencyConfMap().get("USD").getSymbol());
        assertEquals(2, QuoteNumbers.precisionMap().size());
    }

    private static void refresh(List<String> events) {
        QuoteNumbers.refresh(0, d -> {
            events.add("detail");
            return kotlin.Unit.INSTANCE;
        }, NoOpIntConsumer.INSTANCE, e -> {
            events.add("error " + e.getMessage());
            return kotlin.Unit.INSTANCE;
        }, () -> {
            events.add("done");
            return kotlin.Unit.INSTANCE;
        });
    }
}
