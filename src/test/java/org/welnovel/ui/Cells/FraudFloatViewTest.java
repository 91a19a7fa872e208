package org.welnovel.ui.Cells;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.ui.LaunchActivity;
import org.welnovel.tgnet.PTRPC2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.MessengerServer;
import tadb.knyvzmmx.frflxcfwv.R;
import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class FraudFloatViewTest {

    private MessengerServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void closingTheBannerClosesTheChannelsAlertOnTheServer() throws Exception {
        PTRPC2.FraudAlert alert = new PTRPC2.FraudAlert();
        alert.id = 5;
        alert.peer.channel_id = 77;
        alert.message = "This channel asks for payments outside the app";
        server.fraudAlerts().addAlert(alert);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        FraudFloatView view = new FraudFloatView(launch);
        List<PTRPC2.FraudAlert> closed = new ArrayList<>();
        view.setOnCloseListener(a -> { closed.add(a); return null; });
        List<String> reports = new ArrayList<>();
        view.setActionButton(true, () -> { reports.add("report"); return null; });

        // before an alert is set a tap on close does nothing
        view.findViewById(R.id.closeButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(closed.isEmpty());

        view.setFraudAlert(alert);
        assertEquals(alert.message, ((TextView) view.findViewById(R.id.messageText)).getText().toString());
        TextView report = view.findViewById(R.id.reportButton);
        assertEquals("Report", report.getText().toString());
        report.performClick();
        assertEquals(List.of("report"), reports);
        view.findViewById(R.id.closeButton).performClick();
        AppTest.waitFor(() -> !closed.isEmpty());
        assertEquals(5, closed.get(0).id);
        assertTrue(closed.get(0).closed);
        assertTrue(server.fraudAlerts().isClosed(1001, 5));
        assertFalse(server.fraudAlerts().isClosed(1002, 5));
    }

    @Test
    public void aCollapsedBannerExpandsFromNoHeight() {
        Context context = AppTest.context();
        FrameLayout parent = new FrameLayout(context);
        CollapsibleFrameLayout view = new CollapsibleFrameLayout(context);
        view.addView(new View(context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.collapse(false, () -> null);
        int spec = View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY);
        parent.measure(spec, spec);
        view.expand(true, () -> null);
        parent.measure(spec, spec);
        assertEquals(0, view.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        parent.measure(spec, spec);
        assertEquals(100, view.getMeasuredHeight());
    }
}
