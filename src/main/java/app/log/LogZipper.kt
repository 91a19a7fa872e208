package app.log

import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Packs the files of a directory into one zip. */
object LogZipper {
    @JvmStatic
    fun zip(dir: File, zipFile: File) {
        ZipOutputStream(FileOutputStream(zipFile)).use { out ->
            dir.listFiles()?.filter { it.isFile }?.sortedBy { it.name }?.forEach { file ->
                out.putNextEntry(ZipEntry(file.name))
                file.inputStream().use { it.copyTo(out) }
                out.closeEntry()
            }
        }
    }
}
