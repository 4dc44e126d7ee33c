/*
 * Converts one LoadTable.Item to and from a flat JSON object with five properties, reading and
 * writing its fields directly. Only url, ping and state go through the Item constructor when
 * reading. Rating and the excluded flag are assigned afterwards, so they replace whatever the
 * constructor set. The state value is handed to the context, so it uses whatever handling the Gson
 * instance has for CommandGroupState.
 */
package com.meldalor.sdk.load_balancer.gson;

import com.meldalor.sdk.load_balancer.CommandGroupState;
import com.meldalor.sdk.load_balancer.LoadTable;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class LoadTableItemGsonAdapter {

    private static final String PROP_URL = "url";

    private static final String PROP_PING = "ping";

    private static final String PROP_STATE = "state";

    private static final String PROP_RATING = "rating";

    /**
     * The JSON key "isExcluded" is what stored data contains; changing the string breaks reading
     * previously saved states.
     */
    private static final String PROP_IS_EXLCUDED = "isExcluded";

    static class Serializer implements JsonSerializer<LoadTable.Item> {

        @Override
        public JsonElement serialize(LoadTable.Item src, Type type, JsonSerializationContext context) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(PROP_URL, src.url);
            jsonObject.addProperty(PROP_PING, src.ping);
            // Nested through the context rather than addProperty because state is an object type,
            // not a primitive.
            jsonObject.add(PROP_STATE, context.serialize(src.state));
            jsonObject.addProperty(PROP_RATING, src.rating);
            jsonObject.addProperty(PROP_IS_EXLCUDED, src.isExcluded);
            return jsonObject;
        }
    }

    static class Deserializer implements JsonDeserializer<LoadTable.Item> {

        @Override
        public LoadTable.Item deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();
            // All five properties are required: a missing one makes get return null and the
            // following getAs call throw a NullPointerException, which LoadBalanceStateKeeper
            // catches.
            LoadTable.Item item = new LoadTable.Item(
                    jsonObject.get(PROP_URL).getAsString(),
                    jsonObject.get(PROP_PING).getAsLong(),
                    context.<CommandGroupState>deserialize(jsonObject.get(PROP_STATE), CommandGroupState.class)
            );
            // Assigned after construction because the constructor takes only url, ping and state;
            // doing this before the constructor call is impossible and skipping it would keep the
            // constructor's values.
            item.rating = jsonObject.get(PROP_RATING).getAsFloat();
            item.isExcluded = jsonObject.get(PROP_IS_EXLCUDED).getAsBoolean();
            return item;
        }
    }
}
