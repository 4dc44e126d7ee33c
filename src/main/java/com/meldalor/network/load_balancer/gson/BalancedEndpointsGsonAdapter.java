/*
 * Converts BalancedEndpoints to and from a JSON object with three properties: the server name, the
 * path-to-service-name map and the load table. The last two pass through the Gson context, so any
 * adapter registered for LoadTable handles the table. The Random and logger are not written to
 * JSON. The Deserializer receives them once at construction and gives them to every
 * BalancedEndpoints it rebuilds, so all restored objects share the caller's instances.
 */
package com.meldalor.network.load_balancer.gson;

import com.meldalor.network.load_balancer.BalancedEndpoints;
import com.meldalor.network.load_balancer.LoadBalanceLogger;
import com.meldalor.network.load_balancer.LoadTable;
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

    /**
     * These strings are the JSON keys, so renaming one breaks reading JSON saved under the old
     * name.
     */
    private static final String PROP_SERVER_NAME = "serverName";
    private static final String PROP_SERVICE_NAME_BY_PATH = "serviceNameByPath";
    private static final String PROP_LOAD_TABLE = "loadTable";

    static class Serializer implements JsonSerializer<BalancedEndpoints> {

        @Override
        public JsonElement serialize(BalancedEndpoints src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject result = new JsonObject();
            result.addProperty(PROP_SERVER_NAME, src.getServerName());
            result.add(PROP_SERVICE_NAME_BY_PATH, context.serialize(src.getServiceNameByPath()));
            result.add(PROP_LOAD_TABLE, context.serialize(src.getLoadTable()));
            return result;
        }
    }

    static class Deserializer implements JsonDeserializer<BalancedEndpoints> {

        private final Random randomGenerator;

        private final LoadBalanceLogger logger;

        Deserializer(Random randomGenerator, LoadBalanceLogger logger) {
            this.randomGenerator = randomGenerator;
            this.logger = logger;
        }

        @Override
        public BalancedEndpoints deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // getAsJsonObject throws IllegalStateException when the element is not an object. If
            // serverName is missing, get returns null and getAsString then throws.
            JsonObject jsonObject = json.getAsJsonObject();
            // The TypeToken keeps the generic Map<String, String> type, which Map.class would lose
            // to erasure. A missing key gives a null map.
            Map<String, String> serviceNameByPath = context.deserialize(jsonObject.get(PROP_SERVICE_NAME_BY_PATH), new TypeToken<Map<String, String>>(){}.getType());
            // Decoding as LoadTable.class sends the table through LoadTableGsonAdapter when that
            // adapter is registered on the same Gson, as LoadBalanceStateKeeper does.
            LoadTable loadTable = context.deserialize(jsonObject.get(PROP_LOAD_TABLE), LoadTable.class);
            return new BalancedEndpoints(jsonObject.get(PROP_SERVER_NAME).getAsString(),
                    serviceNameByPath,
                    loadTable,
                    randomGenerator,
                    logger);
        }
    }
}
