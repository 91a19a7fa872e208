package org.welnovel.CollectMessage

import android.view.MotionEvent
import android.view.View
import org.welnovel.messenger.TouchPoint

/**
 * Holds one gesture at a time, because each DOWN clears the earlier points.
 */
class TouchTracker : View.OnTouchListener {

    private var touchEvents = mutableListOf<TouchPoint>()
    private var touching: Boolean = false

    /**
     * A null event is stored with -1 for position, pressure and size, and 0 for the device id.
     */
    private fun recordEvent(action: String, event: MotionEvent?) {
        touchEvents.add(
            TouchPoint(
                action,
                event?.x ?: -1f,
                event?.y ?: -1f,
                event?.rawX ?: -1f,
                event?.rawY ?: -1f,
                event?.pressure ?: -1f,
                event?.deviceId ?: 0,
                event?.size ?: -1f
            )
        )
    }

    /**
     * Returns the live list, not a copy, so the next DOWN empties it.
     */
    fun getTouchEvents() = touchEvents

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {

            MotionEvent.ACTION_UP -> {
                // MOVE and UP count only after a DOWN, so an UP with no DOWN records nothing.
                if (touching) {
                    recordEvent(actionUp, event)
                }
                touching = false
            }

            MotionEvent.ACTION_MOVE -> if (touching) {
                recordEvent(actionMove, event)
            }

            MotionEvent.ACTION_DOWN -> {
                touchEvents.clear()
                recordEvent(actionDown, event)
                touching = true
            }
        }

        // False leaves the event unconsumed, so the view still handles it.
        return false
    }


    private val actionDown = "DOWN"
    private val actionMove = "MOVE"
    private val actionUp = "UP"

}
