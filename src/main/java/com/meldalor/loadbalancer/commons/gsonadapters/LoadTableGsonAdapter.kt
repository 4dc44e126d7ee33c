/*
 * Converts LoadTable to and from a JSON object with one property: a map from string keys to lists
 * of items. Serializer hands that map to the Gson context. Deserializer decodes it back and
 * rebuilds the table through LoadTable.restore rather than a constructor.
 */
package com.meldalor.loadbalancer.commons.gsonadapters

import com.meldalor.loadbalancer.commons.data.LoadTable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal class LoadTableGsonAdapter {

    internal class Serializer : JsonSerializer<LoadTable> {

        override fun serialize(src: LoadTable, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
            JsonObject().apply {
                add(PROP_DATA_BY_COMMAND_GROUP, context.serialize(src.dataByCommandGroup))
            }
    }

    internal class Deserializer : JsonDeserializer<LoadTable> {

        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext  ) =
            LoadTable.restore(context.deserialize(json.asJsonObject.get(PROP_DATA_BY_COMMAND_GROUP), object : TypeToken<Map<String, List<LoadTable.Item>>>() {}.type))
    }

    companion object {

        private const val PROP_DATA_BY_COMMAND_GROUP = "dataByCommandGroup"
    }
}
