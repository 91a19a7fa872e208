package util

import android.webkit.URLUtil

/** The name a download is saved under, from its address and the server's headers. */
object FileNameUtils {
    @JvmStatic
    fun resolveFileName(url: String, contentDisposition: String?, contentType: String?): String {
        return URLUtil.guessFileName(url, contentDisposition, contentType)
    }
}
