/*
 * Converts the whole LoadBalanceState to and from a JSON object with three properties. The
 * serializer hands each getter's value to the context. The deserializer reads endpoints as
 * LoadBalanceEndpoints and reads the other two properties as JSON arrays of BalancedEndpoints and
 * UnbalancedEndpoints. Each array element goes through the element adapter registered on the same
 * Gson, which rebuilds it. The Random and logger reach nested objects through those adapters and
 * are also passed straight to the LoadBalanceState constructor.
 */
package com.meldalor.sdk.load_balancer.gson;

import com.meldalor.sdk.load_balancer.BalancedEndpoints;
import com.meldalor.sdk.load_balancer.LoadBalanceEndpoints;
import com.meldalor.sdk.load_balancer.LoadBalanceLogger;
import com.meldalor.sdk.load_balancer.LoadBalanceState;
import com.meldalor.sdk.load_balancer.UnbalancedEndpoints;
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

    private static final String PROP_ENDPOINTS = "endpoints";

    /**
     * The key must match between serializer and deserializer; the deserializer expects a JSON
     * array under it, whatever its name suggests.
     */
    private static final String PROP_BALANCED_ENDPOINTS_BY_SERVER_NAME = "balancedEndpointsByServerName";

    private static final String PROP_UNBALANCED_ENDPOINTS_BY_SERVER_NAME = "unbalancedEndpointsByServerName";

    static class Serializer implements JsonSerializer<LoadBalanceState> {

        @Override
        public JsonElement serialize(LoadBalanceState src, Type type, JsonSerializationContext context) {
            JsonObject jsonObject = new JsonObject();
            // In the keeper's Gson no adapter is registered for LoadBalanceEndpoints, so Gson
            // handles it by its own reflection-based rules in both directions.
            jsonObject.add(PROP_ENDPOINTS, context.serialize(src.getEndpoints()));
            jsonObject.add(PROP_BALANCED_ENDPOINTS_BY_SERVER_NAME, context.serialize(src.getBalancedEndpoints()));
            jsonObject.add(PROP_UNBALANCED_ENDPOINTS_BY_SERVER_NAME, context.serialize(src.getUnbalancedEndpoints()));
            return jsonObject;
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
            JsonObject jsonObject = json.getAsJsonObject();
            return new LoadBalanceState(
                    context.<LoadBalanceEndpoints>deserialize(jsonObject.get(PROP_ENDPOINTS), LoadBalanceEndpoints.class),
                    context.<List<BalancedEndpoints>>deserialize(jsonObject.get(PROP_BALANCED_ENDPOINTS_BY_SERVER_NAME), new TypeToken<List<BalancedEndpoints>>() {}.getType()),
                    context.<List<UnbalancedEndpoints>>deserialize(jsonObject.get(PROP_UNBALANCED_ENDPOINTS_BY_SERVER_NAME), new TypeToken<List<UnbalancedEndpoints>>() {}.getType()),
                    randomGenerator,
                    logger
            );
        }
    }
}
