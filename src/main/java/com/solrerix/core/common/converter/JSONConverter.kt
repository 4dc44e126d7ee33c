package com.solrerix.core.common.converter

import com.google.gson.Gson
import java.lang.reflect.Type
import javax.inject.Inject

/**
 * IJSONConverter over Gson.
 */
class JSONConverter @Inject constructor() : IJSONConverter {

    private val gson = Gson()

    override fun <T> deserialize(type: Type, json: String): T = gson.fromJson(json, type)

    /**
     * Unparseable or null-yielding json gives defaultValue.
     */
    override fun <T> deserialize(type: Type, json: String, defaultValue: T): T =
        try {
            gson.fromJson<T>(json, type) ?: defaultValue
        } catch (e: Exception) {
            defaultValue
        }

    override fun <T> serialize(any: T): String = gson.toJson(any)

    override fun serialize(any: Any, type: Type): String = gson.toJson(any, type)
}
