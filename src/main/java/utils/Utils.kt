package utils

import com.google.gson.Gson
import java.util.Locale

/**
 * Helpers of the web pages: the device's language and the JSON they exchange.
 */
object Utils {
    @JvmField
    val gson = Gson()

    /** The device's language as a tag, such as "en" or "zh-CN". */
    @JvmStatic
    fun getSystemLanguage(): String = Locale.getDefault().toLanguageTag()
}
