// Stand-in for the operator's rewards on the "clientsapi" server: a client's free bets, winback
// bonuses with their rules and deposit offers, casino free spins, promo codes (loyalty/usePromocode,
// each code once per client, its prize added to the client's free bets) and the loyalty program
// (promotions that a client takes part in or leaves, its progress counting the client's bets, the
// winback of a used bonus), from data/rewards.json, kept per client in memory while the server runs.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Rewards {

    private static final int ERR_BAD_REQUEST = 1;
    private static final int ERR_INVALID_SESSION_ID = 17;
    private static final int ERR_LOGIC_ERROR = 22;
    // loyalty/usePromocode's logic errors, as the app reads them.
    private static final int LOGIC_PROMOTION_COMMAND_NOT_FOUND = 8;
    private static final int LOGIC_PROGRESS_NOT_FOUND = 11;
    private static final int LOGIC_PROMO_CODE_NOT_FOUND = 13;
    private static final int LOGIC_PROMO_CODE_ALREADY_USED = 19;
    private static final int LOGIC_CANNOT_USE_PROMO_CODE = 31;
    private static final long DAY = 24 * 3600;

    private final Clients clients;
    private final JsonObject data;
    /** When the server started (epoch seconds): the data's ...InDays count from it. */
    private final long started = System.currentTimeMillis() / 1000;
    private final Map<Long, List<JsonObject>> freebets = new ConcurrentHashMap<>();
    private final Map<Long, List<JsonObject>> bonuses = new ConcurrentHashMap<>();
    private final Map<Long, List<JsonObject>> freespins = new ConcurrentHashMap<>();
    /** Codes used, as "clientId/CODE". */
    private final Map<String, Long> usedCodes = new ConcurrentHashMap<>();
    /** Loyalty participations by client, then promoId: its progress (status, when it began, bets at the start). */
    private final Map<Long, Map<String, JsonObject>> progresses = new ConcurrentHashMap<>();
    private final Map<Long, Integer> versions = new ConcurrentHashMap<>();

    Rewards(Clients clients, JsonObject data) {
        this.clients = clients;
        this.data = data;
        readPerClient("freebets", freebets);
        readPerClient("bonuses", bonuses);
        readPerClient("freespins", freespins);
        JsonObject participants = data.getAsJsonObject("loyalty").getAsJsonObject("participants");
        for (String clientId : participants.keySet()) {
            for (JsonElement promoId : participants.getAsJsonArray(clientId)) {
                JsonObject action = action(promoId.getAsString());
                progressesOf(Long.parseLong(clientId)).put(promoId.getAsString(), newProgress(action, at(action, "startDaysAgo", -1), 0));
            }
        }
    }

    private void readPerClient(String name, Map<Long, List<JsonObject>> into) {
        JsonObject byClient = data.getAsJsonObject(name);
        for (String clientId : byClient.keySet()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : byClient.getAsJsonArray(clientId)) list.add(e.getAsJsonObject().deepCopy());
            into.put(Long.parseLong(clientId), list);
        }
    }

    /** The data's day counts as epoch seconds: "xDaysAgo" before the start, "xInDays" after it. */
    private long at(JsonObject item, String field, int sign) {
        return item.has(field) && !item.get(field).isJsonNull() ? started + sign * item.get(field).getAsLong() * DAY : 0;
    }

    /** The versions of the client's rewards (client/getVersions), which change when they do. */
    void addVersions(long clientId, JsonObject versionsAnswer) {
        String version = String.valueOf(versions.getOrDefault(clientId, 0));
        versionsAnswer.addProperty("freebets", version);
        versionsAnswer.addProperty("bonuses", version);
        versionsAnswer.addProperty("loyaltyProgress", version + "/" + clients.stakeCount(clientId, 0));
    }

    private void changed(long clientId) {
        versions.merge(clientId, 1, Integer::sum);
    }

    // ---- free bets, bonuses, offers, free spins

    JsonObject getFreebets(BackendStub.Call call) {
        Long clientId = clients.sessionClient(call);
        if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        boolean includeInactive = "true".equals(call.param("includeInactive"));
        long now = System.currentTimeMillis() / 1000;
        JsonArray list = new JsonArray();
        for (JsonObject stored : freebets.getOrDefault(clientId, List.of())) {
            JsonObject freebet = new JsonObject();
            long expires = at(stored, "expiresInDays", 1);
            String state = stored.get("state").getAsString();
            if (state.equals("active") && expires <= now) state = "expired";
            if (!includeInactive && !state.equals("active")) continue;
            for (String field : new String[] {"id", "kind", "value", "restriction"}) freebet.add(field, stored.get(field));
            freebet.addProperty("state", state);
            freebet.addProperty("expireTime", expires);
            freebet.addProperty("createdTime", at(stored, "createdDaysAgo", -1));
            if (stored.has("usedDaysAgo")) freebet.addProperty("usedTime", at(stored, "usedDaysAgo", -1));
            list.add(freebet);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "freebets");
        answer.add("list", list);
        return answer;
    }

    JsonObject getBonuses(BackendStub.Call call) {
        Long clientId = clients.sessionClient(call);
        if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        long now = System.currentTimeMillis() / 1000;
        JsonArray list = new JsonArray();
        for (JsonObject stored : bonuses.getOrDefault(clientId, List.of())) {
            JsonObject bonus = new JsonObject();
            for (String field : new String[] {"objectId", "rulesId", "sum", "showSettingsId", "activationRulesId"}) bonus.add(field, stored.get(field));
            long expires = at(stored, "expiresInDays", 1);
            String status = stored.get("status").getAsString();
            if (status.equals("active") && expires <= now) status = "expired";
            bonus.addProperty("version", String.valueOf(versions.getOrDefault(clientId, 0)));
            bonus.addProperty("createTime", at(stored, "createdDaysAgo", -1) * 1000);
            bonus.addProperty("expireTime", expires * 1000); // the app reads a bonus's times in milliseconds
            bonus.addProperty("ident", stored.get("objectId").getAsString());
            bonus.addProperty("status", status);
            if (stored.has("statusTime")) bonus.add("statusTime", stored.get("statusTime"));
            bonus.addProperty("canUseBonus", status.equals("active"));
            list.add(bonus);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "bonuses");
        answer.add("bonuses", list);
        answer.add("rules", data.get("rules").deepCopy());
        answer.add("showSettings", data.get("showSettings").deepCopy());
        answer.add("activationRules", data.get("activationRules").deepCopy());
        answer.addProperty("version", String.valueOf(versions.getOrDefault(clientId, 0)));
        return answer;
    }

    /** The offers for the client's bonuses that can still be used; the app sends the versions it holds. */
    JsonObject getAvailableOffers(BackendStub.Call call) {
        Long clientId = clients.sessionClient(call);
        if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        JsonArray offers = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("offers")) {
            JsonObject offer = e.getAsJsonObject();
            JsonObject bonus = find(bonuses.getOrDefault(clientId, List.of()), "objectId", offer.get("bonusId").getAsString());
            if (bonus == null || !bonus.get("status").getAsString().equals("active")) continue;
            JsonObject shown = offer.deepCopy();
            shown.remove("expiresInDays");
            shown.addProperty("expireTime", at(offer, "expiresInDays", 1) * 1000);
            offers.add(shown);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "availableOffers");
        answer.add("offers", offers);
        return answer;
    }

    /** casino/getFreespins: those changed since the version asked for (all for ""), maxCount at a time. */
    JsonObject getFreespins(BackendStub.Call call) {
        Long clientId = clients.sessionClient(call);
        if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        String from = call.param("fromVersion");
        int version = versions.getOrDefault(clientId, 0) + 1; // the data's free spins are the first version
        boolean all = from == null || from.isEmpty() || !from.matches("\\d+") || Integer.parseInt(from) < version;
        int maxCount = call.param("maxCount") == null ? 100 : Integer.parseInt(call.param("maxCount"));
        JsonArray items = new JsonArray();
        List<JsonObject> stored = all ? freespins.getOrDefault(clientId, List.of()) : List.of();
        for (JsonObject spin : stored.subList(0, Math.min(maxCount, stored.size()))) {
            JsonObject item = spin.deepCopy();
            item.remove("createdDaysAgo");
            item.remove("expiresInDays");
            item.addProperty("version", String.valueOf(version));
            item.addProperty("createTime", at(spin, "createdDaysAgo", -1) * 1000);
            item.addProperty("startActiveTime", at(spin, "createdDaysAgo", -1) * 1000);
            item.addProperty("expireTime", at(spin, "expiresInDays", 1) * 1000);
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "freespins");
        answer.add("items", items);
        answer.addProperty("version", String.valueOf(version));
        answer.addProperty("hasMoreData", stored.size() > maxCount);
        return answer;
    }

    /** loyalty/useBonus: an active bonus starts its winback, a BonusWinback progress holding its sum. */
    JsonObject useBonus(BackendStub.Call call) {
        Long clientId = clients.sessionClient(call);
        if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        String bonusId = call.param("bonusId");
        JsonObject bonus = find(bonuses.getOrDefault(clientId, List.of()), "objectId", String.valueOf(bonusId));
        if (bonus == null) return BackendStub.error(ERR_BAD_REQUEST, "No bonus " + bonusId);
        long now = System.currentTimeMillis() / 1000;
        synchronized (bonus) {
            if (!bonus.get("status").getAsString().equals("active") || at(bonus, "expiresInDays", 1) <= now) {
                return BackendStub.error(ERR_LOGIC_ERROR, "The bonus cannot be used");
            }
            bonus.addProperty("status", "winbackStart");
            bonus.addProperty("statusTime", now);
        }
        JsonObject progress = new JsonObject();
        progress.addProperty("status", "active");
        progress.addProperty("showProgressBanner", false);
        progress.addProperty("actionTypeName", "BonusWinback");
        progress.addProperty("promoId", "winback-" + bonusId);
        progress.addProperty("createTime", now);
        progress.addProperty("uncalcBonusAccountBetsSum", bonus.get("sum").getAsDouble());
        progress.addProperty("bonusId", bonusId);
        progressesOf(clientId).put("winback-" + bonusId, progress);
        changed(clientId);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "progressState");
        answer.add("progressState", shown(clientId, progress));
        return answer;
    }

    // ---- promo codes

    JsonObject usePromoCode(BackendStub.Call call) {
        Long clientId = clients.sessionClient(call);
        if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        String code = call.param("promoCode") == null ? "" : call.param("promoCode").trim().toUpperCase(Locale.ROOT);
        JsonObject promo = null;
        for (JsonElement e : data.getAsJsonArray("promoCodes")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) promo = e.getAsJsonObject();
        }
        if (promo == null) return logicError(LOGIC_PROMO_CODE_NOT_FOUND, "No such promo code");
        if (usedCodes.putIfAbsent(clientId + "/" + code, System.currentTimeMillis() / 1000) != null) {
            return logicError(LOGIC_PROMO_CODE_ALREADY_USED, "The promo code has been used already");
        }
        JsonObject account = clients.accountById(clientId);
        long registered;
        synchronized (account) {
            registered = account.has("registrationTime") ? account.get("registrationTime").getAsLong() : System.currentTimeMillis() / 1000;
        }
        if (promo.has("newClientsOnly") && promo.get("newClientsOnly").getAsBoolean()
                && System.currentTimeMillis() / 1000 - registered > data.get("newClientDays").getAsLong() * DAY) {
            usedCodes.remove(clientId + "/" + code);
            return logicError(LOGIC_CANNOT_USE_PROMO_CODE, "This promo code is for new clients only");
        }
        JsonObject prize = promo.getAsJsonObject("prize");
        JsonObject freebet = new JsonObject();
        freebet.addProperty("id", "fb-" + clients.hex(4));
        freebet.addProperty("state", "active");
        freebet.add("kind", prize.get("kind"));
        freebet.add("value", prize.get("value"));
        freebet.add("restriction", null);
        long nowDays = (System.currentTimeMillis() / 1000 - started) / DAY;
        freebet.addProperty("createdDaysAgo", -nowDays);
        freebet.addProperty("expiresInDays", nowDays + prize.get("expiresInDays").getAsLong());
        freebets.computeIfAbsent(clientId, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(freebet);
        changed(clientId);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "promoCodeUsed");
        answer.addProperty("errorCode", 0);
        answer.addProperty("logicErrorCode", 0);
        return answer;
    }

    private static JsonObject logicError(int logicCode, String message) {
        JsonObject answer = BackendStub.error(ERR_LOGIC_ERROR, message);
        answer.addProperty("logicErrorCode", logicCode);
        return answer;
    }

    // ---- loyalty: the promotions running now (data "loyalty.actions"), the client's participation
    // and its progress (bets made since joining, toward the action's betsNeeded), their banner frames.

    private Map<String, JsonObject> progressesOf(long clientId) {
        return progresses.computeIfAbsent(clientId, k -> new ConcurrentHashMap<>());
    }

    private JsonObject action(String promoId) {
        for (JsonElement e : data.getAsJsonObject("loyalty").getAsJsonArray("actions")) {
            if (e.getAsJsonObject().get("promoId").getAsString().equals(promoId)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject newProgress(JsonObject action, long since, int stakesBefore) {
        JsonObject progress = new JsonObject();
        progress.addProperty("status", "active");
        progress.addProperty("showProgressBanner", action.get("showProgressBanner").getAsBoolean());
        progress.add("actionTypeName", action.get("actionTypeName"));
        progress.add("promoId", action.get("promoId"));
        progress.addProperty("createTime", since);
        progress.addProperty("stakesBefore", stakesBefore);
        progress.addProperty("progressBannerShowPriority", 1.0);
        return progress;
    }

    /** A progress as the app reads it; a bets progress completes with the action's bets. */
    private JsonObject shown(long clientId, JsonObject progress) {
        JsonObject shown = progress.deepCopy();
        shown.remove("stakesBefore");
        JsonObject action = action(progress.get("promoId").getAsString());
        if (action != null && progress.get("status").getAsString().equals("active")
                && done(clientId, progress) >= action.get("betsNeeded").getAsInt()) {
            shown.addProperty("status", "completed");
        }
        if (action != null) shown.addProperty("finishTime", at(action, "finishInDays", 1));
        return shown;
    }

    private int done(long clientId, JsonObject progress) {
        return clients.stakeCount(clientId, progress.get("createTime").getAsLong()) - progress.get("stakesBefore").getAsInt();
    }

    private boolean isRunning(JsonObject action, long now) {
        return at(action, "startDaysAgo", -1) <= now && now < at(action, "finishInDays", 1);
    }

    JsonObject getProgresses(BackendStub.Call call) {
        Long clientId = clients.sessionClient(call);
        if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        boolean includeInactive = "true".equals(call.param("includeInactive"));
        String promoId = call.param("promoId");
        JsonArray items = new JsonArray();
        for (JsonObject progress : progressesOf(clientId).values()) {
            JsonObject shown = shown(clientId, progress);
            if (promoId != null && !promoId.equals(shown.get("promoId").getAsString())) continue;
            if (!includeInactive && !shown.get("status").getAsString().equals("active")) continue;
            items.add(shown);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "progressList");
        JsonObject versionsOfClient = new JsonObject();
        addVersions(clientId, versionsOfClient);
        answer.add("version", versionsOfClient.get("loyaltyProgress"));
        answer.add("items", items);
        return answer;
    }

    JsonObject getAvailableActions(BackendStub.Call call) {
        Long clientId = clients.sessionClient(call);
        if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        long now = System.currentTimeMillis() / 1000;
        String promoId = call.param("promoId");
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonObject("loyalty").getAsJsonArray("actions")) {
            JsonObject action = e.getAsJsonObject();
            if (!isRunning(action, now) || promoId != null && !promoId.equals(action.get("promoId").getAsString())) continue;
            JsonObject progress = progressesOf(clientId).get(action.get("promoId").getAsString());
            JsonObject info = new JsonObject();
            info.add("action", actionDto(action, call.lang()));
            info.addProperty("participationStatus", progress == null ? "notParticipating"
                    : progress.get("status").getAsString().equals("cancelled") ? "declined" : "participating");
            if ("true".equals(call.param("includeWelcomeViewInfo"))) info.add("welcomeBannerFrames", frames(action, "welcomeBannerFrames", clientId, call.lang()));
            if ("true".equals(call.param("includeProgressViewInfo"))) info.add("progressBannerFrames", frames(action, "progressBannerFrames", clientId, call.lang()));
            list.add(info);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "actionInfoList");
        answer.add("list", list);
        return answer;
    }

    private JsonObject actionDto(JsonObject action, String lang) {
        JsonObject dto = new JsonObject();
        for (String field : new String[] {"objectId", "promoId", "showProgressBanner", "showProgressBannerPlaces",
                "showWelcomeBanner", "showWelcomeBannerPlaces"}) dto.add(field, action.get(field));
        dto.addProperty("caption", BackendStub.text(action.get("caption"), lang));
        dto.addProperty("startTime", at(action, "startDaysAgo", -1));
        dto.addProperty("finishTime", at(action, "finishInDays", 1));
        return dto;
    }

    /** An action's frames in the language asked for, a progress's counts put into their texts. */
    private JsonArray frames(JsonObject action, String kind, Long clientId, String lang) {
        JsonObject progress = clientId == null ? null : progressesOf(clientId).get(action.get("promoId").getAsString());
        String done = progress == null ? "0" : String.valueOf(Math.min(done(clientId, progress), action.get("betsNeeded").getAsInt()));
        JsonArray frames = new JsonArray();
        for (JsonElement f : action.getAsJsonArray(kind)) {
            JsonObject frame = f.getAsJsonObject().deepCopy();
            JsonArray keyValues = new JsonArray();
            for (JsonElement kv : frame.getAsJsonArray("keyValues")) {
                JsonObject keyValue = kv.getAsJsonObject().deepCopy();
                keyValue.addProperty("value", BackendStub.text(keyValue.get("value"), lang)
                        .replace("%done%", done).replace("%needed%", action.get("betsNeeded").getAsString()));
                keyValues.add(keyValue);
            }
            frame.add("keyValues", keyValues);
            frames.add(frame);
        }
        return frames;
    }

    JsonObject getProgressViewInfo(BackendStub.Call call) {
        return viewInfo(call, "progressBannerFrames", "progressViewInfo");
    }

    JsonObject getWelcomeViewInfo(BackendStub.Call call) {
        return viewInfo(call, "welcomeBannerFrames", "welcomeViewInfo");
    }

    /** The frames of a promotion; the progress's counts only for a client of an open session. */
    private JsonObject viewInfo(BackendStub.Call call, String kind, String result) {
        JsonObject action = action(String.valueOf(call.param("promoId")));
        if (action == null) return BackendStub.error(ERR_BAD_REQUEST, "No promotion " + call.param("promoId"));
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        answer.add(kind, frames(action, kind, clients.sessionClient(call), call.lang()));
        return answer;
    }

    /** Commands on a promotion: take part in it, or leave it (its progress is cancelled). */
    JsonObject executeActionCommand(BackendStub.Call call) {
        Long clientId = clients.sessionClient(call);
        if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        String promoId = String.valueOf(call.param("promoId"));
        JsonObject action = action(promoId);
        if (action == null || !isRunning(action, System.currentTimeMillis() / 1000)) {
            return logicError(LOGIC_PROGRESS_NOT_FOUND, "No running promotion " + promoId);
        }
        Map<String, JsonObject> ofClient = progressesOf(clientId);
        JsonObject progress;
        switch (String.valueOf(call.param("commandName"))) {
            case "Common.JoinAction" -> {
                long now = System.currentTimeMillis() / 1000;
                progress = newProgress(action, now, clients.stakeCount(clientId, now));
                ofClient.put(promoId, progress);
            }
            case "Common.LeaveAction" -> {
                progress = ofClient.get(promoId);
                if (progress == null) return logicError(LOGIC_PROGRESS_NOT_FOUND, "Not taking part in " + promoId);
                progress.addProperty("status", "cancelled");
                progress.addProperty("showProgressBanner", false);
            }
            default -> {
                return logicError(LOGIC_PROMOTION_COMMAND_NOT_FOUND, "Unknown command " + call.param("commandName"));
            }
        }
        changed(clientId);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "progressState");
        answer.add("progressState", shown(clientId, progress));
        return answer;
    }

    private static JsonObject find(List<JsonObject> items, String field, String value) {
        for (JsonObject item : items) {
            if (item.get(field).getAsString().equals(value)) return item;
        }
        return null;
    }
}
