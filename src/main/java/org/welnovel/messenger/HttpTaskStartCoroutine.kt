/*
 * Resolves a download source for the task, then downloads the given range from it.
 */
package org.welnovel.messenger

import kotlinx.coroutines.CoroutineScope

// Body of the coroutine launched by HttpTask.start.
class HttpTaskStartCoroutine constructor(private val task: HttpLoadOperation.HttpTask, private val force: Boolean, private val range: HttpRanges.Range) {
    /**
     * The source lookup finishes before the download starts, since both calls run in order.
     */
    suspend operator fun invoke(scope: CoroutineScope){
        val source = task.getDownloadUrl(force)
        task.download(source,range)
    }
}
