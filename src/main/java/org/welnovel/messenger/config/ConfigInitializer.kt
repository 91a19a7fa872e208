package org.welnovel.messenger.config

/**
 * Run once by GlobalConfig when it opens its preferences. The settings read their defaults in
 * their getters, so there is nothing to seed here yet.
 */
object ConfigInitializer {

    fun initialize() {
    }
}
