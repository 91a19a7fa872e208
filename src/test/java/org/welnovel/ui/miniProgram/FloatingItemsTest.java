package org.welnovel.ui.miniProgram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.welnovel.ui.floating.FloatingData;

import java.util.HashMap;

public class FloatingItemsTest {

    @Test
    public void floatingWindowsMapsReadTheirItems() {
        String json = "{\"9\":{\"cover\":{\"title\":\"Chess\",\"icon\":\"i\"},\"targetObj\":{\"app_id\":\"9\",\"name\":\"Chess\","
                + "\"logo\":\"l\",\"appIcon\":\"i\"},\"isHidden\":true},\"3\":{\"isHidden\":false}}";
        HashMap<String, FloatingData.FloatingItem> apps = MiniProgramUtils.gson.fromJson(json, new AppMapTypeToken().getType());
        assertEquals("Chess", apps.get("9").getCover().getTitle());
        assertEquals("9", apps.get("9").getTargetObj().getApp_id());
        assertTrue(apps.get("9").isHidden());
        assertNull(apps.get("3").getTargetObj());
        HashMap<String, FloatingData.FloatingItem> objects = MiniProgramUtils.gson.fromJson(json, new ObjectMapTypeToken().getType());
        assertFalse(objects.get("3").isHidden());
    }
}
