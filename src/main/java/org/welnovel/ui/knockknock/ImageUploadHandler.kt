/*
 * Reads the rotation and pixel size of the image at path, stores display width and height in the
 * builder, then calls uploadFile with the received string and a callback that posts the uuid as
 * uploaded.
 */
package org.welnovel.ui.knockknock

import pelrovik.MessageTypes
import org.welnovel.ui.moment.messenger.MomentFragment

class ImageUploadHandler(
    private val path: String,
    private val info: MessageTypes.ImageDetails.Builder,
    private val sessionManager: SessionManager,
    private val uuid: String
) : (String) -> Unit {
    override fun invoke(p1: String) {
        uploadRotated(p1)
    }

    fun uploadRotated(it: String) {
        val rotation = MomentFragment.getInstance().getRotation(path)
        val sizes = MomentFragment.getInstance().getImageSize(path)
        // Swap width and height for images rotated by a quarter turn
        val width = if (rotation == 90 || rotation == 270) {
            sizes[1]
        } else {
            sizes[0]
        }
        val height = if (rotation == 90 || rotation == 270) {
            sizes[0]
        } else {
            sizes[1]
        }
        // E.g. rotation 90 with sizes 4000 and 3000 gives width 3000 and height 4000; rotations
        // other than 90 and 270 keep the order.
        info.setWidth(width)
        info.setHeight(height)
        // The builder must be filled before build(), since build() takes the width and height set
        // at that moment.
        sessionManager.uploadFile(it,
            1,
            info.build(),
            SaveUuidActionTwo(sessionManager, uuid))
    }

}
