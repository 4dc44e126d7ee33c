// Stand-in for the operator's "clientsapi" server as the start uses it: the geo check, device ids,
// the scope market and its settings, sign-in (login processes with the app's HMAC-signed bodies,
// checked against the accounts of data/accounts.json), session info and logout, push registration
// and event subscriptions (kept in memory while the server runs).
package backendstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Clients {

    private static final int ERR_BAD_REQUEST = 1;
    private static final int ERR_AUTHENTICATION = 5;
    private static final int ERR_INVALID_SESSION_ID = 17;

    private final List<JsonObject> accounts = new ArrayList<>();
    private final JsonObject scope;
    private final JsonObject geo;
    private final SecureRandom random = new SecureRandom();
    /** fsid to client id of the open sessions. */
    private final Map<String, Long> sessions = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> loginProcesses = new ConcurrentHashMap<>();
    /** Push token to its registration (client, service, language); subscriptions by token. */
    private final Map<String, JsonObject> pushRegistrations = new ConcurrentHashMap<>();
    private final Map<String, List<String>> subscriptions = new ConcurrentHashMap<>();
    private final Map<String, Integer> clickStreamCounts = new ConcurrentHashMap<>();

    Clients(JsonObject accountsData, JsonObject scope, JsonObject geo) {
        for (JsonElement e : accountsData.getAsJsonArray("accounts")) accounts.add(e.getAsJsonObject());
        this.scope = scope;
        this.geo = geo;
    }

    // ---- geo check, device id, scope

    /** The country of the caller's address (data/geo.json) against the list of blocked countries. */
    JsonObject checkGeoAccess(BackendStub.Call call) {
        String country = countryOf(call.remoteAddress);
        JsonArray blocked = geo.getAsJsonArray("blockedCountries");
        boolean allowed = true;
        for (JsonElement c : blocked) allowed &= !c.getAsString().equalsIgnoreCase(country);
        JsonObject answer = BackendStub.ok();
        answer.addProperty("allowed", allowed);
        answer.addProperty("country", country);
        return answer;
    }

    private String countryOf(String address) {
        JsonObject byAddress = geo.getAsJsonObject("countryByAddress");
        return byAddress.has(address) ? byAddress.get(address).getAsString() : geo.get("defaultCountry").getAsString();
    }

    /**
     * A device id that stays the same for one caller: a number (the app reads it as a Long) taken
     * from a digest of its address and user agent.
     */
    JsonObject deviceId(BackendStub.Call call) {
        JsonObject answer = new JsonObject();
        long id = Long.parseLong(sha256(call.remoteAddress + "|" + call.userAgent).substring(0, 15), 16);
        answer.addProperty("deviceId", String.valueOf(id));
        return answer;
    }

    /** analytics/clickStream: the Base64 JSON event of a device, counted by device and event type. */
    JsonObject clickStream(BackendStub.Call call) {
        String deviceId = call.param("deviceId");
        String data = call.param("data");
        if (deviceId == null || data == null) return BackendStub.error(ERR_BAD_REQUEST, "deviceId and data are required");
        JsonObject event;
        try {
            event = com.google.gson.JsonParser.parseString(new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return BackendStub.error(ERR_BAD_REQUEST, "data is no Base64 JSON object");
        }
        String type = event.has("type") ? event.get("type").getAsString() : "event";
        clickStreamCounts.merge(deviceId + "/" + type, 1, Integer::sum);
        return BackendStub.ok();
    }

    JsonObject deviceIdCookie(BackendStub.Call call) {
        JsonObject answer = deviceId(call);
        call.replyHeaders.put("Set-Cookie", "deviceId=" + answer.get("deviceId").getAsString() + "; Path=/; HttpOnly");
        return answer;
    }

    JsonObject myScopeMarket(BackendStub.Call call) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "scopeMarket");
        answer.addProperty("scopeMarketId", scopeMarketOf(call.param("sysId")));
        return answer;
    }

    private String scopeMarketOf(String sysId) {
        JsonObject bySysId = scope.getAsJsonObject("scopeMarketBySysId");
        return sysId != null && bySysId.has(sysId) ? bySysId.get(sysId).getAsString() : scope.get("defaultScopeMarket").getAsString();
    }

    JsonObject scopeSettings(BackendStub.Call call) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "scopeSettings");
        answer.add("settings", scope.getAsJsonObject("settings"));
        return answer;
    }

    // ---- sign-in as a login process

    JsonObject createLoginProcess(BackendStub.Call call) {
        String ident = call.param("loginIdent");
        String method = call.param("loginMethod");
        if (ident == null || method == null) return BackendStub.error(ERR_BAD_REQUEST, "loginIdent and loginMethod are required");
        JsonObject account = findAccount(method, ident);
        JsonObject process = new JsonObject();
        process.addProperty("processId", hex(12));
        process.addProperty("loginIdent", ident);
        process.addProperty("loginMethod", method);
        process.add("allowedAuthMethods", new JsonArray());
        if (account == null || !isSignedBy(call.rawBody, account)) {
            // The same answer for an unknown login and a wrong password.
            process.addProperty("processState", "rejected");
            JsonObject reason = new JsonObject();
            reason.addProperty("rejectionCode", 8);
            reason.addProperty("rejectionMessage", "Invalid login or password");
            reason.addProperty("rejectionDisplayMessage", "Invalid login or password");
            process.add("rejectionReason", reason);
        } else {
            String fsid = hex(16);
            long clientId = account.get("clientId").getAsLong();
            sessions.put(fsid, clientId);
            synchronized (account) {
                account.addProperty("lastLoginTime", System.currentTimeMillis() / 1000);
                account.addProperty("lastLoginIP", call.remoteAddress);
            }
            process.addProperty("processState", "completed");
            JsonObject session = new JsonObject();
            session.addProperty("client", clientId);
            session.addProperty("fsid", fsid);
            process.add("session", session);
        }
        loginProcesses.put(process.get("processId").getAsString(), process);
        return withOk(process);
    }

    JsonObject loginProcessState(BackendStub.Call call) {
        JsonObject process = loginProcesses.get(String.valueOf(call.param("processId")));
        return process == null ? BackendStub.error(ERR_BAD_REQUEST, "Unknown process") : withOk(process);
    }

    JsonObject cancelLoginProcess(BackendStub.Call call) {
        JsonObject process = loginProcesses.get(String.valueOf(call.param("processId")));
        if (process == null) return BackendStub.error(ERR_BAD_REQUEST, "Unknown process");
        if (!"completed".equals(process.get("processState").getAsString())) process.addProperty("processState", "cancelled");
        return withOk(process);
    }

    private JsonObject findAccount(String method, String ident) {
        String key = switch (method) {
            case "phone" -> "phone";
            case "email" -> "mail";
            default -> "clientId";
        };
        String wanted = key.equals("phone") ? ident.replaceAll("\\D", "") : ident;
        for (JsonObject account : accounts) {
            if (account.has(key) && account.get(key).getAsString().equalsIgnoreCase(wanted)) return account;
        }
        return null;
    }

    // ---- session

    JsonObject sessionInfo(BackendStub.Call call) {
        Long clientId = sessionClient(call);
        if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        return withOk(clientInfo(accountById(clientId)));
    }

    JsonObject logout(BackendStub.Call call) {
        Long clientId = sessionClient(call);
        if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        JsonObject account = accountById(clientId);
        if (!isSignedBy(call.rawBody, account)) return BackendStub.error(ERR_AUTHENTICATION, "Invalid sign");
        sessions.remove(call.param("fsid"));
        return withOk(clientInfo(account));
    }

    /**
     * client/getVersions: the versions of the client's data that the app caches, each a digest of
     * that data, so that it changes when the data does.
     */
    JsonObject versions(BackendStub.Call call) {
        Long clientId = sessionClient(call);
        if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        JsonObject account = accountById(clientId);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "clientVersions");
        synchronized (account) {
            answer.addProperty("balance", sha256(account.get("saldo") + "/" + account.get("holdSaldo")).substring(0, 8));
            answer.addProperty("profile", sha256(String.valueOf(account.get("registration")) + account.get("verificationStatus")).substring(0, 8));
        }
        for (String empty : new String[] {"freebets", "loyaltyProgress", "bonusAccount", "inAppMessages", "segments", "bonuses"}) {
            answer.addProperty(empty, "0");
        }
        return answer;
    }

    private Long sessionClient(BackendStub.Call call) {
        String fsid = call.param("fsid");
        String clientId = call.param("clientId");
        Long owner = fsid == null ? null : sessions.get(fsid);
        return owner != null && String.valueOf(owner).equals(clientId) ? owner : null;
    }

    private JsonObject accountById(long clientId) {
        for (JsonObject account : accounts) {
            if (account.get("clientId").getAsLong() == clientId) return account;
        }
        throw new IllegalStateException("No account " + clientId);
    }

    /** The session info of an account: its balance and currency, profile and the flags the app reads. */
    private JsonObject clientInfo(JsonObject account) {
        synchronized (account) {
            return clientInfoOf(account);
        }
    }

    private JsonObject clientInfoOf(JsonObject account) {
        JsonObject info = new JsonObject();
        info.addProperty("clientId", account.get("clientId").getAsLong());
        info.addProperty("saldo", account.get("saldo").getAsDouble());
        info.addProperty("holdSaldo", account.get("holdSaldo").getAsDouble());
        info.addProperty("sportBonusActive", false);
        info.addProperty("casinoBonusActive", false);
        info.add("currency", account.get("currency"));
        info.addProperty("lang", account.get("lang").getAsString());
        info.addProperty("needAcceptRules", false);
        info.addProperty("needFullPassportData", false);
        info.addProperty("scopeMarket", Integer.parseInt(scope.get("defaultScopeMarket").getAsString()));
        if (account.has("lastLoginTime")) info.addProperty("lastLoginTime", account.get("lastLoginTime").getAsLong());
        if (account.has("lastLoginIP")) info.addProperty("lastLoginIP", account.get("lastLoginIP").getAsString());
        JsonObject attributes = new JsonObject();
        for (String flag : new String[] {"blocked", "liveBlocked", "betBlocked", "payBlocked", "mobileBlocked",
                "phoneBlocked", "testClient", "sellBlocked", "createTicketBlocked"}) {
            attributes.addProperty(flag, false);
        }
        attributes.addProperty("allowCopyCoupon", true);
        attributes.addProperty("allowOneClickBet", true);
        attributes.addProperty("allowTranslation", true);
        info.add("attributes", attributes);
        info.add("registration", account.get("registration"));
        info.add("verificationStatus", account.get("verificationStatus"));
        info.addProperty("identLevel", account.get("identLevel").getAsString());
        info.add("restrictions", new JsonArray());
        info.addProperty("noDeposits", false);
        info.addProperty("mustChangePassword", false);
        return info;
    }

    // ---- push registration and event subscriptions

    JsonObject pushRegistration(BackendStub.Call call, boolean register) {
        String token = call.param("token");
        if (token == null || token.isEmpty()) return BackendStub.error(ERR_BAD_REQUEST, "token is required");
        if (register) {
            JsonObject registration = new JsonObject();
            registration.addProperty("platform", call.param("platform"));
            registration.addProperty("serviceType", call.param("serviceType"));
            registration.addProperty("clientCode", call.param("clientCode"));
            registration.addProperty("lang", call.param("lang"));
            pushRegistrations.put(token, registration);
        } else {
            pushRegistrations.remove(token);
            subscriptions.remove(token);
        }
        return BackendStub.ok();
    }

    JsonObject eventSubscription(BackendStub.Call call, boolean subscribe) {
        String token = call.param("deviceId");
        String eventId = call.param("eventId");
        String target = eventId != null ? "event:" + eventId : call.param("marker") != null ? "coupon:" + call.param("marker") : null;
        if (token == null || target == null) return BackendStub.error(ERR_BAD_REQUEST, "deviceId and eventId or marker are required");
        if (subscribe && !pushRegistrations.containsKey(token)) return BackendStub.error(ERR_BAD_REQUEST, "Device is not registered for push");
        List<String> ofToken = subscriptions.computeIfAbsent(token, k -> new ArrayList<>());
        synchronized (ofToken) {
            ofToken.remove(target);
            if (subscribe) ofToken.add(target);
        }
        return BackendStub.ok();
    }

    // ---- the app's body signature (HmacSigner): HMAC-SHA512 of the body with "sign" set to a
    // placeholder, keyed with the hex SHA-512 of the password.

    private boolean isSignedBy(String rawBody, JsonObject account) {
        Gson gson = new Gson();
        LinkedHashMap<String, Object> body = gson.fromJson(rawBody, new TypeToken<LinkedHashMap<String, Object>>() {}.getType());
        if (body == null || !(body.get("sign") instanceof String)) return false;
        String sign = (String) body.get("sign");
        normalizeNumbers(body);
        body.put("sign", "secret password");
        try {
            Mac mac = Mac.getInstance("HmacSHA512");
            mac.init(new SecretKeySpec(account.get("passwordSha512").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA512"));
            String expected = HexFormat.of().formatHex(mac.doFinal(gson.toJson(body).getBytes(StandardCharsets.UTF_8)));
            return MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8), sign.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whole numbers back to integers, as the app's body handle does before it signs. */
    @SuppressWarnings("unchecked")
    private static void normalizeNumbers(Map<String, Object> map) {
        for (Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Object> entry = it.next();
            Object value = entry.getValue();
            if (value instanceof Map) {
                normalizeNumbers((Map<String, Object>) value);
            } else if (value instanceof List) {
                normalizeList((List<Object>) value);
            } else if (value instanceof Double) {
                Object whole = whole((Double) value);
                if (whole != null) entry.setValue(whole);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void normalizeList(List<Object> list) {
        for (Object item : list) {
            if (item instanceof Map) normalizeNumbers((Map<String, Object>) item);
            else if (item instanceof List) normalizeList((List<Object>) item);
        }
    }

    private static Object whole(double value) {
        BigDecimal decimal = new BigDecimal(value);
        long whole = decimal.longValue();
        if (decimal.subtract(BigDecimal.valueOf(whole)).signum() != 0) return null;
        return whole <= Integer.MAX_VALUE && whole >= Integer.MIN_VALUE ? (Object) (int) whole : (Object) whole;
    }

    // ---- helpers

    private static JsonObject withOk(JsonObject answer) {
        JsonObject copy = BackendStub.ok();
        answer.entrySet().forEach(e -> copy.add(e.getKey(), e.getValue()));
        return copy;
    }

    private String hex(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        return HexFormat.of().formatHex(value);
    }

    static String sha256(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
