/*
 * Converts one LoadTable.Item to and from a flat JSON object of url, ping, state, rating, server
 * name and exclusion flag. Serializer writes the scalars directly and passes only the state to the
 * Gson context. Deserializer builds the item from four constructor values, then sets rating and
 * the exclusion flag afterwards, because the constructor does not take them.
 */
package com.meldalor.loadbalancer.commons.gsonadapters

import com.meldalor.loadbalancer.commons.data.CommandGroupState
import com.meldalor.loadbalancer.commons.data.LoadTable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class LoadTableItemGsonAdapter {

    internal class Serializer : JsonSerializer<LoadTable.Item> {

        override fun serialize(src: LoadTable.Item, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
            JsonObject().apply {
                addProperty(PROP_URL, src.url)
                addProperty(PROP_PING, src.ping)
                add(PROP_STATE, context.serialize(src.state))
                addProperty(PROP_RATING, src.rating)
                addProperty(PROP_SERVER_NAME, src.serverName)
                addProperty(PROP_IS_EXLCUDED, src.isExcluded)
            }
    }

    internal class Deserializer : JsonDeserializer<LoadTable.Item> {

        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext  ) =
            with(json.asJsonObject) {
                // Constructor arguments run in server name, url, ping, state order, which differs
                // from the write order. Values are looked up by key, so their order in the JSON
                // does not matter.
                LoadTable.Item(
                    get(PROP_SERVER_NAME).asString,
                    get(PROP_URL).asString,
                    get(PROP_PING).asLong,
                    context.deserialize(get(PROP_STATE), CommandGroupState::class.java)
                ).apply {
                    // Ping is read as a Long and rating as a Float. A missing rating or isExcluded
                    // key throws here instead of being skipped.
                    rating = get(PROP_RATING).asFloat
                    isExcluded = get(PROP_IS_EXLCUDED).asBoolean
                }
            }
    }

    companion object {

        private const val PROP_URL = "url"
        private const val PROP_PING = "ping"
        private const val PROP_STATE = "state"
        private const val PROP_RATING = "rating"
        private const val PROP_SERVER_NAME = "serverName"
        private const val PROP_IS_EXLCUDED = "isExcluded"
    }
}
