/*
 * Defines an observer registry that implementations back with an ArrayList and a per-observer
 * notify callback. The lifecycle subscribe overloads keep an observer registered only while the
 * lifecycle is RESUMED, and addObserver can replay the current state to a newly added observer.
 */
package com.web.browser.utils.observable

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

interface Subscribable<O> {
    val observers: java.util.ArrayList<O>
    
    fun notifyObservers() {
        observers.forEach { observer ->
            notifyObserver(observer)
        }
    }

    fun subscribe(lifecycleOwner: LifecycleOwner, observer: O) {
        subscribe(lifecycleOwner.lifecycle, true, observer)
    }
    
    fun subscribe(
            lifecycle: Lifecycle,
            observer: O
    ) {
        subscribe(lifecycle, true, observer)
    }

    //It is to subscribe Subscribable to lifecycle such that it only receives updates while the lifecycle is RESUMED
    //Receiving the update when the lifecycle resumes is made optional via param replay.
    fun subscribe(
            lifecycle: Lifecycle,
            replay: Boolean = true,
            observer: O
    ) {
        // The lifecycle replays missed events on registration, so an already resumed lifecycle
        // adds the observer at once; repeated RESUMED events are absorbed by the duplicate check
        // in addObserver.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(
                    source: LifecycleOwner,
                    event: Lifecycle.Event
            ) {
                when (source.lifecycle.currentState) {
                    Lifecycle.State.RESUMED -> {
                        addObserver(observer, replay)
                    }
                    // Pausing drops to STARTED, so the observer is removed and, with replay set,
                    // receives the current state again on the next resume.
                    Lifecycle.State.STARTED -> {
                        removeObserver(observer)
                    }
                    Lifecycle.State.INITIALIZED,
                    Lifecycle.State.CREATED -> {
                        removeObserver(observer)
                    }
                    Lifecycle.State.DESTROYED -> {
                        // Unregisters this handler so the lifecycle keeps no reference to it after
                        // destruction.
                        lifecycle.removeObserver(this)
                        removeObserver(observer)
                    }
                }
            }
        })
    }
    
    fun subscribe(
            lifecycleOwner: LifecycleOwner,
            replay: Boolean = true,
            observer: O) {
        subscribe(lifecycleOwner.lifecycle, replay, observer)
    }
    
    fun addObserver(observer: O, replay: Boolean = true) {
        if(!observers.contains(observer)) {
            observers.add(observer)
            if (replay) {
                notifyObserver(observer)
            }
        }
    }
    
    fun removeObserver(observer: O) {
        observers.remove(observer)
    }
    
    fun notifyObserver(observer: O)
}
