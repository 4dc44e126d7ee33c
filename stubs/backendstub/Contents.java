// Stand-in for the operator's content service on the "clientsapi" server (settings, texts and
// links that the app keeps by class and alias, the news of the blog by category): the items of
// data/content.json, each with a version, handed out from the version that the app already holds,
// in pages, in the language asked for; and the help center: its categories and posts, and the
// devices' votes on the posts.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class Contents {

    private static final int PAGE_SIZE = 50;

    /** data/content.json as read (its "supportTemplates" are Support's). */
    final JsonObject data;
    private final JsonObject classes;
    private final JsonObject helpCenter;
    /** The help center's votes: device id to the posts that it rated. */
    private final Map<String, Set<String>> feedback = new ConcurrentHashMap<>();

    Contents(JsonObject data) {
        this.data = data;
        this.classes = data.getAsJsonObject("classes");
        this.helpCenter = data.has("helpCenter") ? data.getAsJsonObject("helpCenter") : new JsonObject();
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

    /** An item as the app reads it: id, deleted flag and values, texts (objects by language) in the language asked for. */
    private static JsonObject item(JsonObject item, String lang) {
        JsonObject values = new JsonObject();
        for (var entry : item.getAsJsonObject("values").entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonObject()) values.addProperty(entry.getKey(), BackendStub.text(value, lang));
            else values.add(entry.getKey(), value);
        }
        JsonObject dto = new JsonObject();
        dto.addProperty("id", item.get("id").getAsString());
        dto.addProperty("deleted", item.has("deleted") && item.get("deleted").getAsBoolean());
        dto.add("values", values);
        return dto;
    }

    // ---- the help center (helpCenter/*): its settings, categories and posts of data/content.json
    // ("helpCenter"), texts in the language asked for; inactive ones only when asked for.

    JsonObject helpCenterSettings(BackendStub.Call call) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "helpCenterSettings");
        answer.add("settings", helpCenter.get("settings"));
        return answer;
    }

    JsonObject helpCenterCategories(BackendStub.Call call) {
        JsonArray items = new JsonArray();
        for (JsonElement e : helpCenter.getAsJsonArray("categories")) {
            JsonObject category = e.getAsJsonObject();
            if (isActive(category, call)) items.add(texts(category, call.lang(), "caption", "description"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "helpCenterCategories");
        answer.add("items", items);
        return answer;
    }

    /** The posts of a category, compact: without their text. */
    JsonObject helpCenterPostsByCategory(BackendStub.Call call) {
        String category = call.param("category");
        if (category == null) return BackendStub.error(1, "category is required");
        JsonArray items = new JsonArray();
        for (JsonElement e : helpCenter.getAsJsonArray("posts")) {
            JsonObject post = e.getAsJsonObject();
            if (post.get("category").getAsString().equals(category) && isActive(post, call)) {
                JsonObject compact = texts(post, call.lang(), "caption", "description", "shortName");
                compact.remove("visualEditorData");
                compact.remove("text");
                items.add(compact);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "helpCenterPostsCompact");
        answer.add("items", items);
        return answer;
    }

    /** The posts with those ids, in full. */
    JsonObject helpCenterPosts(BackendStub.Call call) {
        JsonArray ids = call.body.getAsJsonArray("posts");
        if (ids == null) return BackendStub.error(1, "posts are required");
        JsonArray items = new JsonArray();
        for (JsonElement e : helpCenter.getAsJsonArray("posts")) {
            JsonObject post = e.getAsJsonObject();
            if (ids.contains(post.get("id")) && isActive(post, call)) {
                items.add(texts(post, call.lang(), "caption", "description", "shortName", "text"));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "helpCenterPostsFull");
        answer.add("items", items);
        return answer;
    }

    /** Whether this device has rated the post already (the answer is in "result"). */
    JsonObject helpCenterFeedbackExists(BackendStub.Call call) {
        String device = call.param("deviceId");
        String post = call.param("post");
        if (device == null || post == null) return BackendStub.error(1, "deviceId and post are required");
        JsonObject answer = new JsonObject();
        answer.addProperty("result", feedback.getOrDefault(device, Set.of()).contains(post));
        return answer;
    }

    /** A device's vote on a post: one a post. */
    JsonObject helpCenterSendFeedback(BackendStub.Call call) {
        String device = call.param("deviceId");
        String post = call.param("post");
        if (device == null || post == null) return BackendStub.error(1, "deviceId and post are required");
        if (!feedback.computeIfAbsent(device, d -> ConcurrentHashMap.newKeySet()).add(post)) {
            return BackendStub.error(2, "The post is rated already");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "success");
        return answer;
    }

    private static boolean isActive(JsonObject item, BackendStub.Call call) {
        boolean active = !item.has("active") || item.get("active").getAsBoolean();
        String includeInactive = call.param("includeInactive");
        return active || "true".equals(includeInactive);
    }

    /** A copy of the item with those texts (objects by language) in the language asked for. */
    private static JsonObject texts(JsonObject item, String lang, String... names) {
        JsonObject copy = item.deepCopy();
        copy.remove("active");
        for (String name : names) {
            if (copy.has(name) && copy.get(name).isJsonObject()) copy.addProperty(name, BackendStub.text(copy.get(name), lang));
        }
        return copy;
    }

    private static long parseVersion(String version) {
        try {
            return version == null || version.isEmpty() ? 0 : Long.parseLong(version);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
