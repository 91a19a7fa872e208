/*
 * Holds argument-less callbacks that fire only while the enabled flag is set; enable() turns the
 * flag on and immediately fires every registered callback once.
 */
package com.web.browser.utils.observable

// Observers are only notified once the notifier has been enabled.
class GatedNotifier : Subscribable<() -> Unit> {
    
    private var enabled = false
    var isEnabled
        get() = enabled
        set(value) {
            enabled = value
        }
    
    override val observers: ArrayList<() -> Unit> = ArrayList()
    
    override fun notifyObservers() {
        if (!isEnabled) {
            return
        }
        // Walks backwards so a callback that removes itself does not shift entries not yet
        // visited.
        for (i in observers.size - 1 downTo 0) {
            observers[i].invoke()
        }
    }
    
    override fun notifyObserver(observer: () -> Unit) {
        if (!isEnabled) {
            return
        }
        observer.invoke()
    }
    
    fun enable() {
        isEnabled = true
        notifyObservers()
    }
    
}
