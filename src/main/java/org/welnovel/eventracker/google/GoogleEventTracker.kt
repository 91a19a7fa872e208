package org.welnovel.eventracker.google

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.welnovel.messenger.ApplicationLoader
import tracker.EventTracker
import tracker.EventType

class GoogleEventTracker : EventTracker {

    /**
     * Fetched on first use, so construction needs no context.
     */
    private val analyticsLazy = lazy {
        FirebaseAnalytics.getInstance(
            ApplicationLoader.applicationContext
        )
    }

    override fun track(event: EventType) {
        // Only REGISTERED is forwarded, as SIGN_UP with an empty bundle; other events are dropped.
        when (event) {
            EventType.REGISTERED -> getAnalytics().logEvent(
                FirebaseAnalytics.Event.SIGN_UP, Bundle()
            )
            else -> {}
        }
    }

    fun getAnalytics(): FirebaseAnalytics {
        return analyticsLazy.value
    }

}
