package org.welnovel.ui.miniProgram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.welnovel.messenger.AppletUrlKt;
import org.welnovel.messenger.NotificationCenter;
import org.welnovel.messenger.browser.BrowserLauncher;
import org.welnovel.tgnet.LoginRequests;
import org.welnovel.ui.miniProgram.activity.MiniProgramActivity;
import org.welnovel.ui.miniProgram.activity.MiniProgramUIActivity;
import org.welnovel.ui.miniProgram.activity.MiniProgramUIActivity2;

import java.util.List;

import server.MiniProgramHttpServer;
import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class MiniProgramTest {

    private MiniProgramHttpServer server;

    @Before
    public void setUp() throws Exception {
        server = new MiniProgramHttpServer("k3y");
        AppTest.context().getSharedPreferences("moment", Context.MODE_PRIVATE).edit()
                .putString("base_url", server.getBaseUrl()).commit();
        setSecret("k3y");
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static void setSecret(String key) {
        AppTest.context().getSharedPreferences("miniprogram", Context.MODE_PRIVATE).edit()
                .putString("secret_key", key).commit();
    }

    /** The heartbeat posts synchronously, so it runs off the main thread as the app must run it. */
    private static void heartbeat(int uid, boolean online) throws InterruptedException {
        Thread thread = new Thread(() -> AliveHeartbeatCoroutineKt.aliveHeartbeatCoroutine(uid, online));
        thread.start();
        thread.join(10000);
    }

    @Test
    public void heartbeatSetsThePresence() throws Exception {
        heartbeat(7, true);
        assertEquals(Boolean.TRUE, server.isOnline(7));
        heartbeat(7, false);
        assertEquals(Boolean.FALSE, server.isOnline(7));
        assertEquals(0, server.getRefused());
    }

    @Test
    public void wronglySignedOrUnreachableHeartbeatChangesNothing() throws Exception {
        setSecret("other");
        heartbeat(8, true);
        assertEquals(1, server.getRefused());
        assertNull(server.isOnline(8));

        server.close();
        setSecret("k3y");
        heartbeat(8, true); // the failure is logged, not thrown
        assertNull(server.isOnline(8));
    }

    @Test
    public void apiModelsReadTheServersJson() {
        SearchResult search = MiniProgramUtils.gson.fromJson("{\"code\":0,\"message\":\"ok\",\"data\":{\"total\":1,\"total_page\":1,"
                + "\"current_page\":1,\"page_size\":20,\"apps\":[{\"type\":\"app\",\"title\":\"Chess\",\"link\":\"pt://startapp?appid=9\"}]}}", SearchResult.class);
        assertEquals("Chess", search.getData().getApps().get(0).getTitle());
        assertEquals("", search.getData().getApps().get(0).getImg());
        assertEquals(20, search.getData().getPage_size());

        BaseResult failed = MiniProgramUtils.gson.fromJson("{\"code\":500,\"message\":\"busy\",\"data\":{}}", RecommendResult.class);
        assertEquals(500, failed.getCode());
        assertEquals("busy", failed.getMessage());

        List<MiniProgramObject> programs = MiniProgramUtils.gson.fromJson(
                "[{\"app_id\":\"9\",\"name\":\"Chess\",\"logo\":\"l\",\"appIcon\":\"i\",\"needRelaunch\":true}]",
                new MiniProgramListTypeToken().getType());
        assertEquals("9", programs.get(0).getApp_id());
        assertTrue(programs.get(0).getNeedRelaunch());

        List<RecommendDataItem> services = MiniProgramUtils.gson.fromJson(
                "[{\"app_id\":\"3\",\"name\":\"Taxi\",\"logo\":\"l\",\"appIcon\":\"i\",\"introduction_pro\":\"rides\"}]",
                new ServiceListTypeToken().getType());
        assertEquals("rides", services.get(0).getIntroduction_pro());

        MiniProgramAd ad = MiniProgramUtils.gson.fromJson("{\"ad_id\":\"a1\",\"app_name\":\"Shop\",\"logo\":\"l\","
                + "\"introduction\":\"x\",\"external_url\":\"https://shop.example\",\"ad_space\":2}", MiniProgramAd.class);
        assertEquals(2, ad.getAd_space());
        assertEquals("pkg", MiniProgramUtils.gson.fromJson("{\"appId\":\"9\",\"packageName\":\"pkg\"}", LaunchAppData.class).getPackageName());
        assertEquals(0, MiniProgramUtils.gson.fromJson("{\"code\":0,\"data\":{}}", ShareData.class).getCode());
    }

    @Test
    public void aLinkOpensTheProgramByItsIdAndItsPresenceRunsWhileOpen() throws Exception {
        AppTest.storeSignedInUser(AppTest.user(12, "Ada", ""));
        BrowserLauncher.open(AppTest.context(), "pt://startapp?appid=42");
        Intent intent = shadowOf((Application) AppTest.context()).getNextStartedActivity();
        Class<? extends MiniProgramActivity> slot = Class.forName(intent.getComponent().getClassName()).asSubclass(MiniProgramActivity.class);
        ActivityController<? extends MiniProgramActivity> controller = Robolectric.buildActivity(slot, intent).setup();
        assertEquals("42", ((TextView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
        AppTest.waitFor(() -> Boolean.TRUE.equals(server.isOnline(12)));
        controller.destroy();
        AppTest.waitFor(() -> Boolean.FALSE.equals(server.isOnline(12)));
    }

    @Test
    public void miniProgramOpensInASlotAndClosesWhenTold() {
        Context context = AppTest.context();
        MiniProgramObject chess = new MiniProgramObject("9", "Chess", "l", "i", "", "", false);
        MiniProgramActivity.open(context, chess);
        Intent first = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(MiniProgramUIActivity.class.getName(), first.getComponent().getClassName());
        ActivityController<MiniProgramUIActivity> controller = Robolectric.buildActivity(MiniProgramUIActivity.class, first).setup();
        MiniProgramUIActivity activity = controller.get();
        assertEquals("Chess", activity.getTitle().toString());

        MiniProgramActivity.open(context, new MiniProgramObject("3", "Taxi", "l", "i", "", "", false));
        assertEquals(MiniProgramUIActivity2.class.getName(), shadowOf((Application) context).getNextStartedActivity().getComponent().getClassName());
        MiniProgramActivity.open(context, chess);
        assertEquals(MiniProgramUIActivity.class.getName(), shadowOf((Application) context).getNextStartedActivity().getComponent().getClassName());

        NotificationCenter.getInstance().postNotificationName(NotificationCenter.closeMiniProgram, "3");
        assertFalse(activity.isFinishing());
        NotificationCenter.getInstance().postNotificationName(NotificationCenter.closeMiniProgram, "9");
        assertTrue(activity.isFinishing());
        controller.destroy();
    }

    @Test
    public void botActionBecomesTheMiniAppOrDialogUrl() {
        LoginRequests.Action action = new LoginRequests.Action();
        action.cmd = "applet";
        action.url = "https://apps.example/open";
        action.args.data = "{\"appid\":\"42\"}";
        assertEquals("https://apps.example/open?appid=42&chatId=5&appRelaunch=true", AppletUrlKt.buildActionUrl(action, 5));
        action.args.data = "";
        assertEquals("https://apps.example/open?appid=null&chatId=5&appRelaunch=true", AppletUrlKt.buildActionUrl(action, 5));

        action.cmd = "dialog";
        action.args.data = "{\"domain\":\"shop.example\",\"user_id\":3}";
        assertEquals("https://apps.example/open?domain=shop.example", AppletUrlKt.buildActionUrl(action, 5));

        action.cmd = "url";
        assertEquals("https://apps.example/open", AppletUrlKt.buildActionUrl(action, 5));
    }
}
