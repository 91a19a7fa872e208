package tracker

/**
 * An analytics service that receives the app's milestones.
 */
interface EventTracker {
    fun track(event: EventType)
}
