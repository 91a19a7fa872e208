package org.welnovel.ui.miniProgram

import android.app.Application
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
}
