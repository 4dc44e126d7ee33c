/*
 * Converts BalancedEndpoints to and from a JSON object with three properties: the server name, the
 * path-to-service-name map and the load table. The serializer reads the getters and hands the map
 * and table to the context, so nested types go through whatever adapters the same Gson has
 * registered. The deserializer reads the same three keys back and rebuilds the object through its
 * constructor. It also passes in the Random and logger it was created with, since neither is
 * written to JSON.
 */
package com.meldalor.sdk.load_balancer.gson;

import com.meldalor.sdk.load_balancer.BalancedEndpoints;
import com.meldalor.sdk.load_balancer.LoadBalanceLogger;
import com.meldalor.sdk.load_balancer.LoadTable;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Random;

class BalancedEndpointsGsonAdapter {

    private static final String PROP_SERVER_NAME = "serverName";

    private static final String PROP_SERVICE_NAME_BY_PATH = "serviceNameByPath";

    private static final String PROP_LOAD_TABLE = "loadTable";

    static class Serializer implements JsonSerializer<BalancedEndpoints> {

        @Override
        public JsonElement serialize(BalancedEndpoints src, Type type, JsonSerializationContext context) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(PROP_SERVER_NAME, src.getServerName());
            jsonObject.add(PROP_SERVICE_NAME_BY_PATH, context.serialize(src.getServiceNameByPath()));
            jsonObject.add(PROP_LOAD_TABLE, context.serialize(src.getLoadTable()));
            return jsonObject;
        }
    }

    static class Deserializer implements JsonDeserializer<BalancedEndpoints> {

        /**
         * Not stored in JSON; every deserialized BalancedEndpoints receives this same instance,
         * together with the logger below.
         */
        private final Random randomGenerator;

        private final LoadBalanceLogger logger;

        Deserializer(Random randomGenerator, LoadBalanceLogger logger) {
            this.randomGenerator = randomGenerator;
            this.logger = logger;
        }

        @Override
        public BalancedEndpoints deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // getAsJsonObject throws if the element is not a JSON object, for example an array or
            // a primitive.
            JsonObject jsonObject = json.getAsJsonObject();
            // All three keys are required: a missing serverName makes get return null, and
            // getAsString then throws a NullPointerException. The anonymous TypeToken subclass
            // keeps the full Map<String, String> type, so map values are read as strings.
            return new BalancedEndpoints(
                    jsonObject.get(PROP_SERVER_NAME).getAsString(),
                    context.<Map<String, String>>deserialize(jsonObject.get(PROP_SERVICE_NAME_BY_PATH), new TypeToken<Map<String, String>>() {}.getType()),
                    context.<LoadTable>deserialize(jsonObject.get(PROP_LOAD_TABLE), LoadTable.class),
                    randomGenerator,
                    logger
            );
        }
    }
}
