package org.welnovel.ui.myviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.messenger.UserConfig;
import org.welnovel.messenger.query.StickersQuery;
import org.welnovel.tgnet.NetObjects;
import org.welnovel.ui.components.Detail;
import org.welnovel.ui.components.MainTabItemView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickerTabsViewTest {

    private static NetObjects.StickerSetCovered set(long id, boolean archived, int stickers) {
        NetObjects.StickerSetCovered covered = new NetObjects.StickerSetCovered();
        covered.set = new NetObjects.StickerSet();
        covered.set.archived = archived;
        for (int a = 0; a < stickers; a++) {
            NetObjects.Document document = new NetObjects.Document();
            document.id = id * 100 + a;
            covered.documents.add(document);
        }
        return covered;
    }

    @Test
    public void stripShowsIconsThenUsableSetsAndFollowsThePages() {
        ArrayList<NetObjects.StickerSetCovered> sets = StickersQuery.getInstance(UserConfig.selectedAccount).getStickerSets(0);
        sets.add(set(1, true, 2));
        sets.add(set(2, false, 0));
        sets.add(set(3, false, 4));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StickerTabsView view = new StickerTabsView(activity);
        List<Long> clicks = new ArrayList<>();
        view.setClickCallback(id -> { clicks.add(id); return null; });
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup strip = (ViewGroup) view.getChildAt(1);
        RecyclerView recyclerView = (RecyclerView) strip.getChildAt(0);
        // nine category icons, then only the set that is neither archived nor empty
        assertEquals(10, recyclerView.getAdapter().getItemCount());
        assertTrue(view.isTabsReady());

        recyclerView.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        MainTabItemView last = (MainTabItemView) recyclerView.getLayoutManager().findViewByPosition(9);
        assertEquals(300L, ((Detail) last.getIcon()).documentId);

        // a tapped tab shows its page; a page swiped to selects its tab
        recyclerView.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        recyclerView.getLayoutManager().findViewByPosition(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((ViewPager) view.getTabs().getChildAt(0)).getCurrentItem());
        assertTrue(recyclerView.getLayoutManager().findViewByPosition(3).isSelected());
        view.getTabs().scrollToPage(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recyclerView.getLayoutManager().findViewByPosition(5).isSelected());
        assertFalse(recyclerView.getLayoutManager().findViewByPosition(3).isSelected());

        strip.getChildAt(1).performClick();
        assertEquals(List.of(0L), clicks);
    }
}
