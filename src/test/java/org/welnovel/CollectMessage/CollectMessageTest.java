package org.welnovel.CollectMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testutil.AppTest.context;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.tgnet.RequestTypes;

import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import server.MessengerServer;
import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class CollectMessageTest {

    private MessengerServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        AppTest.storeSignedInUser(AppTest.user(7, "Ada", "Lovelace"));
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void aGestureAndTheCallStackGoToTheServer() throws Exception {
        View view = new View(context());
        TouchTracker tracker = new TouchTracker();
        view.setOnTouchListener(tracker);
        touch(view, MotionEvent.ACTION_UP, 1, 1);       // no gesture yet: not kept
        touch(view, MotionEvent.ACTION_DOWN, 5, 5);
        touch(view, MotionEvent.ACTION_DOWN, 10, 20);   // a new gesture starts over
        touch(view, MotionEvent.ACTION_MOVE, 15, 25);
        touch(view, MotionEvent.ACTION_UP, 20, 30);
        assertEquals(3, tracker.getTouchEvents().size());
        assertEquals("DOWN", tracker.getTouchEvents().get(0).getAction());
        assertEquals(10f, tracker.getTouchEvents().get(0).getX(), 0);

        Map<String, Object> data = new HashMap<>();
        data.put("touches", tracker.getTouchEvents());
        data.put("stack", new CallStackCollector().getStackFrames());
        String json = new Gson().toJson(data);
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> SendCollectMessageCoroutineKt.sendCollectMessageCoroutine(json, continuation));

        AppTest.waitFor(() -> server.getCollectService().getCollected().size() == 1);
        JsonObject sent = JsonParser.parseString(server.getCollectService().getCollected().get(0)).getAsJsonObject();
        assertEquals(3, sent.getAsJsonArray("touches").size());
        assertEquals("UP", sent.getAsJsonArray("touches").get(2).getAsJsonObject().get("action").getAsString());
        assertTrue(sent.getAsJsonArray("stack").get(0).getAsJsonObject().get("className").getAsString()
                .endsWith("CallStackCollector"));

        RequestTypes.CollectRequest nearby = new RequestTypes.CollectRequest();
        nearby.data = "{\"nearby\":true}";
        SendNearbyMessageCoroutineKt.sendNearbyMessageCoroutine(nearby);
        AppTest.waitFor(() -> server.getCollectService().getCollected().size() == 2);
        assertEquals(nearby.data, server.getCollectService().getCollected().get(1));
    }
}
