package com.jalvivo.mh.webapp_extensions.fragments

import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * Reads JSON texts into model classes; a text that is not such JSON reads as null.
 */
object JsonParser {

    private val gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? {
        return try {
            gson.fromJson(json, type)
        } catch (e: JsonParseException) {
            null
        }
    }
}
