package org.welnovel.ui.knockknock

import org.junit.Assert.assertEquals
import org.junit.Test
import solrinex.KnockSettingProto

class KnockSettingTest {

    @Test
    fun settingsReadFromTheirWireFormReachTheCallbackWhole() {
        val sent = KnockSettingProto.KnockResponse.newBuilder().setCode(0).setMessage("ok")
            .addItem(KnockSettingProto.KnockItem.newBuilder().setPriority(2).setName("match_gender").setValue("any"))
            .addItem(KnockSettingProto.KnockItem.newBuilder().setPriority(1).setName("video").setValue("on"))
            .build()
        var loaded: KnockSettingProto.KnockResponse? = null

        SettingCallback { loaded = it }(KnockSettingProto.KnockResponse.parseFrom(sent.toByteArray()))

        val settings = loaded!!
        assertEquals("ok", settings.name)
        assertEquals(2, settings.itemsCount)
        assertEquals("match_gender", settings.getItems(0).name3)
        assertEquals("any", settings.getItems(0).value)
        assertEquals(1, settings.getItems(1).priority)
    }
}
