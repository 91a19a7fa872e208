package org.welnovel.ui.pwdRp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import android.widget.TextView;

import tadb.knyvzmmx.frflxcfwv.R;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RpmTypeSelectDialogTest {

    @Test
    public void eachOptionReportsItsIndex() {
        PwdRpActivity activity = Robolectric.buildActivity(PwdRpActivity.class).setup().get();
        RpmTypeSelectDialog dialog = new RpmTypeSelectDialog(activity);
        List<Integer> picked = new ArrayList<>();
        dialog.setDelegate(picked::add);
        dialog.setOptionTexts("Lucky", "Normal");
        dialog.show();
        TextView first = dialog.findViewById(R.id.optionFirst);
        assertEquals("Lucky", first.getText().toString());
        dialog.findViewById(R.id.optionThird).performClick();
        first.performClick();
        dialog.findViewById(R.id.optionSecond).performClick();
        assertEquals(List.of(2, 0, 1), picked);
    }
}
