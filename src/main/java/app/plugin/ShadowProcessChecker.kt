/*
 * Reports whether the current process is the plugin process by comparing its name with the host
 * package name plus ":plugin".
 */
package app.plugin

import android.os.Build
import com.tencent.shadow.core.runtime.ShadowApplication

/**
 * 判断当前是否正在插件进程中
 */
class ShadowProcessChecker {
    companion object {
        fun isPluginProcess(
            hostApplication: ShadowApplication
        ): Boolean {
            // Below Android P the name is not checked and the result is always true.
            var inPluginProcess = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                inPluginProcess =
                    ShadowApplication.getProcessName() == "${hostApplication.packageName}:plugin"
            }
            return inPluginProcess
        }

    }
}
