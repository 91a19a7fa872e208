/*
 * Holds an optional value and passes it to observers only when it is non-null; setValueSilently
 * stores without notifying, so observers see that value later through replay or the next notifying
 * assignment.
 */
package com.web.browser.utils.observable

class NullableObservableValue<T> : Subscribable<(T) -> Unit> {
    
    override val observers: ArrayList<(T) -> Unit> = ArrayList()
    
    override fun notifyObservers() {
        // A null value means no observer is called.
        val value = currentValue ?: return
        for (i in observers.size - 1 downTo 0) {
            observers[i].invoke(value)
        }
    }
    
    override fun notifyObserver(observer: (T) -> Unit) {
        val value = currentValue ?: return
        observer.invoke(value)
    }
    
    fun setValueSilently(value: T?) {
        currentValue = value
    }
    
    private var currentValue: T? = null
    
    var value: T?
        get() = currentValue
        set(value) {
            currentValue = value
            notifyObservers()
        }
}
