package org.welnovel.ui.Stories.chatlayout.mapsprovider.googlemaps

import android.content.Context
import maps.MapsInitializer

/**
 * Prepares Google Maps once, with the application context.
 */
class GoogleMapsInitializer : MapsInitializer {
    var context: Context? = null
        private set

    override fun init(context: Context) {
        this.context = context.applicationContext
    }
}
