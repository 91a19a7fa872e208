/*
 * Builds an IconCompat from a resource id by decoding that resource to a bitmap with the
 * application context's resources.
 */
package app.shortcut

import android.graphics.BitmapFactory
import androidx.core.graphics.drawable.IconCompat
import org.welnovel.messenger.ApplicationLoader

class IconUtils {
    companion object {
        fun getIconFromResource(resource: Int): IconCompat {
            return IconCompat.createWithBitmap(
                BitmapFactory.decodeResource(
                    ApplicationLoader.applicationContext.resources,
                    resource
                )
            )
        }
    }
}
