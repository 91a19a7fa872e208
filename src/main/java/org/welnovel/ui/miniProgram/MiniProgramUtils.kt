package org.welnovel.ui.miniProgram

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import org.welnovel.messenger.ApplicationLoader
import java.io.File

/**
 * Mini-program support: init() makes the mini-programs' folder.
 */
object MiniProgramUtils {
    var programsDir: File? = null
        private set

    @JvmStatic
    fun init(app: Application) {
        programsDir = File(app.filesDir, "miniprograms").apply { mkdirs() }
    }

    @JvmField
    val gson = Gson()

    /** The key that signs the mini-program server's requests: the "secret_key" setting of the "miniprogram" preferences (none ships with the app). */
    val secretKey: String
        get() = ApplicationLoader.applicationContext.getSharedPreferences("miniprogram", Context.MODE_PRIVATE)
            .getString("secret_key", "") ?: ""
}
