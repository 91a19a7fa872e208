package org.welnovel.ui

import android.content.Context
import com.tencent.shadow.core.runtime.ShadowWebView
import hb.InfoRecord

/**
 * The web view that runs a web game; a game's share answer carries its WebShareData.
 */
open class GameWebView(context: Context) : ShadowWebView(context) {

    /** What a web game shares; the app reads none of its fields yet. */
    class WebShareData : InfoRecord
}
