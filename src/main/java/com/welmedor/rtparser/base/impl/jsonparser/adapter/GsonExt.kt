/*
 * Null-returning Gson helpers: they look up a member or read a string or boolean primitive, giving
 * null instead of throwing when absent or mistyped.
 */
package com.welmedor.rtparser.base.impl.jsonparser.adapter

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * A member present with a JSON null value yields JsonNull, not null.
 */
fun JsonObject.getOrNull(memberName: String): JsonElement? =
    if (has(memberName)) get(memberName) else null

fun JsonElement.isString() =
    isJsonPrimitive && asJsonPrimitive.isString

fun JsonElement.isBoolean() =
    isJsonPrimitive && asJsonPrimitive.isBoolean

fun JsonElement.asOptionalString(): String? =
    if (isString()) asJsonPrimitive.asString else null

fun JsonElement.asOptionalBoolean(): Boolean? =
    if (isBoolean()) asJsonPrimitive.asBoolean else null
