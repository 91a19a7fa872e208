/*
 * Reads the share-to-moments boolean extra; a null intent or a missing extra yields false.
 */
package app.plugin

import android.content.Intent

class ShareToMomentsChecker {
    companion object {
        fun isShareToMoments(hostIntent: Intent?): Boolean =
            hostIntent?.getBooleanExtra("is_share_to_moments_key", false) == true
    }
}
