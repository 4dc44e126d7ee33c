/*
 * Converts LoadBalanceState to and from a JSON object holding its endpoints, its balanced
 * endpoints and its unbalanced endpoints. Serializer passes all three values to the Gson context,
 * which picks the encoding for each nested type. Deserializer reads them back under the same
 * companion keys. It adds its own Random and logger, which are never written to the JSON.
 */
package com.meldalor.loadbalancer.commons.gsonadapters

import com.meldalor.loadbalancer.commons.data.BalancedEndpoints
import com.meldalor.loadbalancer.commons.data.LoadBalanceEndpoints
import com.meldalor.loadbalancer.commons.data.LoadBalanceState
import com.meldalor.loadbalancer.commons.data.UnbalancedEndpoints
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

internal class LoadBalanceStateGsonAdapter {

    internal class Serializer : JsonSerializer<LoadBalanceState> {

        override fun serialize(src: LoadBalanceState, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
            JsonObject().apply {
                add(PROP_ENDPOINTS, context.serialize(src.endpoints))
                add(PROP_BALANCED_ENDPOINTS_BY_SERVER_NAME, context.serialize(src.balancedEndpoints))
                add(PROP_UNBALANCED_ENDPOINTS_BY_SERVER_NAME, context.serialize(src.unbalancedEndpoints))
            }
    }

    /**
     * The Random and logger are held only to be passed into each LoadBalanceState this builds.
     */
    internal class Deserializer(
        val randomGenerator: Random,
        val logger: LoadBalanceLogger
    ) : JsonDeserializer<LoadBalanceState> {

        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext  ) =
            with(json.asJsonObject) {
                LoadBalanceState(
                    context.deserialize(get(PROP_ENDPOINTS), LoadBalanceEndpoints::class.java),
                    context.deserialize(get(PROP_BALANCED_ENDPOINTS_BY_SERVER_NAME), object  : TypeToken<List<BalancedEndpoints>>() {}.type),
                    context.deserialize(get(PROP_UNBALANCED_ENDPOINTS_BY_SERVER_NAME), object  : TypeToken<List<UnbalancedEndpoints>>() {}.type),
                    randomGenerator,
                    logger
                )
            }
    }

    companion object {

        private const val PROP_ENDPOINTS = "endpoints"
        private const val PROP_BALANCED_ENDPOINTS_BY_SERVER_NAME = "balancedEndpointsByServerName"
        private const val PROP_UNBALANCED_ENDPOINTS_BY_SERVER_NAME = "unbalancedEndpointsByServerName"
    }
}
