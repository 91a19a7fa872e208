package pushtag

import android.content.Context
import org.welnovel.messenger.ApplicationLoader
import org.welnovel.tgnet.NetObjects

/**
 * The push channel that the server assigned to this device (4: Firebase; 5 and 6: the push
 * services of PushServiceRegistrar), kept in the "push" preferences.
 */
object PushTagManager {
    private const val KEY = "push_tag"

    private fun preferences() =
        ApplicationLoader.applicationContext.getSharedPreferences("push", Context.MODE_PRIVATE)

    fun update(response: NetObjects.PushTagResponse) {
        preferences().edit().putInt(KEY, response.push_tag).apply()
    }

    fun getPushTag(): Int = preferences().getInt(KEY, 0)
}
