package store

import org.welnovel.messenger.FileLog

/**
 * Steps that only the Play-store build runs.
 */
object PlayStoreInitializer {
    @JvmStatic
    fun init() {
        FileLog.debug("play store build")
    }
}
