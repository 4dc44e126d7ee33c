/*
 * Converts UnbalancedEndpoints to and from a JSON object holding a server name and a collection of
 * URLs. The serializer writes the name as a string and hands the URLs to the context. The
 * deserializer reads the URLs back as a Set<String>, so repeated entries in the JSON array
 * collapse to one. It then rebuilds the object with the Random it was constructed with.
 */
package com.meldalor.sdk.load_balancer.gson;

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
import java.util.Random;
import java.util.Set;

class UnbalancedEndpointsGsonAdapter {

    private static final String PROP_SERVER_NAME = "serverName";

    private static final String PROP_URLS = "urls";

    static class Serializer implements JsonSerializer<UnbalancedEndpoints> {

        @Override
        public JsonElement serialize(UnbalancedEndpoints src, Type type, JsonSerializationContext context) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(PROP_SERVER_NAME, src.getServerName());
            jsonObject.add(PROP_URLS, context.serialize(src.getUrls()));
            return jsonObject;
        }
    }

    static class Deserializer implements JsonDeserializer<UnbalancedEndpoints> {

        /**
         * Only a Random is injected here; unlike the balanced adapter, no logger is passed to
         * UnbalancedEndpoints.
         */
        private final Random randomGenerator;

        Deserializer(Random randomGenerator) {
            this.randomGenerator = randomGenerator;
        }

        @Override
        public UnbalancedEndpoints deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();
            // A missing serverName makes get return null and getAsString throw; a missing urls
            // property deserializes to a null set.
            return new UnbalancedEndpoints(
                    jsonObject.get(PROP_SERVER_NAME).getAsString(),
                    context.<Set<String>>deserialize(jsonObject.get(PROP_URLS), new TypeToken<Set<String>>() {}.getType()),
                    randomGenerator
            );
        }
    }
}
