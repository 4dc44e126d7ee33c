/*
 * Converts UnbalancedEndpoints to and from a JSON object holding a server name and a set of URLs.
 * Serializer writes the name directly and sends the URLs through the Gson context. Deserializer
 * reads both back and adds the Random it was given, which the JSON does not carry.
 */
package com.meldalor.loadbalancer.commons.gsonadapters

import com.meldalor.loadbalancer.commons.data.UnbalancedEndpoints
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Random

internal class UnbalancedEndpointsGsonAdapter {

    internal class Serializer : JsonSerializer<UnbalancedEndpoints> {

        override fun serialize(src: UnbalancedEndpoints, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
            JsonObject().apply {
                addProperty(PROP_SERVER_NAME, src.serverName)
                add(PROP_URLS, context.serialize(src.urls))
            }
    }

    /**
     * The Random is kept only to be passed into each UnbalancedEndpoints this builds.
     */
    internal class Deserializer(
        val randomGenerator: Random
    ) : JsonDeserializer<UnbalancedEndpoints> {

        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext  ) =
            with(json.asJsonObject) {
                UnbalancedEndpoints(
                    get(PROP_SERVER_NAME).asString,
                    context.deserialize(get(PROP_URLS), object : TypeToken<Set<String>>() {}.type),
                    randomGenerator
                )
            }
    }

    companion object {

        private const val PROP_SERVER_NAME = "serverName"
        private const val PROP_URLS = "urls"
    }
}
