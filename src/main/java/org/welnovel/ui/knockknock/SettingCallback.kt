/*
 * Forwards each loaded knock setting response unchanged to the success callback, going through
 * onSettingLoaded first.
 */
package org.welnovel.ui.knockknock

import solrinex.KnockSettingProto

class SettingCallback(private val onSuccess: (KnockSettingProto.KnockResponse) -> Unit)
    : (KnockSettingProto.KnockResponse) -> Unit {
    override fun invoke(p1: KnockSettingProto.KnockResponse) {
        onSettingLoaded(p1)
    }

    fun onSettingLoaded(f: KnockSettingProto.KnockResponse) {
        onSuccess.invoke(f)
    }
}
