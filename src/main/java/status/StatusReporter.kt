package status

import org.welnovel.eventracker.google.GoogleEventTracker
import tracker.EventTracker
import tracker.EventType

/**
 * Hands each status the app reaches to every event tracker of the app.
 */
object StatusReporter {

    private val trackers: List<EventTracker> = listOf(GoogleEventTracker())

    @JvmStatic
    fun report(status: EventType) {
        trackers.forEach { it.track(status) }
    }
}
