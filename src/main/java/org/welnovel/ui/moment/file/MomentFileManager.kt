/*
 * Exposes one lazily built MomentFileManager through the companion's instance property.
 */
package org.welnovel.ui.moment.file

import srv.upload.UploadMessages.ErrorInfo

class MomentFileManager {
    companion object MomentFileManagerCompanion {
        /**
         * SYNCHRONIZED mode means concurrent first reads of instance still construct only one
         * manager.
         */
        private val lazyInstance : Lazy<MomentFileManager> = lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED, initializer = { MomentFileManager() })
        val instance : MomentFileManager get() =  lazyInstance.value
    }

    fun upload(fileName: String, res: Iterator<ErrorInfo>) {
    }
}
