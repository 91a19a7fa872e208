/*
 * Extracts the fid from a received media status and passes that string to the success callback.
 */
package org.welnovel.ui.knockknock

import solvavel.MediaProto

class FidCallback(private val onSuccess: (String) -> Unit)
    : (MediaProto.Status) -> Unit {
    override fun invoke(p1: MediaProto.Status) {
        handleFid(p1)
    }

    fun handleFid(j: MediaProto.Status) {
        val fid = j.fid
        onSuccess.invoke(fid)
    }
}
