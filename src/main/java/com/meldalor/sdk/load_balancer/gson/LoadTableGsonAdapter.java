/*
 * Converts a LoadTable to and from a one-property JSON object holding its data grouped by command
 * group. The serializer passes the group map to the context. The deserializer reads that map back
 * with LoadTable.Item elements, which go through the item adapter. It then rebuilds the table
 * through LoadTable.restore instead of a constructor.
 */
package com.meldalor.sdk.load_balancer.gson;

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
import java.util.List;
import java.util.Map;

class LoadTableGsonAdapter {

    private static final String PROP_DATA_BY_COMMAND_GROUP = "dataByCommandGroup";

    static class Serializer implements JsonSerializer<LoadTable> {

        @Override
        public JsonElement serialize(LoadTable src, Type type, JsonSerializationContext context) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.add(PROP_DATA_BY_COMMAND_GROUP, context.serialize(src.getDataByCommandGroup()));
            return jsonObject;
        }
    }

    static class Deserializer implements JsonDeserializer<LoadTable> {

        @Override
        public LoadTable deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();
            // If the property is absent, get returns null and context.deserialize then returns
            // null, so restore is called with null.
            JsonElement dataByCommandGroupElement = jsonObject.get(PROP_DATA_BY_COMMAND_GROUP);
            // The nested TypeToken preserves both generic levels; for example
            // {"dataByCommandGroup":{"g":[{...}]}} becomes a map with key "g" whose list holds one
            // Item built by the item adapter.
            Map<String, List<LoadTable.Item>> dataByCommandGroup = context.deserialize(
                    dataByCommandGroupElement,
                    new TypeToken<Map<String, List<LoadTable.Item>>>() {}.getType()
            );
            return LoadTable.restore(dataByCommandGroup);
        }
    }
}
