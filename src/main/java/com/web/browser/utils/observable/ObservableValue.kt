/*
 * Holds a value that notifies observers on every assignment, even of an equal value, and can back
 * a Kotlin property through by delegation.
 */
package com.web.browser.utils.observable

import kotlin.reflect.KProperty

open class ObservableValue<T>(initialValue: T) : Subscribable<(T) -> Unit> {
    override val observers = ArrayList<(T) -> Unit>()
    
    override fun notifyObservers() {
        // Runs newest-first, so an observer may remove itself during notification without others
        // being skipped.
        for (i in observers.size - 1 downTo 0) {
            observers[i].invoke(value)
        }
    }
    
    override fun notifyObserver(observer: (T) -> Unit) {
        observer.invoke(value)
    }
    
    open var value: T = initialValue
        set(value) {
            field = value
            notifyObservers()
        }
    
    inline operator fun getValue(
        thisRef: Any, prop: KProperty<*>
    ): T = value
    
    inline operator fun setValue(
        thisRef: Any, prop: KProperty<*>, value: T
    ) {
        this.value = value
    }
}
