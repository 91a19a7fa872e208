package org.welnovel.messenger.camera.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.AppTest;

/**
 * No GL runs under Robolectric: its GLES20 hands out shader, program and texture names and does
 * nothing else, so this follows the filters' set-up and draw calls through the code.
 */
@RunWith(RobolectricTestRunner.class)
public class ShaderFilterTest {

    @Test
    public void filtersSetUpTheirProgramsAndLookupTexturesAndDrawAFrame() {
        Context context = AppTest.context();
        float[] identity = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
        ShaderFilter[] filters = {new ShaderFilter(), new EdgeDetectionFilter(context), new Filter1977(context),
                new LomoFilter(context), new ValenciaFilter(context), new WaldenFilter(context)};
        int lastProgram = 0;
        for (ShaderFilter filter : filters) {
            filter.setWidth(1080);
            filter.setHeight(1920);
            filter.ensureInitialized();
            assertNotEquals(0, filter.getProgram());
            assertNotEquals(lastProgram, filter.getProgram());
            lastProgram = filter.getProgram();
            // 6 vertices of 4 floats
            assertEquals(24, filter.buffer.capacity());
            filter.drawTexture(1, identity);
            // set up once
            filter.ensureInitialized();
            assertEquals(lastProgram, filter.getProgram());
            filter.destroy();
        }
    }
}
