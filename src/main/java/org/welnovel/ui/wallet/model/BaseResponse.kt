/*
 * Shared response base: code, e and message fields that payload-carrying subclasses inherit.
 */
package org.welnovel.ui.wallet.model

import hb.InfoRecord

open class BaseResponse : InfoRecord {
    var code = 0
    var e = 0
    var message = ""
}
