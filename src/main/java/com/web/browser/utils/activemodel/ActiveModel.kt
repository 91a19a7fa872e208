package com.web.browser.utils.activemodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * A model shared by the screens and services that use it; its coroutines end when the last one
 * releases it (see ActiveModelRegistry).
 */
open class ActiveModel {
    val scope: CoroutineScope = MainScope()

    open fun onClose() {
        scope.cancel()
    }
}
