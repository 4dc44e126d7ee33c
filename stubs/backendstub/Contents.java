// Stand-in for the operator's content service on the "clientsapi" server (settings, texts and
// links that the app keeps by class and alias): the items of data/content.json, each with a version,
// handed out from the version that the app already holds, in pages, in the language asked for.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Contents {

    private static final int PAGE_SIZE = 50;

    private final JsonObject classes;

    Contents(JsonObject data) {
        this.classes = data.getAsJsonObject("classes");
    }

    /**
     * content/getContentFromVersion (only what is newer than each filter's "fromVersion", in pages)
     * and content/getActualContent (everything of the filters): one content per filter, in order.
     */
    JsonObject fromVersion(BackendStub.Call call, boolean fromVersion) {
        JsonArray filters = call.body.getAsJsonArray("filters");
        if (filters == null) return BackendStub.error(1, "filters are required");
        JsonArray contents = new JsonArray();
        for (JsonElement f : filters) {
            JsonObject filter = f.getAsJsonObject();
            String className = filter.get("className").getAsString();
            String category = filter.has("category") && !filter.get("category").isJsonNull() ? filter.get("category").getAsString() : "";
            long since = fromVersion && filter.has("fromVersion") ? parseVersion(filter.get("fromVersion").getAsString()) : 0;
            List<JsonObject> newer = new ArrayList<>();
            for (JsonObject item : items(className)) {
                if (category(item).equals(category) && item.get("version").getAsLong() > since) newer.add(item);
            }
            newer.sort(Comparator.comparingLong(item -> item.get("version").getAsLong()));
            boolean hasMoreData = fromVersion && newer.size() > PAGE_SIZE;
            List<JsonObject> page = hasMoreData ? newer.subList(0, PAGE_SIZE) : newer;
            JsonArray items = new JsonArray();
            long version = since;
            for (JsonObject item : page) {
                items.add(item(item, call.lang()));
                version = Math.max(version, item.get("version").getAsLong());
            }
            JsonObject content = new JsonObject();
            content.addProperty("version", String.valueOf(version));
            content.add("items", items);
            content.addProperty("hasMoreData", hasMoreData);
            contents.add(content);
        }
        JsonObject answer = BackendStub.ok();
        answer.add("contents", contents);
        return answer;
    }

    /** content/getActualContentByAlias: the item of the class with that alias, if newer than "lastVersion". */
    JsonObject byAlias(BackendStub.Call call) {
        String className = call.param("className");
        String alias = call.param("alias");
        if (className == null || alias == null) return BackendStub.error(1, "className and alias are required");
        for (JsonObject item : items(className)) {
            JsonObject values = item.getAsJsonObject("values");
            if (values.has("alias") && values.get("alias").getAsString().equals(alias)) return single(call, item);
        }
        return BackendStub.error(16, "No content " + className + "/" + alias);
    }

    /** content/getContentById: the item with that id in any class, if newer than "lastVersion". */
    JsonObject byId(BackendStub.Call call) {
        String id = call.param("id");
        for (String className : classes.keySet()) {
            for (JsonObject item : items(className)) {
                if (item.get("id").getAsString().equals(id)) return single(call, item);
            }
        }
        return BackendStub.error(16, "No content " + id);
    }

    private JsonObject single(BackendStub.Call call, JsonObject item) {
        long lastVersion = parseVersion(call.param("lastVersion"));
        JsonObject content = new JsonObject();
        content.addProperty("version", item.get("version").getAsString());
        content.addProperty("id", item.get("id").getAsString());
        // The values are left out when the app holds this version already.
        if (item.get("version").getAsLong() > lastVersion) content.add("values", item(item, call.lang()).get("values"));
        JsonObject answer = BackendStub.ok();
        answer.add("content", content);
        return answer;
    }

    private List<JsonObject> items(String className) {
        List<JsonObject> items = new ArrayList<>();
        if (!classes.has(className)) return items;
        for (JsonElement e : classes.getAsJsonObject(className).getAsJsonArray("items")) items.add(e.getAsJsonObject());
        return items;
    }

    private static String category(JsonObject item) {
        return item.has("category") ? item.get("category").getAsString() : "";
    }

    /** An item as the app reads it: id, deleted flag and values, texts in the language asked for. */
    private static JsonObject item(JsonObject item, String lang) {
        JsonObject values = new JsonObject();
        for (var entry : item.getAsJsonObject("values").entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonObject() && entry.getKey().equals("value")) values.addProperty("value", BackendStub.text(value, lang));
            else values.add(entry.getKey(), value);
        }
        JsonObject dto = new JsonObject();
        dto.addProperty("id", item.get("id").getAsString());
        dto.addProperty("deleted", item.has("deleted") && item.get("deleted").getAsBoolean());
        dto.add("values", values);
        return dto;
    }

    private static long parseVersion(String version) {
        try {
            return version == null || version.isEmpty() ? 0 : Long.parseLong(version);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
