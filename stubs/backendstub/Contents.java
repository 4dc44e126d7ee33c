// Stand-in for the operator's content service on the "clientsapi" server (settings, texts and
// links that the app keeps by class and alias, the news of the blog by category): the items of
// data/content.json, each with a version, handed out from the version that the app already holds,
// in pages, in the language asked for; and the help center: its categories and posts, and the
// devices' votes on the posts, search in the posts and reviews of them; beside them the features of
// data/features.json: the betting clubs, the quick games' pages and the app's version document.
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

    /** data/features.json: clubs, quick games, the app's version document (its content classes join "classes"). */
    private final JsonObject features;
    /** The help center's reviews: post id to the texts sent. */
    private final Map<String, List<String>> reviews = new ConcurrentHashMap<>();

    /** How captchas' texts are made (data/accounts.json "restorePassword"), and those answered. */
    private final JsonObject captchaRule;
    private final Set<String> usedCaptchas = ConcurrentHashMap.newKeySet();

    Contents(JsonObject data, JsonObject features, JsonObject captchaRule) {
        this.captchaRule = captchaRule;
        this.data = data;
        this.classes = data.getAsJsonObject("classes");
        this.helpCenter = data.has("helpCenter") ? data.getAsJsonObject("helpCenter") : new JsonObject();
        this.features = features;
        for (var entry : features.getAsJsonObject("classes").entrySet()) classes.add(entry.getKey(), entry.getValue());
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

    /** shortLinks/getFull: the site's address that a short link (/s/{alias}) stands for (content.json "shortLinks"). */
    JsonObject fullUrl(BackendStub.Call call) {
        String alias = call.param("alias");
        JsonObject links = data.getAsJsonObject("shortLinks");
        if (alias == null || !links.has(alias)) return BackendStub.error(16, "No short link " + alias);
        JsonObject answer = BackendStub.ok();
        answer.addProperty("full_url", call.baseUrl() + "/" + links.get(alias).getAsString());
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

    /**
     * helpCenter/findPostsByText: the posts whose caption, description or text holds every word of
     * "searchPattern" (any case), each with the fragments found and the words marked in them.
     */
    JsonObject helpCenterFindPostsByText(BackendStub.Call call) {
        String pattern = call.param("searchPattern");
        if (pattern == null || pattern.isBlank()) return BackendStub.error(1, "searchPattern is required");
        String[] words = pattern.trim().toLowerCase().split("\\s+");
        boolean compact = !"false".equals(call.param("compactOutput"));
        JsonArray items = new JsonArray();
        for (JsonElement e : helpCenter.getAsJsonArray("posts")) {
            JsonObject post = texts(e.getAsJsonObject(), call.lang(), "caption", "description", "shortName", "text");
            if (!isActive(e.getAsJsonObject(), call)) continue;
            JsonArray fragments = new JsonArray();
            String all = "";
            for (String field : new String[] {"caption", "description", "text", "visualEditorData"}) {
                if (!post.has(field) || post.get(field).isJsonNull()) continue;
                String value = post.get(field).isJsonPrimitive() ? post.get(field).getAsString() : post.get(field).toString();
                all += " " + value.toLowerCase();
                JsonArray markers = new JsonArray();
                for (String word : words) {
                    int at = value.toLowerCase().indexOf(word);
                    if (at < 0) continue;
                    JsonObject marker = new JsonObject();
                    marker.addProperty("markerStart", at);
                    // The marker's end is its last character (HelpCenterSearchResultItem adds one).
                    marker.addProperty("markerEnd", at + word.length() - 1);
                    markers.add(marker);
                }
                if (markers.size() > 0 && post.get(field).isJsonPrimitive()) {
                    JsonObject fragment = new JsonObject();
                    fragment.addProperty("field", field);
                    fragment.addProperty("fragment", value);
                    fragment.add("markers", markers);
                    fragments.add(fragment);
                }
            }
            boolean found = true;
            for (String word : words) found &= all.contains(word);
            if (!found) continue;
            if (compact) {
                post.remove("text");
                post.remove("visualEditorData");
            }
            post.add("foundFragments", fragments);
            items.add(post);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", compact ? "helpCenterPostsCompact" : "helpCenterPostsFull");
        answer.add("items", items);
        return answer;
    }

    /**
     * helpCenter/sendReview (a signed-in client's) and sendReviewWithCaptcha (anyone's, with the
     * captcha's text as Clients made it): a review of a post, which must exist and have a text.
     */
    JsonObject helpCenterSendReview(BackendStub.Call call, Clients clients, boolean withCaptcha) {
        String post = call.param("post");
        String text = call.param("text");
        if (post == null || text == null || text.isBlank()) return BackendStub.error(1, "post and text are required");
        if (withCaptcha) {
            // The captcha's text as Clients derives it from its id (data/accounts.json "restorePassword"); each answers once.
            String id = call.param("captchaId");
            JsonObject rule = captchaRule;
            String expected = id == null ? null : new java.math.BigInteger(Clients.sha256(rule.get("captchaKey").getAsString() + ":" + id), 16)
                    .toString().substring(0, rule.get("captchaLength").getAsInt());
            if (expected == null || !expected.equals(call.param("captchaInfo")) || !usedCaptchas.add(id)) {
                return BackendStub.error(19, "Wrong captcha");
            }
        } else if (clients.sessionClient(call) == null) {
            return BackendStub.error(17, "Invalid session id");
        }
        boolean exists = false;
        for (JsonElement e : helpCenter.getAsJsonArray("posts")) exists |= e.getAsJsonObject().get("id").getAsString().equals(post);
        if (!exists) return BackendStub.error(16, "No post " + post);
        reviews.computeIfAbsent(post, p -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(text.trim());
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "success");
        return answer;
    }

    // ---- quick games: the lobby's and a product's page for the client (features.json "quickGames")

    JsonObject quickGamesUrl(BackendStub.Call call, Clients clients, boolean lobby) {
        JsonObject games = features.getAsJsonObject("quickGames");
        String product = call.param("productId");
        if (product == null || !games.getAsJsonArray("products").contains(new com.google.gson.JsonPrimitive(product)) && !lobby) {
            return BackendStub.error(16, "No quick game " + product);
        }
        Long clientId = clients.sessionClient(call);
        String path = lobby ? games.get("lobbyPath").getAsString() : games.get("productPath").getAsString() + product;
        JsonObject answer = BackendStub.ok();
        answer.addProperty("url", call.baseUrl() + path + "?lang=" + call.lang() + (clientId == null ? "" : "&client=" + clientId)
                + (lobby && product != null ? "&product=" + product : ""));
        return answer;
    }

    // ---- the app's version document (update_v2): the next version after the one asking

    JsonObject appVersion(BackendStub.Call call) {
        JsonObject update = features.getAsJsonObject("appUpdate");
        String current = call.param("current_version");
        int version = current != null && current.matches("\\d+") ? Integer.parseInt(current) + 1 : 1;
        JsonObject answer = new JsonObject();
        answer.addProperty("version", version);
        answer.addProperty("url", call.baseUrl() + String.format(update.get("apkPath").getAsString(), version));
        answer.addProperty("url_type", update.get("urlType").getAsString());
        answer.addProperty("release_percent", update.get("releasePercent").getAsFloat());
        JsonArray notes = new JsonArray();
        JsonObject byLang = update.getAsJsonObject("releaseNotes");
        for (JsonElement note : (byLang.has(call.lang()) ? byLang.get(call.lang()) : byLang.get("en")).getAsJsonArray()) notes.add(note);
        answer.add("releaseNotes", notes);
        answer.addProperty("update_status", update.get("status").getAsString());
        JsonArray unsupported = new JsonArray();
        for (int v = 1; v < update.get("minSupported").getAsInt(); v++) unsupported.add(v);
        answer.add("unsupported_versions", unsupported);
        return answer;
    }

    // ---- betting clubs (clubs/*, features.json "clubs"): lists, in the language asked for

    /** clubs/geo: the places (onlyWithClubs: those with a club, and the countries above them). */
    JsonObject clubsGeo(BackendStub.Call call) {
        boolean onlyWithClubs = "true".equals(call.param("onlyWithClubs"));
        JsonArray result = new JsonArray();
        for (JsonObject geo : clubsList("geo")) {
            int id = geo.get("id").getAsInt();
            if (onlyWithClubs && !"country".equals(geo.get("type").getAsString()) && clubsOf(id).isEmpty()) continue;
            result.add(localized(geo, call.lang()));
        }
        return BackendStub.jsonArray(result);
    }

    /** clubs/items: the clubs of a place (geoId), or in the square of two corners (lat1, lon1, lat2, lon2). */
    JsonObject clubsItems(BackendStub.Call call) {
        JsonArray result = new JsonArray();
        String geoId = call.param("geoId");
        for (JsonObject club : clubsList("items")) {
            boolean match;
            if (geoId != null) {
                match = club.get("geoId").getAsString().equals(geoId);
            } else {
                double lat = club.get("latitude").getAsDouble();
                double lon = club.get("longitude").getAsDouble();
                double lat1 = Double.parseDouble(call.param("lat1"));
                double lat2 = Double.parseDouble(call.param("lat2"));
                double lon1 = Double.parseDouble(call.param("lon1"));
                double lon2 = Double.parseDouble(call.param("lon2"));
                match = lat >= Math.min(lat1, lat2) && lat <= Math.max(lat1, lat2) && lon >= Math.min(lon1, lon2) && lon <= Math.max(lon1, lon2);
            }
            if (match) result.add(club(club, call));
        }
        return BackendStub.jsonArray(result);
    }

    /** clubs/getNearest: the club nearest to the point (in the place, when geoId is given). */
    JsonObject clubsNearest(BackendStub.Call call) {
        double lat = Double.parseDouble(call.param("lat"));
        double lon = Double.parseDouble(call.param("lon"));
        String geoId = call.param("geoId");
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject club : clubsList("items")) {
            if (geoId != null && !club.get("geoId").getAsString().equals(geoId)) continue;
            double dLat = club.get("latitude").getAsDouble() - lat;
            double dLon = (club.get("longitude").getAsDouble() - lon) * Math.cos(Math.toRadians(lat));
            double distance = dLat * dLat + dLon * dLon;
            if (distance < best) {
                best = distance;
                nearest = club;
            }
        }
        return nearest == null ? BackendStub.error(16, "No club") : club(nearest, call);
    }

    /** clubs/count: how many clubs the place has. */
    JsonObject clubsCount(BackendStub.Call call) {
        String geoId = call.param("geoId");
        JsonObject answer = new JsonObject();
        answer.addProperty("count", geoId == null ? 0 : clubsOf(Integer.parseInt(geoId)).size());
        return answer;
    }

    /** clubs/options, clubs/metroLines (of a place), clubs/metroStations (on the place's lines). */
    JsonObject clubsDictionary(BackendStub.Call call, String name) {
        String geoId = call.param("geoId");
        List<String> lines = new ArrayList<>();
        for (JsonObject line : clubsList("metroLines")) {
            if (line.get("geoId").getAsString().equals(geoId)) lines.add(line.get("id").getAsString());
        }
        JsonArray result = new JsonArray();
        for (JsonObject item : clubsList(name)) {
            if (name.equals("metroLines") && !lines.contains(item.get("id").getAsString())) continue;
            if (name.equals("metroStations") && !lines.contains(item.get("lineId").getAsString())) continue;
            JsonObject copy = localized(item, call.lang());
            copy.remove("geoId");
            result.add(copy);
        }
        return BackendStub.jsonArray(result);
    }

    private List<JsonObject> clubsList(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : features.getAsJsonObject("clubs").getAsJsonArray(name)) list.add(e.getAsJsonObject());
        return list;
    }

    private List<JsonObject> clubsOf(int geoId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject club : clubsList("items")) if (club.get("geoId").getAsInt() == geoId) list.add(club);
        return list;
    }

    private JsonObject club(JsonObject club, BackendStub.Call call) {
        JsonObject copy = localized(club, call.lang());
        JsonArray gallery = new JsonArray();
        JsonObject photo = new JsonObject();
        photo.addProperty("isMain", true);
        photo.addProperty("description", copy.get("address").getAsString());
        photo.addProperty("image", call.baseUrl() + "/static/clubs/" + club.get("id").getAsInt() + ".jpg");
        gallery.add(photo);
        copy.add("gallery", gallery);
        copy.addProperty("publishedMode", 1);
        return copy;
    }

    /** A copy with its texts (objects by language) in the language asked for (three letters or two). */
    private static JsonObject localized(JsonObject item, String lang) {
        JsonObject copy = item.deepCopy();
        for (var entry : item.entrySet()) {
            if (entry.getValue().isJsonObject()) copy.addProperty(entry.getKey(), BackendStub.text(entry.getValue(), lang));
        }
        return copy;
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
