package com.web.browser

import android.content.res.Resources
import com.tencent.shadow.core.runtime.ShadowApplication
import org.welnovel.messenger.ApplicationLoader

/**
 * The base of the app's application: the plug-in application. The app context it holds is read
 * as ApplicationLoader.applicationContext.
 */
open class AppContextHolder : ShadowApplication() {
    companion object {
        @Volatile
        private var config: Config? = null

        /** The browser's settings, kept in the app's preferences. */
        @JvmStatic
        fun config(): Config = config ?: synchronized(this) {
            config ?: Config(ApplicationLoader.applicationContext).also { config = it }
        }

        /** Height of the system status bar, 0 where the system names none. */
        @JvmStatic
        fun getStatusBarHeight(): Int {
            val resources = ApplicationLoader.applicationContext.resources
            val id = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) resources.getDimensionPixelSize(id) else 0
        }
    }
}
