package tracker

/**
 * The user's milestones that the event trackers report.
 */
enum class EventType {
    REGISTERED
}
