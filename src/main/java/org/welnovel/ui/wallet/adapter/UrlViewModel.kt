/*
 * Wraps a url in an observable field that can be reset.
 */
package org.welnovel.ui.wallet.adapter

import androidx.databinding.ObservableField

class UrlViewModel(val url: String) {

    var observableUrl = ObservableField<String>(url)

    /**
     * Restores the observable to the constructor's url.
     */
    fun syncObservableUrl() {
        observableUrl.set(url)
    }
}
