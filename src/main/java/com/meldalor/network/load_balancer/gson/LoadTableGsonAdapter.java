/*
 * Stores a LoadTable as a JSON object with one property: its lists of items keyed by command
 * group. Reading rebuilds the table through LoadTable.restore rather than a constructor. The list
 * elements go through the Gson context, so the adapter registered for LoadTable.Item decides how
 * each item is written and read.
 */
package com.meldalor.network.load_balancer.gson;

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
import java.util.List;
import java.util.Map;

class LoadTableGsonAdapter {

    /**
     * The single JSON key; renaming it makes older saved tables read back as a null map.
     */
    private static final String PROP_DATA_BY_COMMAND_GROUP = "dataByCommandGroup";

    static class Serializer implements JsonSerializer<LoadTable> {
        @Override
        public JsonElement serialize(LoadTable src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject result = new JsonObject();
            result.add(PROP_DATA_BY_COMMAND_GROUP, context.serialize(src.getDataByCommandGroup()));
            return result;
        }
    }

    static class Deserializer implements JsonDeserializer<LoadTable> {
        @Override
        public LoadTable deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();
            // The nested TypeToken keeps Map<String, List<LoadTable.Item>>, so each element is
            // decoded as an Item instead of a generic map. A missing key gives null, which is
            // passed to restore as it is.
            Map<String, List<LoadTable.Item>> dataByCommandGroup = context.deserialize(jsonObject.get(PROP_DATA_BY_COMMAND_GROUP), new TypeToken<Map<String, List<LoadTable.Item>>>() {}.getType());
            return LoadTable.restore(dataByCommandGroup);
        }
    }
}
