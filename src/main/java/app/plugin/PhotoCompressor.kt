/*
 * Produces JPEG bytes for a small thumbnail of a photo. It first asks the image loader for a 50_50
 * bitmap. If none comes back, it decodes the photo's attachment file from disk with a subsampling
 * factor and logs any failure. The bitmap it ends up with is compressed at quality 100 into a byte
 * array, and null is returned when no bitmap was obtained.
 */
package app.plugin

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.messenger.FileLoader
import org.welnovel.messenger.FileLog
import org.welnovel.messenger.ImageLoader
import org.welnovel.tgnet.NetObjects

class PhotoCompressor {
    companion object {
        fun compressPhoto(photo: NetObjects.Photo): ByteArray? {
            var smallBitmap =
                ImageLoader.getInstance().loadImage(photo, null, "50_50").bitmap
            if (smallBitmap == null) {
                try {
                    val file = FileLoader.getPathToAttach(photo, true)
                    val opts = BitmapFactory.Options()
                    // If AndroidUtilities.dp(50f) returned 100, the factor would be 1.6 and the
                    // sample size 1. If it returned 50, the factor would be 3.2 and the sample
                    // size 3.
                    val scaleFactor = 160f / AndroidUtilities.dp(50f)
                    var scale = 1;
                    if (scaleFactor < 1) {
                        scale = 1;
                    } else {
                        scale = scaleFactor.toInt()
                    }
                    opts.inSampleSize = scale
                    smallBitmap = BitmapFactory.decodeFile(file.toString(), opts)
                } catch (e: Throwable) {
                    FileLog.error(e)
                }

            }
            if (smallBitmap != null) {
                val stream = ByteArrayOutputStream()
                try {
                    smallBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    return stream.toByteArray()
                } finally {
                    stream.close()
                }
            }
            return null
        }
    }
}
