package org.welnovel.ui.fans;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.messenger.MessageObject;
import org.welnovel.tgnet.NetObjects;
import org.welnovel.tgnet.PTRPC2;

import testutil.AppTest;

/** The FansX links: the site from the setting, the page for each kind, a message's link. */
@RunWith(RobolectricTestRunner.class)
public class FansUrlsTest {

    @Test
    public void linksFollowTheSettingAndTheKind() {
        AppTest.context().getSharedPreferences("moment", Context.MODE_PRIVATE).edit().putString("fansx_url", "http://127.0.0.1:9999/").commit();
        assertEquals("http://127.0.0.1:9999/en/postInfo/7?backto=explore&theme=light", FansUrls.INSTANCE.buildUrl("post", "7"));
        assertEquals("http://127.0.0.1:9999/en/space/3/feed?backto=explore&theme=light", FansUrls.INSTANCE.buildUrl("user", "3"));
        assertEquals("http://127.0.0.1:9999/en/auth?theme=light", FansUrls.INSTANCE.buildUrl("other", "3"));
        assertEquals("http://127.0.0.1:9999/en/shortLink/3/space", FansUrls.INSTANCE.shortLinkUrl("user", "3"));

        NetObjects.Message message = new NetObjects.Message();
        PTRPC2.PT_messageMediaFansPost post = new PTRPC2.PT_messageMediaFansPost();
        post.post_id = 42;
        message.media = post;
        assertEquals("http://127.0.0.1:9999/en/postInfo/42?backto=explore&theme=light", FansUrls.INSTANCE.messageUrl(new MessageObject(0, message, null, false)));
        message.media = null;
        assertEquals("", FansUrls.INSTANCE.messageUrl(new MessageObject(0, message, null, false)));
    }
}
