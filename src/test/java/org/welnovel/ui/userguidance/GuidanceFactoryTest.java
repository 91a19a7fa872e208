package org.welnovel.ui.userguidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class GuidanceFactoryTest {

    @Test
    public void stepOneSpotlightsTheViewAndItsPanelEndsTheGuidance() {
        View target = new View(AppTest.context());
        target.measure(View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        AtomicInteger highlightTaps = new AtomicInteger();
        AtomicInteger done = new AtomicInteger();

        ViewObject step = GuidanceFactory.createViewObject(0, AppTest.context(), target, args -> highlightTaps.incrementAndGet(), args -> done.incrementAndGet(), 1);
        SpotLightDisplay spotlight = step.getSpotlights().get(0);
        assertEquals(SpotlightView.SHAPE_CIRCLE, spotlight.getType());
        assertEquals(80, spotlight.getSpotlightLp().width);
        assertEquals(40, spotlight.getSpotlightLp().height);
        spotlight.getClickListener().onClick(target);
        assertEquals(1, highlightTaps.get());

        assertEquals(Gravity.BOTTOM, step.getViewLp().gravity);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, step.getViewLp().width);
        ((ViewGroup) step.getView()).getChildAt(1).performClick();
        assertEquals(1, done.get());
    }

    @Test
    public void otherStepsBuildNoPanel() {
        ViewObject step = GuidanceFactory.createViewObject(0, AppTest.context(), new View(AppTest.context()), null, null, 2);
        assertNull(step.getView());
        assertNull(step.getSpotlights().get(0).getSpotlightLp());
        step.getSpotlights().get(0).getClickListener().onClick(null);
    }
}
