/*
 * An ArrayList whose mutating methods call the base implementation and then hand the whole list to
 * every observer, so observers read the current contents rather than a description of the change.
 * Bulk operations notify once per call, and the mutators notify whether or not anything was
 * changed.
 */
package com.web.browser.utils.observable

import androidx.annotation.RequiresApi
import java.util.function.Predicate
import java.util.function.UnaryOperator

class ObservableList<T> : ArrayList<T>(), Subscribable<(ObservableList<T>) -> Unit> {
    
    override val observers: ArrayList<(ObservableList<T>) -> Unit> = ArrayList()
    
    override fun notifyObservers() {
        observers.forEach { listener ->
            listener(this)
        }
    }
    
    override fun notifyObserver(observer: (ObservableList<T>) -> Unit) {
        observer(this)
    }
    
    private fun notifyChanged() {
        notifyObservers()
    }
    
    override val size: Int
        get() = super.size
    
    override fun add(element: T): Boolean {
        return super.add(element).also {
            notifyChanged()
        }
    }
    
    /**
     * Notifies even when the element was absent and false is returned.
     */
    override fun remove(element: T): Boolean {
        return super.remove(element).also {
            notifyChanged()
        }
    }
    
    override fun removeAt(index: Int): T {
        return super.removeAt(index).also {
            notifyChanged()
        }
    }
    
    override fun addAll(elements: Collection<T>) : Boolean {
        return super.addAll(elements).also {
            notifyChanged()
        }
    }
    
    /**
     * Uses super.clear so the clear and refill produce one notification instead of two; an empty
     * collection leaves the list empty and still notifies.
     */
    fun replaceContents(elements: Collection<T>) : Boolean {
        super.clear()
        return super.addAll(elements).also {
            notifyChanged()
        }
    }
    
    override fun addAll(index: Int, elements: Collection<T>) : Boolean {
        return super.addAll(index, elements).also {
            notifyChanged()
        }
    }
    
    override fun removeAll(elements: Collection<T>): Boolean {
        return super.removeAll(elements).also {
            notifyChanged()
        }
    }
    
    /**
     * Requires API level 24, where this method is available on Android.
     */
    @RequiresApi(24)
    override fun removeIf(filter: Predicate<in T>): Boolean {
        return super.removeIf(filter).also {
            notifyChanged()
        }
    }
    
    @RequiresApi(24)
    override fun replaceAll(operator: UnaryOperator<T>) {
        super.replaceAll(operator)
        notifyChanged()
    }
    
    override fun retainAll(elements: Collection<T>): Boolean {
        return super.retainAll(elements).also {
            notifyChanged()
        }
    }
    
    override fun removeRange(fromIndex: Int, toIndex: Int) {
        super.removeRange(fromIndex, toIndex)
        notifyChanged()
    }
    
    override fun add(index: Int, element: T) {
        return super.add(index, element).also {
            notifyChanged()
        }
    }
    
    override fun set(index: Int, element: T): T {
        return super.set(index, element).also {
            notifyChanged()
        }
    }
    
    fun swapElements(index: Int, otherIndex: Int) {
        // Uses super.set so the swap triggers one notification; set returns the old element at
        // otherIndex, which is then written at index. For [a, b], swapElements(0, 1) reads a,
        // writes a at 1 and gets b back, then writes b at 0, giving [b, a].
        val localIndex = get(index)
        super.set(index, super.set(otherIndex, localIndex))
        notifyChanged()
    }
    
    override fun clear() {
        return super.clear().also {
            notifyChanged()
        }
    }
    
}
