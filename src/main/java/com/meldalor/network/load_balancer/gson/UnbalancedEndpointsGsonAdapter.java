/*
 * Converts UnbalancedEndpoints to and from a JSON object holding the server name and its URL
 * collection. The Deserializer reads the URLs as a Set of strings and builds the object with the
 * Random it was given at construction. That Random is never written to JSON. This adapter takes no
 * logger, unlike the balanced one.
 */
package com.meldalor.network.load_balancer.gson;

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
import java.util.Random;
import java.util.Set;

class UnbalancedEndpointsGsonAdapter {
    
    /**
     * JSON keys shared by the Serializer and Deserializer; renaming one breaks reading data saved
     * earlier.
     */
    private static final String PROP_SERVER_NAME = "serverName";
    private static final String PROP_URLS = "urls";

    static class Serializer implements JsonSerializer<UnbalancedEndpoints> {

        @Override
        public JsonElement serialize(UnbalancedEndpoints src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject result = new JsonObject();
            result.addProperty(PROP_SERVER_NAME, src.getServerName());
            result.add(PROP_URLS, context.serialize(src.getUrls()));
            return result;
        }
    }

    static class Deserializer implements JsonDeserializer<UnbalancedEndpoints> {

        private final Random randomGenerator;

        Deserializer(Random randomGenerator) {
            this.randomGenerator = randomGenerator;
        }

        @Override
        public UnbalancedEndpoints deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();
            // Reading into Set<String> collapses repeated URLs. Gson's default Set implementation
            // is a LinkedHashSet, which keeps the JSON order. A missing key gives null.
            Set<String> urls = context.deserialize(jsonObject.get(PROP_URLS), new TypeToken<Set<String>>(){}.getType());
            // A missing serverName makes get return null, and getAsString then throws.
            return new UnbalancedEndpoints(jsonObject.get(PROP_SERVER_NAME).getAsString(), urls, randomGenerator);
        }
    }
}
