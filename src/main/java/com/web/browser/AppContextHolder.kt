package com.web.browser

import com.tencent.shadow.core.runtime.ShadowApplication

/**
 * The base of the app's application: the plug-in application. The app context it holds is read
 * as ApplicationLoader.applicationContext.
 */
open class AppContextHolder : ShadowApplication()
