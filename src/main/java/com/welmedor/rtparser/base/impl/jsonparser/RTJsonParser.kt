/*
 * Wraps one Gson instance that decodes JSON objects into RTJsonNode trees or any other requested
 * type.
 */
package com.welmedor.rtparser.base.impl.jsonparser

import com.welmedor.rtparser.base.impl.jsonparser.adapter.RTJsonNodeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

class RTJsonParser {

    /**
     * Registering the adapter lets Gson build the sealed, abstract RTJsonNode, which it cannot
     * instantiate on its own.
     */
    @JvmField
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(RTJsonNode::class.java, RTJsonNodeAdapter())
        .create()

    inline fun <reified T> parse(json: JsonObject): T = gson.fromJson(json, T::class.java)

    fun parseRTJsonNode(json: JsonObject): RTJsonNode = gson.fromJson(json, RTJsonNode::class.java)
}
