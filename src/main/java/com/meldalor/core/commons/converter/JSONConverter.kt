package com.meldalor.core.commons.converter

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * IJSONConverter over Gson; failures give null (or the default) instead of throwing.
 */
class JSONConverter : IJSONConverter {

    private val gson = Gson()

    override fun <T> deserialize(type: Type, json: String): T? =
        try {
            gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            null
        }

    override fun <T> deserialize(type: Type, json: String, defaultValue: T): T? =
        deserialize<T>(type, json) ?: defaultValue

    override fun serialize(any: Any?): String? = gson.toJson(any)

    override fun serialize(any: Any?, type: Type?): String? =
        if (type == null) gson.toJson(any) else gson.toJson(any, type)
}
