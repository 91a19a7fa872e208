package com.web.browser.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.InputStream
import kotlin.jvm.Volatile

/**
 * Download model for Room database.
 */
@Entity(
    tableName = "downloads", indices = [
        Index(value = ["time"], name = "downloads_time_idx"),
        Index(value = ["filename"], name = "downloads_filename_idx")
    ]
)
class Download {
    /**
     * Description of operation after file has been downloaded.
     */
    enum class OperationAfterDownload {
        NOP, INSTALL, SHARE
    }

    /**
     * Auto-generated id for downloaded item.
     */
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") @get:JvmName("getId") @set:JvmName("setId")
    var downloadId: Long = 0

    /**
     * Datetime of start of operation.
     */
    var time: Long = 0

    /**
     * Number of received bytes.
     */
    @ColumnInfo(name = "bytes_received")
    @Volatile
    var bytesReceived: Long = 0

    /**
     * Set to true when download is running now.
     */
    @Ignore
    @Volatile
    var running: Boolean = false

    /**
     * Set to true if ui representation is visible.
     */
    @Ignore
    var visible: Boolean = false

    /**
     * Url for download.
     */
    var url = ""

    /**
     * Parsed from HTML page or guessed.
     */
    var filename = ""

    /**
     * Short text to render in UI.
     */
    @ColumnInfo(name = "filepath") @get:JvmName("getFilepath") @set:JvmName("setFilepath") var title = ""

    /**
     * InputStream from WebView. Null in standard case.
     */
    @Ignore
    var inputStream: InputStream? = null

    /**
     * Total bytes of download file.
     */
    @Volatile @ColumnInfo(name = "size") @get:JvmName("getSize") @set:JvmName("setSize")
    var totalBytes: Long = 0

    /**
     * Operation to do after file will be downloaded.
     */
    @Ignore
    var operationAfterDownload = OperationAfterDownload.NOP

    /**
     * Value of HTTP header. Null in standard case.
     */
    @Ignore
    var contentType: String? = null

    /**
     * Value of HTTP header. Null in standard case.
     */
    @Ignore
    var userAgent: String? = null

    /**
     * Value of HTTP header. Null in standard case.
     */
    @Ignore
    var contentDisposition: String? = null

    /**
     * Value of HTTP header. Null in standard case.
     */
    @Ignore
    var cookies: String? = null

    /**
     * Default constructor visible for Room library.
     */
    constructor()

    /**
     * Constructor for create object.
     *
     * @param url                   url for download.
     * @param filename              parsed from HTML page or guessed.
     * @param title                 Short text to render in UI.
     * @param operationAfterDownload Operation wanted after file will be downloaded.
     * @param contentType           contentType to be used in GET request.
     * @param userAgent             userAgent to be used in GET request.
     * @param contentDisposition    contentDisposition to be used in GET request.
     * @param cookies               optional cookies param.
     * @param inputStream           InputStream from WebView. Null in standard case.
     * @param totalBytes            total bytes of download file.
     */
    constructor(
        url: String, filename: String, title: String?, operationAfterDownload: OperationAfterDownload,
        contentType: String?, userAgent: String?, contentDisposition: String?,
        cookies: String?, inputStream: InputStream?, totalBytes: Long = 0
    ) : this() {
        this.url = url
        this.filename = filename
        // A null title is stored as an empty string, so the column always holds text.
        this.title = title ?: ""
        this.operationAfterDownload = operationAfterDownload
        this.contentType = contentType
        this.userAgent = userAgent
        this.contentDisposition = contentDisposition
        this.cookies = cookies
        this.inputStream = inputStream
        // Defaults to 0 when no size is passed, not to UNKNOWN_SIZE.
        this.totalBytes = totalBytes
    }

    /**
     * Both constants are negative, so they never match a real byte count or an id that Room
     * generates, which starts from 1.
     */
    companion object {
        /**
         * Simple create an object for methods in Activities.
         */
        fun create(startedAt: Long): Download {
            // downloadId stays 0 so Room assigns a new id on insert; url and filename stay empty
            // until set.
            val download = Download()
            download.time = startedAt
            download.visible = true
            return download
        }

        /**
         * Constant for unknown item size.
         */
        val UNKNOWN_SIZE: Long = -2

        /**
         * Constant for unknown item id.
         */
        val UNKNOWN_ID: Long = -3
    }
}
