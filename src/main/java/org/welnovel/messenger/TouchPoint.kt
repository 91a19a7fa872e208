package org.welnovel.messenger

/** One point of a touch gesture (DOWN, MOVE or UP) as the screen reported it. */
data class TouchPoint(
    val action: String,
    val x: Float,
    val y: Float,
    val rawX: Float,
    val rawY: Float,
    val pressure: Float,
    val deviceId: Int,
    val size: Float
)
