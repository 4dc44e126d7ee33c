// Stand-in for the operator's push subscriptions beyond events and coupons (which Clients keeps):
// a device's favourite teams (mobile/updateTeamsSubscriptions, which replaces them) and the custom
// ids that it publishes (subscribe/custom, one id a type). A device must be registered for push
// first (mobile/push/register); the subscriptions are kept in memory while the server runs.
package backendstub;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class PushTopics {

    private static final int ERR_BAD_REQUEST = 1;

    private final Clients clients;
    /** Push token to its favourite teams' ids; to its custom ids by type. */
    private final Map<String, List<Integer>> teams = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> customIds = new ConcurrentHashMap<>();

    PushTopics(Clients clients) {
        this.clients = clients;
    }

    com.google.gson.JsonObject updateTeams(BackendStub.Call call) {
        String token = call.param("deviceId");
        JsonElement ids = call.body.get("teamIds");
        if (token == null || ids == null || !ids.isJsonArray()) return BackendStub.error(ERR_BAD_REQUEST, "deviceId and teamIds are required");
        if (!clients.isPushRegistered(token)) return BackendStub.error(ERR_BAD_REQUEST, "Device is not registered for push");
        List<Integer> ofDevice = new ArrayList<>();
        for (JsonElement id : ids.getAsJsonArray()) {
            if (!ofDevice.contains(id.getAsInt())) ofDevice.add(id.getAsInt());
        }
        teams.put(token, ofDevice);
        return BackendStub.ok();
    }

    com.google.gson.JsonObject publishCustomId(BackendStub.Call call) {
        String token = call.param("deviceId");
        String type = call.param("type");
        String id = call.param("customId");
        if (token == null || type == null || id == null) return BackendStub.error(ERR_BAD_REQUEST, "type, customId and deviceId are required");
        if (!clients.isPushRegistered(token)) return BackendStub.error(ERR_BAD_REQUEST, "Device is not registered for push");
        customIds.computeIfAbsent(token, k -> new ConcurrentHashMap<>()).put(type, id);
        return BackendStub.ok();
    }
}
