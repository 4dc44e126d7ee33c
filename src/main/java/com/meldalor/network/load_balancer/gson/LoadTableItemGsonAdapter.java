/*
 * Converts a LoadTable.Item to and from a flat JSON object holding url, ping, state, rating and
 * the exclusion flag. url, ping and state go to the Item constructor, and rating and isExcluded
 * are then assigned to the public fields. state is a CommandGroupState written and read through
 * the Gson context, so any adapter registered for it applies.
 */
package com.meldalor.network.load_balancer.gson;

import com.meldalor.network.load_balancer.CommandGroupState;
import com.meldalor.network.load_balancer.LoadTable;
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
     * Only the Java constant name has this spelling. The JSON key, which saved data depends on, is
     * "isExcluded".
     */
    private static final String PROP_IS_EXLCUDED = "isExcluded";
    
    static class Serializer implements JsonSerializer<LoadTable.Item> {

        @Override
        public JsonElement serialize(LoadTable.Item src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject result = new JsonObject();
            result.addProperty(PROP_URL, src.url);
            result.addProperty(PROP_PING, src.ping);
            result.add(PROP_STATE, context.serialize(src.state));
            result.addProperty(PROP_RATING, src.rating);
            result.addProperty(PROP_IS_EXLCUDED, src.isExcluded);
            return result;
        }
    }

    static class Deserializer implements JsonDeserializer<LoadTable.Item> {
        @Override
        public LoadTable.Item deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();
            // url and ping must be present: if either is missing, get returns null, the getAs call
            // throws, and the whole restore fails. A missing state is read as null instead.
            LoadTable.Item item = new LoadTable.Item(
                    jsonObject.get(PROP_URL).getAsString(),
                    jsonObject.get(PROP_PING).getAsLong(),
                    context.deserialize(jsonObject.get(PROP_STATE), CommandGroupState.class)
            );
            // These two fields are set after construction, so the stored values replace anything
            // the constructor assigned. Like url and ping, they are required.
            item.rating = jsonObject.get(PROP_RATING).getAsFloat();
            item.isExcluded = jsonObject.get(PROP_IS_EXLCUDED).getAsBoolean();
            return item;
        }
    }
}
