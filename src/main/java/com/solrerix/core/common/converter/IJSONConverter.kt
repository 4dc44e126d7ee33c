/*
 * Converts between JSON text and objects, taking an explicit reflection Type to carry generic
 * information.
 */
package com.solrerix.core.common.converter

import java.lang.reflect.Type

interface IJSONConverter {

    fun <T> deserialize(type: Type, json: String): T
    /**
     * Overload that takes a caller-supplied fallback value.
     */
    fun <T> deserialize(type: Type, json: String, defaultValue: T): T
    fun <T> serialize(any: T): String
    fun serialize(any: Any, type: Type): String
}
