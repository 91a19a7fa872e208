package com.jalvivo.mh.webapp_extensions.views.floating_in_sdk

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.WindowManager
import com.jalvivo.mh.webapp_extensions.views.floating_in_sdk.addhandler_in_sdk.PlayerViewHandler
import com.jalvivo.mh.webapp_extensions.views.floating_in_sdk.view_in_sdk.FloatContainer_in_sdk
import com.jalvivo.mh.webapp_extensions.views.floating_in_sdk.view_in_sdk.FloatWindow_in_sdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import testutil.AppTest

/** The floating window: a player view handed to PlayerViewHandler shows in the overlay window, once the app may draw over others. */
@RunWith(RobolectricTestRunner::class)
class FloatWindowTest {
    private fun views(windowManager: WindowManager): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(windowManager).views

    @Test
    fun playerViewGoesIntoTheFloatingWindow() {
        val context = AppTest.context()
        val windowManager = context.getSystemService(WindowManager::class.java)!!
        val handler = PlayerViewHandler()
        val player = View(context)
        assertTrue(handler.handlerAddPlayerView(player))
        val window = FloatWindow_in_sdk.create(context)
        val requested = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!
        assertTrue(requested.contains(Manifest.permission.SYSTEM_ALERT_WINDOW))
        ShadowSettings.setCanDrawOverlays(false)
        assertFalse(handler.handlerAddPlayerView(player))
        assertEquals(emptyList<View>(), views(windowManager))
        ShadowSettings.setCanDrawOverlays(true)
        assertTrue(handler.handlerAddPlayerView(player))
        assertSame(window.container, player.parent)
        assertEquals(listOf<View>(window.container), views(windowManager))
        assertFalse(handler.handlerAddPlayerView(player))
        assertFalse(handler.handlerAddPlayerView("not a view"))
        assertFalse(handler.handlerAddPlayerView(null))
        shadowOf(Looper.getMainLooper()).idle()
        window.dismiss()
        assertEquals(emptyList<View>(), views(windowManager))

        val background = FloatContainer_in_sdk(context)
        background.addBgArea()
        shadowOf(Looper.getMainLooper()).idle()
        background.addBgArea()
        val added = views(windowManager)
        assertEquals(1, added.size)
        assertEquals(View.GONE, added[0].visibility)
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, (added[0].layoutParams as WindowManager.LayoutParams).type)
    }
}
