package com.web.browser.utils.observable

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubscribableTest {

    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun subscribersAreToldOfChangesWhileResumedAndDroppedWhenTheLifecycleEnds() {
        val owner = Owner()
        val value = ObservableValue(1)
        val seen = ArrayList<Int>()
        value.subscribe(owner, true) { seen.add(it) }

        value.value = 2                       // not resumed yet: nobody told
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        value.value = 3
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        value.value = 4                       // paused: dropped
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        value.value = 5

        assertEquals(listOf(2, 3, 4), seen)   // replays on each resume, then the change
        assertTrue(value.observers.isEmpty())
    }

    @Test
    fun listGateAndNullableValueNotifyByTheirRules() {
        val list = ObservableList<String>()
        val sizes = ArrayList<Int>()
        list.addObserver({ sizes.add(it.size) }, false)
        list.add("a"); list.add("b"); list.add("c")
        list.swapElements(0, 2)
        list.replaceContents(listOf("x"))
        assertEquals(listOf(1, 2, 3, 3, 1), sizes)

        val gate = GatedNotifier()
        var calls = 0
        gate.addObserver({ calls++ })
        gate.notifyObservers()
        assertEquals(0, calls)
        gate.enable()
        assertEquals(1, calls)

        val nullable = NullableObservableValue<String>()
        val got = ArrayList<String>()
        nullable.addObserver({ got.add(it) })
        nullable.value = null
        nullable.setValueSilently("quiet")
        nullable.value = "loud"
        assertEquals(listOf("loud"), got)
    }
}
