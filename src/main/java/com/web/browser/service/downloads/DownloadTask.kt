/*
 * Declares the task contract: each task holds its Download record and reports start, failure and
 * progress to a Callback.
 */
package com.web.browser.service.downloads

import com.web.browser.model.Download

interface DownloadTask {
    var downloadInfo: Download;

    interface Callback {
        fun onTaskStarted(task: DownloadTask)
        fun onTaskFailed(task: DownloadTask, errorCode: Int, responseMessage: String)
        fun onTaskProgress(task: DownloadTask)
    }
}
