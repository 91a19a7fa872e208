package org.welnovel.messenger.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.ui.components.ChatActivityEnterView;

import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {

    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(AppTest.context(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light));

    @Test
    public void bindingsFindTheirLayoutsViews() {
        BindBagBinding bag = BindBagBinding.inflate(inflater);
        assertSame(bag.getRoot(), bag.getRootLayout());
        assertSame(bag.mNumberContainerView, bag.mNumberView.getParent());
        GroupInfoBottomBinding group = GroupInfoBottomBinding.inflate(inflater);
        assertSame(group.getRootLayout(), group.mGroupViewpager.getParent());
        FrameLayout parent = new FrameLayout(AppTest.context());
        OriginButtonProgressBinding origin = OriginButtonProgressBinding.inflate(inflater, parent, true);
        assertSame(parent, origin.getRoot().getParent());
        assertNotNull(origin.progressTextViewHint);
        assertTrue(PopwindowAdMenuBinding.inflate(inflater).mCloseAdView instanceof TextView);
        UpDownSearchBinding search = UpDownSearchBinding.inflate(inflater);
        assertSame(search.getRootLayout(), search.mLayoutSearchTop.getRoot().getParent());
        assertSame(search.getRootLayout(), search.mResultList.getParent());

        // the chat's entry bar holds its field through its binding
        ChatActivityEnterView enterView = new ChatActivityEnterView(AppTest.context());
        assertTrue(enterView.getChildAt(0) instanceof ChatActivityEnterView.ChatSendEditText);
    }

    @Test
    public void aLayoutWithoutARequiredViewFailsNamingIt() {
        RelativeLayout root = (RelativeLayout) inflater.inflate(tadb.knyvzmmx.frflxcfwv.R.layout.activity_bind_bag, null);
        root.removeView(root.findViewById(tadb.knyvzmmx.frflxcfwv.R.id.nextView));
        try {
            BindBagBinding.bind(root);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: tadb.knyvzmmx.frflxcfwv:id/nextView", e.getMessage());
        }
    }
}
