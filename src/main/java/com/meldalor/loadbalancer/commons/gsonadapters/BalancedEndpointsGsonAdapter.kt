/*
 * Converts BalancedEndpoints to and from a JSON object with three properties: the server name, the
 * path-to-service-name map and the load table. Serializer writes the name directly and hands the
 * nested values to the Gson context. Deserializer reads the same keys back and adds the Random and
 * logger it was built with, since the JSON carries neither. Both sides share the companion keys,
 * so renaming one changes the stored format.
 */
package com.meldalor.loadbalancer.commons.gsonadapters

import com.meldalor.loadbalancer.commons.data.BalancedEndpoints
import com.meldalor.loadbalancer.commons.data.LoadTable
import com.meldalor.loadbalancer.commons.logger.LoadBalanceLogger
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Random

internal class BalancedEndpointsGsonAdapter {

    internal class Serializer : JsonSerializer<BalancedEndpoints> {

        override fun serialize(src: BalancedEndpoints, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
            JsonObject().apply {
                addProperty(PROP_SERVER_NAME, src.serverName)
                add(PROP_SERVICE_NAME_BY_PATH, context.serialize(src.serviceNameByPath))
                add(PROP_LOAD_TABLE, context.serialize(src.loadTable))
            }
    }

    internal class Deserializer(
        val randomGenerator: Random,
        val logger: LoadBalanceLogger
    ) : JsonDeserializer<BalancedEndpoints> {

        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext  ) =
            with(json.asJsonObject) {
                // Arguments are positional and must follow the BalancedEndpoints constructor
                // order. An absent key makes get return null, and asString then throws rather than
                // using a default.
                BalancedEndpoints(
                    get(PROP_SERVER_NAME).asString,
                    context.deserialize(get(PROP_SERVICE_NAME_BY_PATH), object : TypeToken<Map<String, String>>() {}.type),
                    context.deserialize(get(PROP_LOAD_TABLE), LoadTable::class.java),
                    randomGenerator,
                    logger
                )
            }
    }

    companion object {

        private const val PROP_SERVER_NAME = "serverName"
        private const val PROP_SERVICE_NAME_BY_PATH = "serviceNameByPath"
        private const val PROP_LOAD_TABLE = "loadTable"
    }
}
