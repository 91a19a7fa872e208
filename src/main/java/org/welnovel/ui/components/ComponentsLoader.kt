package org.welnovel.ui.components

import android.app.Application
import android.view.LayoutInflater

/**
 * Loads the UI components ahead of the first page: the layout inflater of the application.
 */
object ComponentsLoader {
    private var application: Application? = null
    private var inflater: LayoutInflater? = null

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    @JvmStatic
    fun preload() {
        inflater = application?.let { LayoutInflater.from(it) }
    }
}
