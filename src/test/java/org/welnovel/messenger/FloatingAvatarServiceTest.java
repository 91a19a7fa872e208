package org.welnovel.messenger;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class FloatingAvatarServiceTest {

    @Test
    public void startedWithArgsItShowsTheChatsAvatar() {
        Context context = AppTest.context();
        MessagesController.getInstance(0).putUser(AppTest.user(77, "Ann", "Lee"), true);
        Bundle args = new Bundle();
        args.putInt("currentAccount", 0);
        args.putInt("user_id", 77);
        args.putInt("chat_id", 0);
        Intent intent = new Intent(context, FloatingAvatarService.class).putExtra("args", args);
        FloatingAvatarService service = Robolectric.buildService(FloatingAvatarService.class, intent).create().get();
        service.onStartCommand(intent, 0, 1);

        WindowManager windowManager = (WindowManager) service.getBaseContext().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(windowManager)).getViews();
        assertEquals(1, views.size());
        assertEquals("AL", ((TextView) views.get(0)).getText().toString());

        // a sticky restart (no intent) shows nothing new
        assertEquals(android.app.Service.START_STICKY, service.onStartCommand(null, 0, 2));
        assertEquals(1, views.size());
    }
}
