package org.welnovel.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.welnovel.tgnet.NetObjects;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Users without a cached photo, drawn from their placeholder avatars (no names, so each is one
 * plain colour). The cached-photo path decodes a file, which Robolectric's native graphics can't
 * do on this JDK without opening java.io to it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupAvatarMakerTest {

    private static final int ORANGE = 0xfff28c48;
    private static final int PURPLE = 0xff8e85ee;
    private static final int GREEN = 0xff76c84d;
    private static final int CYAN = 0xff5fbed5;

    private static ArrayList<NetObjects.User> users(long... ids) {
        ArrayList<NetObjects.User> users = new ArrayList<>();
        for (long id : ids) {
            NetObjects.User user = new NetObjects.User();
            user.user_id = id;
            users.add(user);
        }
        return users;
    }

    private static void assertColor(int expected, Bitmap bitmap, int x, int y) {
        int actual = bitmap.getPixel(x, y);
        assertTrue(Integer.toHexString(actual) + " at " + x + "," + y,
                Math.abs(Color.red(expected) - Color.red(actual)) < 12 && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12 && Color.alpha(actual) == 255);
    }

    @Test
    public void oneRoundBitmapFromOneToFourUsers() {
        Bitmap one = GroupAvatarMaker.createMergedAvatar(users(1), 100, 100);
        assertEquals(100, one.getWidth());
        assertColor(ORANGE, one, 50, 50);
        // round: the corners stay clear
        assertEquals(0, Color.alpha(one.getPixel(2, 2)));

        // two: the first on the right, the second on the left
        Bitmap two = GroupAvatarMaker.createMergedAvatar(users(1, 2), 100, 100);
        assertColor(ORANGE, two, 70, 50);
        assertColor(PURPLE, two, 30, 50);

        // three: right, left and bottom thirds
        Bitmap three = GroupAvatarMaker.createMergedAvatar(users(1, 2, 3), 100, 100);
        assertColor(ORANGE, three, 75, 40);
        assertColor(PURPLE, three, 25, 40);
        assertColor(GREEN, three, 50, 85);

        // four: top-right, top-left, bottom-left, bottom-right
        Bitmap four = GroupAvatarMaker.createMergedAvatar(users(1, 2, 3, 4), 100, 100);
        assertColor(ORANGE, four, 70, 30);
        assertColor(PURPLE, four, 30, 30);
        assertColor(GREEN, four, 30, 70);
        assertColor(CYAN, four, 70, 70);

        assertNull(GroupAvatarMaker.createMergedAvatar(null, 100, 100));
        assertEquals(0, Color.alpha(GroupAvatarMaker.createMergedAvatar(users(1, 2, 3, 4, 5), 100, 100).getPixel(50, 50)));
    }
}
