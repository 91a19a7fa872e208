/*
 * Wraps GameWebView.WebShareData as data, with code and message from BaseResult.
 */
package org.welnovel.ui.miniProgram

import org.welnovel.ui.GameWebView

data class ShareData(
        val data: GameWebView.WebShareData
) : BaseResult()
