/*
 * Allows retry for errors whose message contains Token while times is below 2; null messages never
 * retry.
 */
package org.welnovel.ui.knockknock

object TokenRetryPredicate : (Int, Throwable) -> Boolean {
    override fun invoke(times: Int, throwable: Throwable): Boolean {
        return throwable.message?.contains("Token") == true && times < 2
    }
}
