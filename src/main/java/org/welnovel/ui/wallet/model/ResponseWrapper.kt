package org.welnovel.ui.wallet.model

/**
 * A wallet answer whose payload comes under "data".
 */
class ResponseWrapper<T> : BaseResponse() {
    var data: T? = null
}
