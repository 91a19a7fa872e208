package org.welnovel.networkHealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.welnovel.networkHealth.ui.ToastHelper;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import tadb.knyvzmmx.frflxcfwv.R;

@RunWith(RobolectricTestRunner.class)
public class NetworkHealthTest {

    @Test
    public void aTimedConnectAndATraceToTheHost() throws Exception {
        int closedPort;
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = closed.getLocalPort();
        }
        try (ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            ServerConnectivity connectivity = new ServerConnectivity();
            ServerConnectivity.ConnectionResult open = BuildersKt.runBlocking(Dispatchers.getUnconfined(),
                    (scope, c) -> connectivity.testConnection("127.0.0.1", server.getLocalPort(), 2000, c));
            assertTrue(open.isConnected());
            assertEquals("/127.0.0.1:" + server.getLocalPort(), open.getRemoteAddress());

            ServerConnectivity.ConnectionResult refused = BuildersKt.runBlocking(Dispatchers.getUnconfined(),
                    (scope, c) -> connectivity.testConnection("127.0.0.1", closedPort, 2000, c));
            assertFalse(refused.isConnected());
            assertTrue(refused.getErrorMessage(), refused.getErrorMessage().contains("refused"));

            // the host is this machine: the first hop reaches it
            List<Traceroute.TracerouteHop> hops = BuildersKt.runBlocking(Dispatchers.getUnconfined(),
                    (scope, c) -> new Traceroute().setMaxHops(5).setTimeoutMs(1000).trace("127.0.0.1", server.getLocalPort(), c));
            assertEquals(1, hops.size());
            assertTrue(hops.get(0).getSuccess());
            assertEquals("127.0.0.1", hops.get(0).getAddress());
        }
    }

    @Test
    public void theToastShowsTheLocalizedText() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ToastHelper.showToast("SignedInAs", R.string.SignedInAs, activity, Toast.LENGTH_LONG);
        assertEquals("Signed in as", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
