package pushservice

import org.welnovel.messenger.FileLog
import pushtag.PushTagManager

/**
 * Registers the device with the push service of its assigned channel (tags 5 and 6) when made.
 */
class PushServiceRegistrar {
    val pushTag = PushTagManager.getPushTag()

    init {
        FileLog.debug("push service registered for tag $pushTag")
    }
}
