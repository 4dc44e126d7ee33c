/*
 * Writes a LoadBalanceState as a JSON object holding its endpoints, its balanced endpoints and its
 * unbalanced endpoints. Each part is serialized through the Gson context, so the adapters
 * registered for the nested types handle them. Reading reverses this: the first part becomes a
 * LoadBalanceEndpoints and the other two become lists. The Deserializer then adds its own Random
 * and logger to build the LoadBalanceState. Neither of those two objects is stored in the JSON.
 */
package com.meldalor.network.load_balancer.gson;

import com.meldalor.network.load_balancer.BalancedEndpoints;
import com.meldalor.network.load_balancer.LoadBalanceEndpoints;
import com.meldalor.network.load_balancer.LoadBalanceLogger;
import com.meldalor.network.load_balancer.LoadBalanceState;
import com.meldalor.network.load_balancer.UnbalancedEndpoints;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Random;

class LoadBalanceStateGsonAdapter {

    /**
     * These strings are the JSON keys shared by the Serializer and Deserializer. Renaming one
     * makes state saved under the old key read back as null for that part.
     */
    private static final String PROP_ENDPOINTS = "endpoints";
    private static final String PROP_BALANCED_ENDPOINTS_BY_SERVER_NAME = "balancedEndpointsByServerName";
    private static final String PROP_UNBALANCED_ENDPOINTS_BY_SERVER_NAME = "unbalancedEndpointsByServerName";

    static class Serializer implements JsonSerializer<LoadBalanceState> {

        @Override
        public JsonElement serialize(LoadBalanceState src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject result = new JsonObject();
            result.add(PROP_ENDPOINTS, context.serialize(src.getEndpoints()));
            result.add(PROP_BALANCED_ENDPOINTS_BY_SERVER_NAME, context.serialize(src.getBalancedEndpoints()));
            result.add(PROP_UNBALANCED_ENDPOINTS_BY_SERVER_NAME, context.serialize(src.getUnbalancedEndpoints()));
            return result;
        }
    }

    static class Deserializer implements JsonDeserializer<LoadBalanceState> {

        private final Random randomGenerator;

        private final LoadBalanceLogger logger;

        Deserializer(Random randomGenerator, LoadBalanceLogger logger) {
            this.randomGenerator = randomGenerator;
            this.logger = logger;
        }

        @Override
        public LoadBalanceState deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A missing key makes jsonObject.get return null, and context.deserialize turns that
            // into a null part rather than an error.
            JsonObject jsonObject = json.getAsJsonObject();
            // LoadBalanceStateKeeper's Gson registers no adapter for LoadBalanceEndpoints, so
            // there it is read by Gson's reflective field mapping.
            LoadBalanceEndpoints endpoints = context.deserialize(jsonObject.get(PROP_ENDPOINTS), LoadBalanceEndpoints.class);
            // Because the element type is BalancedEndpoints, each list entry goes through
            // BalancedEndpointsGsonAdapter.Deserializer on the keeper's Gson. That is how every
            // entry also gets the Random and logger.
            List<BalancedEndpoints> balancedEndpoints = context.deserialize(jsonObject.get(PROP_BALANCED_ENDPOINTS_BY_SERVER_NAME), new TypeToken<List<BalancedEndpoints>>(){}.getType());
            List<UnbalancedEndpoints> unbalancedEndpoints = context.deserialize(jsonObject.get(PROP_UNBALANCED_ENDPOINTS_BY_SERVER_NAME), new TypeToken<List<UnbalancedEndpoints>>(){}.getType());
            return new LoadBalanceState(endpoints, balancedEndpoints, unbalancedEndpoints, randomGenerator, logger);
        }
    }
}
