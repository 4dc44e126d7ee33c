/*
 * Declares conversion between JSON strings and objects of a reflected Type, with optional default
 * values.
 */
package com.meldalor.core.commons.converter

import java.lang.reflect.Type

interface IJSONConverter {

    fun <T> deserialize(type: Type, json: String): T?

    fun <T> deserialize(type: Type, json: String, defaultValue: T): T?

    fun serialize(any: Any?): String?

    fun serialize(any: Any?, type: Type?): String?

}
