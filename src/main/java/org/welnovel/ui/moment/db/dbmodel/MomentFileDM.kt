/*
 * Stores one moment attachment as a LitePal row and finds its file and thumbnail on disk. Each
 * lookup tries a MomentLocalFileDM row whose key matches, then a file in the app's external
 * "moments" directory named after the key plus fileName's extension. getFileIfExist first tries
 * fileName as a path. type 2 is video and 3 is audio.
 */
package org.welnovel.ui.moment.db.dbmodel

import org.litepal.LitePal
import org.litepal.crud.LitePalSupport
import org.welnovel.messenger.ApplicationLoader
import java.io.File

data class MomentFileDM(
    var region: String = "", var fileName: String = "", var fileSize: Long = 0,
    var fileKey: String = "", var fileKeyHash: String = "",
    var thumbnailFileKey: String = "", var thumbnailFileKeyHash: String = "",
    var mid: Long = 0L, var uid: Int = 0, var index: Int = 0,
    var thumbnailSize: Long = 0, var type: Int = 0,
    var createTime: Long = 0, var thCreateTime: Long = 0,
    var height: Int = 0, var width: Int = 0,
    var videoDuration : String = "0", var wave : String = ""
) : LitePalSupport() {
    fun getDuration(onGetDuration : (String)-> Unit){
        // Only video rows may ask. Others throw before the callback runs, and the callback gets
        // the stored string at once.
        if(type != 2) throw IllegalArgumentException("cannot get duration for non-video file")
        onGetDuration.invoke(videoDuration)
    }

    fun getFileIfExist(): File? {
        // An existing fileName path wins before any database lookup.
        if (File(fileName).exists()) return File(fileName)
        val file = LitePal.where("key = ?", this.fileKey).findFirst(MomentLocalFileDM::class.java)

        if (file != null && File(file.path).exists()) return File(file.path)
        else {
            // A fileName with no dot makes lastIndexOf return -1 and substring throw, so the catch
            // yields null instead.
            val cacheDir = try {
                // For example, fileKey "abc" and fileName "/x/clip.mp4" give "abc.mp4" under the
                // moments directory.
                File(
                    ApplicationLoader.applicationContext.getExternalFilesDir("moments"),
                    this.fileKey + this.fileName.substring(
                        this.fileName.lastIndexOf("."),
                        this.fileName.length
                    )
                )
            } catch (e: Exception) {
                null
            }
            if (cacheDir != null && cacheDir.exists()) return cacheDir
            else return null
        }
    }

    fun getLocalFileName(): String? {
        val file = LitePal.where("key = ?", this.fileKey).findFirst(MomentLocalFileDM::class.java)
        // Unlike getFileIfExist, this never checks fileName as a path and returns a path string,
        // not a File.
        return if (file != null && File(file.path).exists()) {
            file.path
        } else {
            // A fileName without a dot has no cache name, so null is returned.
            if (this.fileName.lastIndexOf(".") < 0) return null
            val cacheDir = File(
                ApplicationLoader.applicationContext.getExternalFilesDir("moments"),
                this.fileKey + this.fileName.substring(
                    this.fileName.lastIndexOf("."), this.fileName.length
                )
            )
            if (cacheDir.exists()) {
                return cacheDir.path
            }
            return null
        }

    }

    fun getThumbFile(): File? {
        val file = LitePal.where("key = ?", thumbnailFileKeyHash).findFirst(MomentLocalFileDM::class.java)
        return if (file != null && File(file.path).exists()) {
            File(file.path)
        } else {
            if (this.fileName.lastIndexOf(".") < 0) return null
            // The extension still comes from the main fileName: thumbnailFileKey "t1" with "a.jpg"
            // gives "t1.jpg".
            val cacheDir = File(
                ApplicationLoader.applicationContext.getExternalFilesDir("moments"),
                this.thumbnailFileKey + this.fileName.substring(
                    this.fileName.lastIndexOf("."), this.fileName.length
                )
            )
            if (cacheDir.exists()) cacheDir else null
        }
    }

    fun isAudio(): Boolean {
        return type == 3
    }

    fun isVideo(): Boolean {
        return type == 2
    }
}
