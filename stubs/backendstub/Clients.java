// Stand-in for the operator's "clientsapi" server as the start uses it: the geo check, device ids,
// the scope market and its settings, sign-in (login processes with the app's HMAC-signed bodies,
// checked against the accounts of data/accounts.json), registration (cps/superRegistration, which
// adds accounts), session info and logout, the client's playing time limits, the client's profile
// and its marketing, common and system settings, captchas and password recovery (which replaces an
// account's password), push registration and event subscriptions (kept in memory while the server runs).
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
import java.time.DayOfWeek;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Clients {

    private static final int ERR_BAD_REQUEST = 1;
    private static final int ERR_AUTHENTICATION = 5;
    private static final int ERR_INVALID_SESSION_ID = 17;

    private final List<JsonObject> accounts = new CopyOnWriteArrayList<>();
    /** How registration makes accounts (data/accounts.json "signUp"): the SMS code it sends, the tries at it, the currency. */
    private final JsonObject signUp;
    private final Map<String, JsonObject> registrationProcesses = new ConcurrentHashMap<>();
    /** How password recovery goes (data/accounts.json "restorePassword"): its code, tries, resends and captcha. */
    private final JsonObject restorePassword;
    /** Captchas handed out and not yet answered: id to its text. */
    private final Map<String, String> captchas = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> recoveryProcesses = new ConcurrentHashMap<>();
    /** How a client's profile starts (data/accounts.json "profile"); the profiles by client, made on first use. */
    private final JsonObject profileData;
    private final Map<Long, JsonObject> profiles = new ConcurrentHashMap<>();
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
    /** When each open session (by fsid) began, in epoch seconds: the playing time of its client. */
    private final Map<String, Long> sessionStarts = new ConcurrentHashMap<>();
    /** Playing time limits by client, then by kind (daily, weekly, monthly). */
    private final Map<Long, Map<String, JsonObject>> playingTimeLimits = new ConcurrentHashMap<>();

    Clients(JsonObject accountsData, JsonObject scope, JsonObject geo) {
        for (JsonElement e : accountsData.getAsJsonArray("accounts")) accounts.add(e.getAsJsonObject());
        this.signUp = accountsData.getAsJsonObject("signUp");
        this.restorePassword = accountsData.getAsJsonObject("restorePassword");
        this.profileData = accountsData.getAsJsonObject("profile");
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
            sessionStarts.put(fsid, System.currentTimeMillis() / 1000);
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

    // ---- registration as a process (cps/superRegistration): the registration page creates it with
    // the client's data, the stand-in "sends" an SMS code to the phone, the page sends the code back
    // and the account is made, with a session that the page hands to the app; the app then reads the
    // process state. A phone or e-mail that an account has already is rejected.

    private static final int REG_ERR_WRONG_SMS_CODE = 12;
    private static final int REG_ERR_PHONE_ALREADY_EXISTS = 16;

    JsonObject createRegistrationProcess(BackendStub.Call call) {
        String name = call.param("name");
        String phone = call.param("phone") == null ? "" : call.param("phone").replaceAll("\\D", "");
        String email = call.param("email");
        String password = call.param("password");
        if (name == null || name.isBlank() || phone.length() < 10 || email == null || !email.contains("@")
                || password == null || password.isEmpty()) {
            return BackendStub.error(ERR_BAD_REQUEST, "name, phone, email and password are required");
        }
        JsonObject process = new JsonObject();
        process.addProperty("processId", hex(12));
        process.addProperty("phoneNumber", phone);
        if (findAccount("phone", phone) != null || findAccount("email", email) != null) {
            reject(process, REG_ERR_PHONE_ALREADY_EXISTS, "An account with this phone number or e-mail exists already");
        } else {
            process.addProperty("processState", "waitForSmsCode");
            process.addProperty("codeLength", signUp.get("smsCode").getAsString().length());
            process.addProperty("remainingAttempts", signUp.get("smsAttempts").getAsInt());
            JsonObject client = new JsonObject();
            client.addProperty("name", name);
            client.addProperty("phone", phone);
            client.addProperty("email", email);
            // The session info's registration always carries a gender: "" until the client gives it.
            client.addProperty("gender", call.param("gender") == null ? "" : call.param("gender"));
            client.addProperty("passwordSha512", sha512(password));
            client.addProperty("lang", call.lang());
            process.add("client", client);
        }
        registrationProcesses.put(process.get("processId").getAsString(), process);
        return registrationState(process);
    }

    JsonObject sendRegistrationSmsCode(BackendStub.Call call) {
        JsonObject process = registrationProcesses.get(String.valueOf(call.param("processId")));
        if (process == null) return BackendStub.error(ERR_BAD_REQUEST, "Unknown process");
        synchronized (process) {
            if (!"waitForSmsCode".equals(process.get("processState").getAsString())) return registrationState(process);
            if (!signUp.get("smsCode").getAsString().equals(call.param("smsCode"))) {
                int left = process.get("remainingAttempts").getAsInt() - 1;
                process.addProperty("remainingAttempts", left);
                if (left > 0) lastError(process, REG_ERR_WRONG_SMS_CODE, "Wrong SMS code");
                else reject(process, REG_ERR_WRONG_SMS_CODE, "Wrong SMS code");
                return registrationState(process);
            }
            JsonObject client = process.getAsJsonObject("client");
            synchronized (accounts) {
                if (findAccount("phone", client.get("phone").getAsString()) != null
                        || findAccount("email", client.get("email").getAsString()) != null) {
                    reject(process, REG_ERR_PHONE_ALREADY_EXISTS, "An account with this phone number or e-mail exists already");
                    return registrationState(process);
                }
                long clientId = 0;
                for (JsonObject account : accounts) clientId = Math.max(clientId, account.get("clientId").getAsLong());
                clientId++;
                JsonObject account = new JsonObject();
                account.addProperty("clientId", clientId);
                account.add("phone", client.get("phone"));
                account.add("mail", client.get("email"));
                account.add("passwordSha512", client.get("passwordSha512"));
                account.addProperty("saldo", 0.0);
                account.addProperty("holdSaldo", 0.0);
                account.add("currency", signUp.get("currency").deepCopy());
                account.add("lang", client.get("lang"));
                JsonObject registration = new JsonObject();
                registration.add("name", client.get("name"));
                registration.add("gender", client.get("gender"));
                account.add("registration", registration);
                account.add("verificationStatus", new JsonArray());
                account.addProperty("identLevel", "none");
                accounts.add(account);
                String fsid = hex(16);
                sessions.put(fsid, clientId);
                sessionStarts.put(fsid, System.currentTimeMillis() / 1000);
                process.addProperty("processState", "completed");
                process.remove("lastError");
                JsonObject made = new JsonObject();
                made.addProperty("id", clientId);
                made.add("phoneNumber", client.get("phone"));
                made.add("email", client.get("email"));
                process.add("account", made);
                JsonObject additional = new JsonObject();
                additional.addProperty("fsid", fsid);
                process.add("additional", additional);
            }
            return registrationState(process);
        }
    }

    JsonObject registrationProcessState(BackendStub.Call call) {
        JsonObject process = registrationProcesses.get(String.valueOf(call.param("processId")));
        if (process == null) return BackendStub.error(ERR_BAD_REQUEST, "Unknown process");
        synchronized (process) {
            return registrationState(process);
        }
    }

    /** The process as the page and the app read it: without the client's data that it holds. */
    private static JsonObject registrationState(JsonObject process) {
        JsonObject state = new JsonObject();
        state.addProperty("result", "processState");
        process.entrySet().forEach(e -> {
            if (!e.getKey().equals("client")) state.add(e.getKey(), e.getValue().deepCopy());
        });
        return state;
    }

    private static void reject(JsonObject process, int code, String message) {
        process.addProperty("processState", "rejected");
        process.addProperty("rejectionCode", code);
        process.addProperty("rejectionMessage", message);
        lastError(process, code, message);
    }

    private static void lastError(JsonObject process, int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", code);
        error.addProperty("errorMessage", message);
        error.addProperty("errorDisplayMessage", message);
        process.add("lastError", error);
    }

    // ---- the client's profile (client/clientProfile) and its settings: marketing consents, common
    // settings (bets, session lifetime, favourite sums...) and system settings (list view, coupon,
    // favourite sports, hidden banners). Each change is checked and raises the profile's version.

    private static final int ERR_LOGIC_ERROR = 22;
    private static final List<String> COMMON_SETTINGS = List.of("oneClickBet", "oneClickBetSum", "newBetSumByPrev",
            "flexOptions", "favoriteBetsSumKind", "favoriteBetsSumPercent", "favoriteBetsSumAbsolute", "sessionLifetime",
            "hideBalance", "hideBetsProfit", "loyaltyHiddenNoticeIds", "favoriteDepositSum", "favoriteWithdrawSum");
    private static final List<String> SYSTEM_SETTINGS = List.of("eventListViewType", "clearCouponAfterBet",
            "useLastStakeAsDefault", "favoriteSports", "hiddenBanners");

    private JsonObject profileOf(long clientId) {
        return profiles.computeIfAbsent(clientId, id -> {
            JsonObject profile = profileData.getAsJsonObject("marketing").deepCopy();
            JsonObject defaults = profileData.getAsJsonObject("defaultProfile");
            profile.addProperty("version", 1);
            profile.add("commonSettings", defaults.get("commonSettings").deepCopy());
            profile.add("systemSettings", defaults.get("systemSettings").deepCopy());
            return profile;
        });
    }

    JsonObject clientProfile(BackendStub.Call call) {
        Long clientId = sessionClient(call);
        if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        JsonObject account = accountById(clientId);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "clientProfile");
        JsonObject info = new JsonObject();
        synchronized (account) {
            info.add("name", account.getAsJsonObject("registration").get("name"));
            info.add("phoneNumber", account.get("phone"));
            info.addProperty("phoneNumberConfirmed", confirmed(account, "phoneConfirmed"));
            info.add("email", account.get("mail"));
            info.addProperty("emailConfirmed", confirmed(account, "emailConfirmed"));
            if (account.has("registrationTime")) info.add("registrationTime", account.get("registrationTime"));
        }
        answer.add("clientInfo", info);
        JsonObject profile = profileOf(clientId);
        synchronized (profile) {
            JsonObject shown = profile.deepCopy();
            shown.addProperty("version", String.valueOf(profile.get("version").getAsInt()));
            shown.addProperty("stopAllAdverts", !(profile.get("emailAdvertAccepted").getAsBoolean()
                    || profile.get("smsAdvertAccepted").getAsBoolean() || profile.get("pushAdvertAccepted").getAsBoolean()
                    || profile.get("callAdvertAccepted").getAsBoolean()));
            shown.addProperty("authByOperatorAccepted", false);
            answer.add("profile", shown);
        }
        answer.add("defaultProfile", profileData.get("defaultProfile").deepCopy());
        JsonObject gaming = new JsonObject();
        gaming.addProperty("selfExclusionUsedCount", 0);
        gaming.addProperty("selfExclusionUsageWarning", false);
        answer.add("responsibleGaming", gaming);
        return answer;
    }

    /** Registration confirms the phone by SMS; an e-mail is confirmed only where the account says so. */
    private static boolean confirmed(JsonObject account, String flag) {
        return account.has(flag) ? account.get(flag).getAsBoolean() : flag.equals("phoneConfirmed");
    }

    /** Marketing consents: adverts and receipts go only to a confirmed e-mail or phone. */
    JsonObject updateMarketingSettings(BackendStub.Call call) {
        Long clientId = sessionClient(call);
        if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        JsonObject values = call.body.getAsJsonObject("values");
        if (values == null) return BackendStub.error(ERR_BAD_REQUEST, "values are required");
        JsonObject account = accountById(clientId);
        boolean email = flag(values, "emailAdvertAccepted");
        boolean sms = flag(values, "smsAdvertAccepted");
        JsonElement channel = values.get("receiptsPreferredChannel");
        Integer receipts = channel == null || channel.isJsonNull() ? null : channel.getAsInt();
        if (receipts != null && (receipts < 0 || receipts > 2)) {
            return valueError(ERR_BAD_REQUEST, "receiptsPreferredChannel", "Unknown receipts channel " + receipts);
        }
        if ((email || Integer.valueOf(1).equals(receipts)) && !confirmed(account, "emailConfirmed")) {
            return valueError(ERR_LOGIC_ERROR, email ? "emailAdvertAccepted" : "receiptsPreferredChannel", "Confirm your e-mail first");
        }
        if ((sms || Integer.valueOf(2).equals(receipts)) && !confirmed(account, "phoneConfirmed")) {
            return valueError(ERR_LOGIC_ERROR, sms ? "smsAdvertAccepted" : "receiptsPreferredChannel", "Confirm your phone number first");
        }
        JsonObject profile = profileOf(clientId);
        synchronized (profile) {
            profile.addProperty("emailAdvertAccepted", email);
            profile.addProperty("smsAdvertAccepted", sms);
            profile.addProperty("pushAdvertAccepted", flag(values, "pushAdvertAccepted"));
            profile.addProperty("callAdvertAccepted", !flag(values, "advertCallsProhibited"));
            profile.addProperty("receiptsPreferredChannel", receipts);
            return profileUpdated(profile);
        }
    }

    /** Common settings: known keys only; a session lifetime within the operator's bounds, positive sums. */
    JsonObject updateCommonSettings(BackendStub.Call call) {
        Long clientId = sessionClient(call);
        if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        JsonObject values = call.body.getAsJsonObject("values");
        if (values == null) return BackendStub.error(ERR_BAD_REQUEST, "values are required");
        for (Map.Entry<String, JsonElement> e : values.entrySet()) {
            if (!COMMON_SETTINGS.contains(e.getKey())) return valueError(ERR_BAD_REQUEST, e.getKey(), "Unknown setting " + e.getKey());
        }
        int maxLifetime = profileData.get("maxSessionLifetime").getAsInt();
        if (values.has("sessionLifetime")) {
            long minutes = values.get("sessionLifetime").getAsLong();
            if (minutes < 0 || minutes > maxLifetime) {
                return valueError(ERR_BAD_REQUEST, "sessionLifetime", "The session lifetime must lie between 0 and " + maxLifetime + " minutes");
            }
        }
        if (values.has("oneClickBetSum") && !values.get("oneClickBetSum").isJsonNull()
                && values.get("oneClickBetSum").getAsDouble() <= 0) {
            return valueError(ERR_BAD_REQUEST, "oneClickBetSum", "The one-click stake must be above zero");
        }
        for (String sums : List.of("favoriteDepositSum", "favoriteWithdrawSum")) {
            if (!values.has(sums)) continue;
            for (JsonElement sum : values.getAsJsonArray(sums)) {
                if (sum.getAsLong() <= 0) return valueError(ERR_BAD_REQUEST, sums, "Favourite sums must be above zero");
            }
        }
        JsonObject profile = profileOf(clientId);
        synchronized (profile) {
            JsonObject common = profile.getAsJsonObject("commonSettings");
            values.entrySet().forEach(e -> common.add(e.getKey(), e.getValue().deepCopy()));
            return profileUpdated(profile);
        }
    }

    /** System settings: known keys only; the favourite sports and hidden banners as lists. */
    JsonObject updateSystemSettings(BackendStub.Call call) {
        Long clientId = sessionClient(call);
        if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        JsonObject values = call.body.getAsJsonObject("values");
        if (values == null) return BackendStub.error(ERR_BAD_REQUEST, "values are required");
        for (Map.Entry<String, JsonElement> e : values.entrySet()) {
            if (!SYSTEM_SETTINGS.contains(e.getKey())) return valueError(ERR_BAD_REQUEST, e.getKey(), "Unknown setting " + e.getKey());
            if ((e.getKey().equals("favoriteSports") || e.getKey().equals("hiddenBanners")) && !e.getValue().isJsonArray()) {
                return valueError(ERR_BAD_REQUEST, e.getKey(), e.getKey() + " must be a list");
            }
        }
        JsonObject profile = profileOf(clientId);
        synchronized (profile) {
            JsonObject system = profile.getAsJsonObject("systemSettings");
            values.entrySet().forEach(e -> system.add(e.getKey(), e.getValue().deepCopy()));
            return profileUpdated(profile);
        }
    }

    private static boolean flag(JsonObject values, String name) {
        return values.has(name) && !values.get(name).isJsonNull() && values.get(name).getAsBoolean();
    }

    private static JsonObject profileUpdated(JsonObject profile) {
        profile.addProperty("version", profile.get("version").getAsInt() + 1);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "profileUpdated");
        answer.addProperty("version", String.valueOf(profile.get("version").getAsInt()));
        return answer;
    }

    private static JsonObject valueError(int code, String name, String message) {
        JsonObject error = BackendStub.error(code, message);
        error.addProperty("errorValue", name);
        return error;
    }

    // ---- captcha: an id whose text the stand-in derives from it (data/accounts.json "restorePassword");
    // the image that shows the text would come from captcha/image2x/<id>, which the stand-in does not serve.

    JsonObject captchaId(BackendStub.Call call) {
        String id = hex(8);
        captchas.put(id, captchaText(id));
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "captchaId");
        answer.addProperty("captchaId", id);
        return answer;
    }

    private String captchaText(String id) {
        String digits = new java.math.BigInteger(sha256(restorePassword.get("captchaKey").getAsString() + ":" + id), 16).toString();
        return digits.substring(0, restorePassword.get("captchaLength").getAsInt());
    }

    // ---- password recovery as a process (client/restorePassword): created for a phone or e-mail
    // behind a captcha (each captcha answers once), the stand-in "sends" a code there, the client
    // sends it back (so many tries), then sets a new password (8 or more characters, a letter and
    // a digit, no spaces, not the current one), which replaces the account's password.

    private static final int ERR_INVALID_CAPTCHA = 19;
    private static final int RP_ERR_WRONG_CODE = 10;
    private static final int RP_ERR_RESEND_TOO_EARLY = 11;
    private static final int RP_ERR_RESEND_ATTEMPTS_EXCEEDED = 12;
    private static final int RP_ERR_PASSWORD_REQUIREMENTS = 13;
    private static final int RP_ERR_PASSWORD_MATCHES_CURRENT = 14;
    private static final int RP_REJECT_CLIENT_NOT_FOUND = 10;
    private static final int RP_REJECT_CODE_ATTEMPTS_EXCEEDED = 11;

    JsonObject createRecoveryProcess(BackendStub.Call call) {
        String phone = call.param("phone");
        String email = call.param("email");
        String captchaId = call.param("captchaId");
        String expected = captchaId == null ? null : captchas.remove(captchaId);
        if (expected == null || !expected.equals(call.param("captchaInfo"))) {
            return BackendStub.error(ERR_INVALID_CAPTCHA, "Invalid captcha");
        }
        boolean byPhone = phone != null && !phone.isBlank();
        if (!byPhone && (email == null || email.isBlank())) return BackendStub.error(ERR_BAD_REQUEST, "phone or email is required");
        JsonObject account = byPhone ? findAccount("phone", phone) : findAccount("email", email);
        JsonObject process = new JsonObject();
        process.addProperty("processId", hex(12));
        if (account == null) {
            process.addProperty("processState", "rejected");
            JsonObject reason = new JsonObject();
            reason.addProperty("rejectionCode", RP_REJECT_CLIENT_NOT_FOUND);
            reason.addProperty("rejectionMessage", "Client not found");
            reason.addProperty("rejectionDisplayMessage", "Client not found. Check the " + (byPhone ? "phone number" : "e-mail"));
            process.add("rejectionReason", reason);
        } else {
            process.addProperty("processState", "waitForSmsCode");
            process.addProperty("codeLength", restorePassword.get("code").getAsString().length());
            process.addProperty("checkCodeRemainingAttempts", restorePassword.get("codeAttempts").getAsInt());
            process.addProperty("resendSmsInterval", restorePassword.get("resendInterval").getAsInt());
            process.addProperty("resendSmsRemainingAttempts", restorePassword.get("resendAttempts").getAsInt());
            process.addProperty("clientId", account.get("clientId").getAsLong());
            process.addProperty("codeSentAt", System.currentTimeMillis() / 1000);
        }
        recoveryProcesses.put(process.get("processId").getAsString(), process);
        return recoveryState(process);
    }

    JsonObject recoveryProcessState(BackendStub.Call call) {
        JsonObject process = recoveryProcesses.get(String.valueOf(call.param("processId")));
        if (process == null) return BackendStub.error(ERR_BAD_REQUEST, "Unknown process");
        synchronized (process) {
            return recoveryState(process);
        }
    }

    JsonObject sendRecoveryCode(BackendStub.Call call) {
        JsonObject process = recoveryProcesses.get(String.valueOf(call.param("processId")));
        if (process == null) return BackendStub.error(ERR_BAD_REQUEST, "Unknown process");
        synchronized (process) {
            if (!"waitForSmsCode".equals(process.get("processState").getAsString())) return recoveryState(process);
            // The recovery screens send "code"; the older ones behind the sign-in screen send "smsCode".
            String code = call.param("code") != null ? call.param("code") : call.param("smsCode");
            if (restorePassword.get("code").getAsString().equals(code)) {
                process.addProperty("processState", "waitForPassword");
                process.remove("lastError");
                return recoveryState(process);
            }
            int left = process.get("checkCodeRemainingAttempts").getAsInt() - 1;
            process.addProperty("checkCodeRemainingAttempts", left);
            if (left > 0) {
                lastError(process, RP_ERR_WRONG_CODE, "Wrong code. Attempts left: " + left);
            } else {
                process.addProperty("processState", "rejected");
                process.remove("lastError");
                JsonObject reason = new JsonObject();
                reason.addProperty("rejectionCode", RP_REJECT_CODE_ATTEMPTS_EXCEEDED);
                reason.addProperty("rejectionMessage", "Wrong code attempts exceeded");
                reason.addProperty("rejectionDisplayMessage", "Wrong code attempts exceeded. Start again");
                process.add("rejectionReason", reason);
            }
            return recoveryState(process);
        }
    }

    JsonObject resendRecoveryCode(BackendStub.Call call) {
        JsonObject process = recoveryProcesses.get(String.valueOf(call.param("processId")));
        if (process == null) return BackendStub.error(ERR_BAD_REQUEST, "Unknown process");
        synchronized (process) {
            if (!"waitForSmsCode".equals(process.get("processState").getAsString())) return recoveryState(process);
            long now = System.currentTimeMillis() / 1000;
            long wait = process.get("codeSentAt").getAsLong() + process.get("resendSmsInterval").getAsInt() - now;
            int resends = process.get("resendSmsRemainingAttempts").getAsInt();
            if (resends <= 0) {
                lastError(process, RP_ERR_RESEND_ATTEMPTS_EXCEEDED, "No more codes can be sent");
            } else if (wait > 0) {
                lastError(process, RP_ERR_RESEND_TOO_EARLY, "A new code can be sent in " + wait + " s");
            } else {
                process.addProperty("resendSmsRemainingAttempts", resends - 1);
                process.addProperty("codeSentAt", now);
                process.remove("lastError");
            }
            return recoveryState(process);
        }
    }

    JsonObject setRecoveredPassword(BackendStub.Call call) {
        JsonObject process = recoveryProcesses.get(String.valueOf(call.param("processId")));
        if (process == null) return BackendStub.error(ERR_BAD_REQUEST, "Unknown process");
        synchronized (process) {
            if (!"waitForPassword".equals(process.get("processState").getAsString())) return recoveryState(process);
            String password = call.param("newPassword");
            JsonObject account = accountById(process.get("clientId").getAsLong());
            if (password == null || !password.matches("(?=.*[0-9])(?=.*[A-Za-z])\\S{8,}")) {
                lastError(process, RP_ERR_PASSWORD_REQUIREMENTS,
                        "The password needs 8 or more characters, a letter and a digit, and no spaces");
                return recoveryState(process);
            }
            synchronized (account) {
                if (sha512(password).equals(account.get("passwordSha512").getAsString())) {
                    lastError(process, RP_ERR_PASSWORD_MATCHES_CURRENT, "The new password is the current one");
                    return recoveryState(process);
                }
                account.addProperty("passwordSha512", sha512(password));
            }
            process.addProperty("processState", "completed");
            process.remove("lastError");
            return recoveryState(process);
        }
    }

    JsonObject cancelRecoveryProcess(BackendStub.Call call) {
        JsonObject process = recoveryProcesses.get(String.valueOf(call.param("processId")));
        if (process == null) return BackendStub.error(ERR_BAD_REQUEST, "Unknown process");
        synchronized (process) {
            String state = process.get("processState").getAsString();
            if (!List.of("completed", "rejected").contains(state)) process.addProperty("processState", "cancelled");
            return recoveryState(process);
        }
    }

    /** The process as the app reads it (result "processState"), without the client and send time that it keeps. */
    private static JsonObject recoveryState(JsonObject process) {
        JsonObject state = new JsonObject();
        state.addProperty("result", "processState");
        process.entrySet().forEach(e -> {
            if (!e.getKey().equals("clientId") && !e.getKey().equals("codeSentAt")) state.add(e.getKey(), e.getValue().deepCopy());
        });
        return state;
    }

    // ---- session

    /**
     * Moves the client's balance by the amount (a stake taken: negative; a win or a sale paid:
     * positive); null, and the balance as it was, when it would go below 0. The new balance.
     */
    Double addToSaldo(long clientId, double amount) {
        JsonObject account = accountById(clientId);
        synchronized (account) {
            BigDecimal saldo = account.get("saldo").getAsBigDecimal().add(BigDecimal.valueOf(amount));
            if (saldo.signum() < 0) return null;
            account.addProperty("saldo", saldo.doubleValue());
            return saldo.doubleValue();
        }
    }

    /** Whether the device's push token is registered (mobile/push/register), as subscriptions need. */
    boolean isPushRegistered(String token) {
        return token != null && pushRegistrations.containsKey(token);
    }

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
        sessionStarts.remove(call.param("fsid"));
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
            JsonObject profile = profiles.get(clientId);
            answer.addProperty("profile", sha256(String.valueOf(account.get("registration")) + account.get("verificationStatus")
                    + (profile == null ? "" : profile.get("version"))).substring(0, 8));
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

    // ---- playing time limits (responsible gaming): a daily, weekly or monthly limit in minutes.
    // A first limit or a lower one holds at once; a higher one or its removal (0) holds from the
    // end of the current period, as "nextPeriodLimit" until then. Periods are calendar periods (UTC).

    JsonObject getPlayingTimeLimits(BackendStub.Call call) {
        Long clientId = sessionClient(call);
        if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        return playingTimeLimitsOf(clientId);
    }

    JsonObject setPlayingTimeLimits(BackendStub.Call call) {
        Long clientId = sessionClient(call);
        if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        JsonElement requested = call.body.get("limits");
        if (requested == null || !requested.isJsonArray()) return BackendStub.error(ERR_BAD_REQUEST, "limits are required");
        long now = System.currentTimeMillis() / 1000;
        Map<String, Long> wanted = new LinkedHashMap<>();
        for (JsonElement e : requested.getAsJsonArray()) {
            JsonObject limit = e.getAsJsonObject();
            String kind = limit.has("kind") ? limit.get("kind").getAsString() : "";
            if (!List.of("daily", "weekly", "monthly").contains(kind) || !limit.has("limit")) {
                return BackendStub.error(ERR_BAD_REQUEST, "Unknown limit kind: " + kind);
            }
            long minutes = limit.get("limit").getAsLong();
            long[] period = period(kind, now);
            if (minutes < 0 || minutes * 60 > period[1] - period[0]) {
                JsonObject error = BackendStub.error(ERR_BAD_REQUEST, "The " + kind + " limit must lie between 0 and "
                        + (period[1] - period[0]) / 60 + " minutes");
                error.addProperty("errorValue", kind);
                return error;
            }
            wanted.put(kind, minutes);
        }
        Map<String, JsonObject> limits = playingTimeLimits.computeIfAbsent(clientId, k -> new ConcurrentHashMap<>());
        synchronized (limits) {
            for (Map.Entry<String, Long> entry : wanted.entrySet()) {
                JsonObject stored = limits.computeIfAbsent(entry.getKey(), k -> new JsonObject());
                rollOver(stored, now);
                long current = stored.has("limit") ? stored.get("limit").getAsLong() : 0;
                long minutes = entry.getValue();
                stored.remove("nextPeriodLimit");
                stored.remove("nextFrom");
                if (minutes == current) continue;
                if (current == 0 || (minutes != 0 && minutes < current)) {
                    stored.addProperty("limit", minutes);
                    stored.addProperty("setTime", now);
                } else {
                    stored.addProperty("nextPeriodLimit", minutes);
                    stored.addProperty("nextFrom", period(entry.getKey(), now)[1]);
                }
            }
        }
        return playingTimeLimitsOf(clientId);
    }

    private JsonObject playingTimeLimitsOf(long clientId) {
        long now = System.currentTimeMillis() / 1000;
        JsonArray list = new JsonArray();
        Map<String, JsonObject> limits = playingTimeLimits.getOrDefault(clientId, Map.of());
        synchronized (limits) {
            for (String kind : List.of("daily", "weekly", "monthly")) {
                JsonObject stored = limits.get(kind);
                if (stored == null) continue;
                rollOver(stored, now);
                if (!stored.has("limit") || stored.get("limit").getAsLong() == 0 && !stored.has("nextPeriodLimit")) continue;
                long[] period = period(kind, now);
                JsonObject limit = new JsonObject();
                limit.addProperty("kind", kind);
                limit.add("limit", stored.get("limit"));
                if (stored.has("nextPeriodLimit")) limit.add("nextPeriodLimit", stored.get("nextPeriodLimit"));
                limit.addProperty("playingTime", playingSeconds(clientId, period[0], now) / 60);
                limit.add("setTime", stored.get("setTime"));
                limit.addProperty("periodStartTime", period[0]);
                limit.addProperty("periodEndTime", period[1]);
                list.add(limit);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "playingTimeLimits");
        answer.add("limits", list);
        return answer;
    }

    /** A pending limit takes over once the period in which it was set has ended. */
    private static void rollOver(JsonObject stored, long now) {
        if (stored.has("nextFrom") && now >= stored.get("nextFrom").getAsLong()) {
            stored.add("limit", stored.remove("nextPeriodLimit"));
            stored.addProperty("setTime", stored.remove("nextFrom").getAsLong());
        }
    }

    /** The calendar day, week (from Monday) or month around the moment: its start and end in epoch seconds. */
    private static long[] period(String kind, long epochSeconds) {
        ZonedDateTime day = ZonedDateTime.ofInstant(java.time.Instant.ofEpochSecond(epochSeconds), ZoneOffset.UTC)
                .truncatedTo(ChronoUnit.DAYS);
        ZonedDateTime start = switch (kind) {
            case "weekly" -> day.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            case "monthly" -> day.withDayOfMonth(1);
            default -> day;
        };
        ZonedDateTime end = switch (kind) {
            case "weekly" -> start.plusWeeks(1);
            case "monthly" -> start.plusMonths(1);
            default -> start.plusDays(1);
        };
        return new long[] {start.toEpochSecond(), end.toEpochSecond()};
    }

    /** How long the client's open sessions have lasted since the moment. */
    private long playingSeconds(long clientId, long since, long now) {
        long seconds = 0;
        for (Map.Entry<String, Long> session : sessions.entrySet()) {
            Long start = sessionStarts.get(session.getKey());
            if (session.getValue() == clientId && start != null) seconds += now - Math.max(start, since);
        }
        return seconds;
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

    private static String sha512(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String sha256(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
