/*
 * OkHttp callback that ignores every failure and response it is handed.
 */
package org.welnovel.messenger

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class NoOpHttpCallback : Callback {
    override fun onFailure(call: Call, e: IOException) = Unit

    override fun onResponse(call: Call, response: Response) = Unit
}
