package org.welnovel.ui.moment.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppTest.context;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.messenger.browser.BrowserActivity;
import org.welnovel.tgnet.NetObjects;
import org.welnovel.ui.LaunchActivity;
import org.welnovel.ui.MomentMediaViewer;
import org.welnovel.ui.ProfileActivity;
import org.welnovel.ui.moment.componets.LockableViewPager;
import org.welnovel.ui.miniProgram.MiniProgramObject;
import org.welnovel.ui.miniProgram.activity.MiniProgramActivity;
import org.welnovel.ui.miniProgram.activity.MiniProgramUIActivity;
import org.welnovel.ui.moment.model.MomentImage;
import org.welnovel.ui.moment.componets.spannable.ColorClickableSpan;

import server.MessengerServer;
import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class MomentLinksTest {

    private MessengerServer server;
    private LaunchActivity activity;
    private MomentFragment moments;
    private TextView textView;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", ""));
        NetObjects.UserProfile bob = AppTest.user(1002, "Bob", "Stone");
        bob.username = "bob";
        server.addUser(bob);
        activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        moments = new MomentFragment();
        activity.presentFragment(moments);
        textView = new TextView(activity);
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    private void click(SpannableStringBuilder text, String part) {
        int start = text.toString().indexOf(part);
        ColorClickableSpan[] spans = text.getSpans(start, start + part.length(), ColorClickableSpan.class);
        assertEquals(part, 1, spans.length);
        assertEquals(start, text.getSpanStart(spans[0]));
        assertEquals(start + part.length(), text.getSpanEnd(spans[0]));
        spans[0].onClick(textView);
    }

    private Intent nextStarted() {
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eachKindOfLinkOpensItsTarget() throws Exception {
        String post = "see a.com/x. or https://b.org call 13812345678 pt://startapp?appid=42 hi @bob";
        SpannableStringBuilder text = MomentTextLinker.linkifyText(post, moments);

        click(text, "a.com/x");
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://a.com/x", browser.getDataString());
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        BrowserActivity page = Robolectric.buildActivity(BrowserActivity.class, browser).setup().get();
        AppTest.waitFor(() -> page.getWebView() != null);
        assertEquals("http://a.com/x", shadowOf(page.getWebView()).getLastLoadedUrl());
        click(text, "https://b.org");
        assertEquals("https://b.org", nextStarted().getDataString());

        click(text, "13812345678");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13812345678", dial.getDataString());

        click(text, "pt://startapp?appid=42");
        Intent program = nextStarted();
        assertEquals(MiniProgramUIActivity.class.getName(), program.getComponent().getClassName());
        assertEquals("42", ((MiniProgramObject) program.getSerializableExtra(MiniProgramActivity.EXTRA_PROGRAM)).getApp_id());

        // the span leaves out the space before the name; the server resolves it and the user's page opens
        click(text, "@bob");
        AppTest.waitFor(() -> activity.getFragmentsStack().get(activity.getFragmentsStack().size() - 1) instanceof ProfileActivity);
        ProfileActivity profile = (ProfileActivity) activity.getFragmentsStack().get(activity.getFragmentsStack().size() - 1);
        assertEquals("Bob Stone", profile.getActionBar().getTitle().toString());
    }

    @Test
    public void linkRules() throws Exception {
        // a mini-program link needs an app id; a name at the very start keeps its span from index 0
        SpannableStringBuilder text = MomentTextLinker.linkifyText("#news webapp://game?name=x", moments);
        assertEquals(0, text.getSpans(6, text.length(), ColorClickableSpan.class).length);
        click(text, "#news");
        // an unknown name opens nothing
        AppTest.waitFor(() -> true);
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, activity.getFragmentsStack().size());

        assertEquals(0, MomentTextLinker.linkifyText(null, moments).length());
        assertEquals("", MomentTextLinker.findFirstUrl("visit a.com today"));
        assertFalse(MomentTextLinker.containsUrl("visit a.com today"));
        assertEquals("https://a.com/p?q=1", MomentTextLinker.findFirstUrl("at https://a.com/p?q=1 now"));
        assertTrue(MomentTextLinker.containsUrl("http://10.0.0.1"));
    }

    @Test
    public void deferredOpenRunsLater() {
        AndroidUtilities.runOnUIThread(new PendingOpenRunnable(moments, "https://c.net/a", moments), 1000);
        new DeferredOpenRunnable(moments, "https://d.net", moments).run();
        assertEquals("https://d.net", nextStarted().getDataString());
        assertEquals(null, nextStarted());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("https://c.net/a", nextStarted().getDataString());
    }

    @Test
    public void mediaPagerLocksAndClosesOnTheCloseCallback() {
        MomentMediaViewer viewer = MomentMediaViewer.getInstance();
        viewer.open(activity, Arrays.asList(new MomentImage("a", ""), new MomentImage("b", ""), new MomentImage("c", "")), 1);
        LockableViewPager pager = viewer.getPager();
        assertSame(activity.findViewById(android.R.id.content), pager.getParent().getParent());
        assertEquals(1, pager.getCurrentItem());
        pager.setLocked(true);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));

        // the zoom-out effect: a page half off to the right fades and shrinks in place
        View page = new View(activity);
        page.layout(0, 0, 200, 100);
        new ZoomOutPageTransformer().transformPage(page, 0.5f);
        assertEquals(0.5f, page.getAlpha(), 0.001f);
        assertEquals(-100f, page.getTranslationX(), 0.001f);
        assertEquals(0.875f, page.getScaleX(), 0.001f);
        new ZoomOutPageTransformer().transformPage(page, -0.5f);
        assertEquals(1f, page.getScaleX(), 0.001f);

        new MomentMediaCloseListener(moments).call("ignored");
        assertFalse(viewer.isVisible());
        assertEquals(null, pager.getParent().getParent());
    }
}
