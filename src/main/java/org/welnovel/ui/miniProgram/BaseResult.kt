/*
 * Open base giving subclasses a mutable code and message; code defaults to 0.
 */
package org.welnovel.ui.miniProgram

import hb.InfoRecord

open class BaseResult(
        var code: Int = 0,
        var message: String = ""
) : InfoRecord
