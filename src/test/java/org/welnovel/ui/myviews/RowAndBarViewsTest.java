package org.welnovel.ui.myviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import tadb.knyvzmmx.frflxcfwv.R;
import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class RowAndBarViewsTest {

    @Test
    public void selectionBarShowsTheCountAndRunsItsActions() {
        SelectionBarView bar = new SelectionBarView(AppTest.context());
        // the bar's layout is the view's own child
        assertEquals(1, bar.getChildCount());
        List<String> clicks = new ArrayList<>();
        bar.setActions(() -> { clicks.add("cancel"); return null; }, () -> { clicks.add("delete"); return null; });
        bar.setSelectedCount(3);
        assertEquals("3", ((TextView) bar.findViewById(R.id.countText)).getText().toString());
        bar.findViewById(R.id.deleteButton).performClick();
        bar.findViewById(R.id.cancelButton).performClick();
        assertEquals(List.of("delete", "cancel"), clicks);
    }

    @Test
    public void dialogRowsActionButtonAndCheckBoxReport() {
        DialogRowView row = new DialogRowView(AppTest.context());
        List<Object> events = new ArrayList<>();
        row.setCaption("Delete chat?").setSubtitle("", false).setSecondaryAction("Delete", v -> events.add("secondary")).showAction();
        row.setCheckListener(args -> events.add(args[0]));
        assertEquals(View.GONE, row.findViewById(R.id.subtitleText).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.buttonsLayout).getVisibility());
        TextView action = row.findViewById(R.id.actionButton);
        assertEquals("Delete", action.getText().toString());
        action.performClick();
        row.showCheckbox();
        ((CheckBox) row.findViewById(R.id.checkBox)).setChecked(true);
        assertEquals(List.of("secondary", true), events);
        assertTrue(((ViewGroup) row.getChildAt(0)).getChildCount() > 0);
    }
}
