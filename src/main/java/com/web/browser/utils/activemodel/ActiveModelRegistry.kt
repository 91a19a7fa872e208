package com.web.browser.utils.activemodel

import kotlin.reflect.KClass

/**
 * One instance of each model class while it has owners: get adds an owner (making the model on the
 * first), release removes one and closes the model after the last.
 */
object ActiveModelRegistry {
    private val models = HashMap<KClass<*>, ActiveModel>()
    private val owners = HashMap<ActiveModel, MutableSet<Any>>()

    @Synchronized
    fun <T : ActiveModel> get(type: KClass<T>, owner: Any): T {
        @Suppress("UNCHECKED_CAST")
        val model = models.getOrPut(type) { type.java.getDeclaredConstructor().newInstance() } as T
        owners.getOrPut(model) { HashSet() }.add(owner)
        return model
    }

    @Synchronized
    fun release(model: ActiveModel, owner: Any) {
        val modelOwners = owners[model] ?: return
        modelOwners.remove(owner)
        if (modelOwners.isEmpty()) {
            owners.remove(model)
            models.values.remove(model)
            model.onClose()
        }
    }
}
