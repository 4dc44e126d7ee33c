/*
 * Offers Gson parsing helpers that turn null or blank input, or any exception thrown while
 * parsing, into a fallback: either a supplied default or null. serializeToMap round-trips an
 * object through JSON to get a plain key-value map.
 */
package com.solrerix.core.common.ext

import com.google.gson.Gson
import java.lang.reflect.Type

fun <T : Any> Gson.fromJsonOrDefault(json: String?, type: Type, default: T): T {
    if (json.isNullOrBlank()) return default
    return try {
        fromJson(json, type)
    } catch (e: Exception) {
        default
    }
}

/**
 * T::class.java drops type arguments, so generic targets such as List<Foo> need the Type overload
 * instead.
 */
inline fun <reified T : Any> Gson.fromJsonOrDefault(json: String?, default: T): T {
    if (json.isNullOrBlank()) return default
    return try {
        fromJson(json, T::class.java)
    } catch (e: Exception) {
        default
    }
}

fun <T> Gson.fromJsonOrNull(json: String?, type: Type): T? {
    if (json.isNullOrBlank()) return null
    return try {
        fromJson(json, type)
    } catch (e: Exception) {
        null
    }
}

/**
 * Like the overload above, this reads raw classes only, so nested generic element types are not
 * kept.
 */
inline fun <reified T : Any> Gson.fromJsonOrNull(json: String?): T? {
    if (json.isNullOrBlank()) return null
    return try {
        fromJson(json, T::class.java)
    } catch (e: Exception) {
        null
    }
}

/**
 * The object's fields as a map, the way Gson writes them (nulls kept only when serializeNulls, @Exclude fields left out).
 */
fun Any.serializeToMap(serializeNulls: Boolean = false): MutableMap<String, Any?> {
    val builder = com.google.gson.GsonBuilder().setExclusionStrategies(com.meldalor.meldalor.di.GsonExclusionStrategy())
    // Builds a fresh Gson on every call; serializeNulls only changes the toJson step, which makes
    // null fields show up as keys with null values.
    val gson = (if (serializeNulls) builder.serializeNulls() else builder).create()
    val type = object : com.google.gson.reflect.TypeToken<MutableMap<String, Any?>>() {}.type
    // Values come back as Gson's default Object types, so numbers turn into Double, e.g. an Int
    // field 3 becomes 3.0.
    return gson.fromJson(gson.toJson(this), type)
}
