// Stand-in for the operator's "clientsapi" server as the start uses it: the geo check, device ids,
// the scope market and its settings, sign-in (login processes with the app's HMAC-signed bodies,
// checked against the accounts of data/accounts.json), registration (cps/superRegistration, which
// adds accounts), session info and logout, the client's playing time limits, the client's profile
// and its marketing, common and system settings, captchas (their pictures too) and password recovery
// (which replaces an account's password), sign-in's captcha, second factor and rules acceptance, the
// client's changes of its password, phone and e-mail, identification, its active processes and
// saved cards, the app's reviews, push registration and event subscriptions (kept in memory while
// the server runs).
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
    private static final int ERR_WRONG_2FA_CODE = 29;
    private static final int ERR_AVAILABILITY_PERIODS_BLOCK = 32;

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
    /** How sign-in goes beyond the password (data/accounts.json "signIn"): captcha, second factor, rules. */
    private final JsonObject signIn;
    /** Failed sign-ins by login ("method/ident") since the last good one. */
    private final Map<String, Integer> failedLogins = new ConcurrentHashMap<>();
    /** The client's responsible gaming limits (their hours of play refuse a sign-in) and rewards (their versions). */
    Limits limits;
    Rewards rewards;
    /** Stakes taken from each client's balance (addToSaldo): when and how much. */
    private final Map<Long, List<double[]>> stakes = new ConcurrentHashMap<>();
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
        this.signIn = accountsData.getAsJsonObject("signIn");
        this.changeContact = accountsData.getAsJsonObject("changeContact");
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
        answer.addProperty("countryIso2", country);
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
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "success");
        return answer;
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
        boolean passwordOk = account != null && isSignedBy(call.rawBody, account);
        String attemptsKey = method + "/" + ident.toLowerCase(java.util.Locale.ROOT);
        if (failedLogins.getOrDefault(attemptsKey, 0) >= signIn.get("captchaAfterFailures").getAsInt()) {
            // After so many failed sign-ins with this login, a captcha first, whatever the password.
            process.addProperty("processState", "waitingCaptcha");
            process.addProperty("_passwordOk", passwordOk);
            if (passwordOk) process.add("_clientId", account.get("clientId"));
        } else if (!passwordOk) {
            failedLogins.merge(attemptsKey, 1, Integer::sum);
            rejectLogin(process, 8, "Invalid login or password");
        } else {
            afterPassword(process, account, call);
        }
        loginProcesses.put(process.get("processId").getAsString(), process);
        return loginState(process);
    }

    /**
     * The steps after a right password: the refusals of a self-excluded client or one outside its
     * hours (availability periods), the second factor of an account that has one, the current
     * rules where the account has not accepted them, then the session.
     */
    private void afterPassword(JsonObject process, JsonObject account, BackendStub.Call call) {
        long clientId = account.get("clientId").getAsLong();
        long now = System.currentTimeMillis() / 1000;
        process.add("_clientId", account.get("clientId"));
        synchronized (account) {
            if (account.has("selfExclusionUntil") && account.get("selfExclusionUntil").getAsLong() > now) {
                long until = account.get("selfExclusionUntil").getAsLong();
                rejectLogin(process, 33, until == Long.MAX_VALUE ? "Your account is self-excluded"
                        : "Your account is self-excluded until " + java.time.Instant.ofEpochSecond(until).toString().substring(0, 10));
                return;
            }
        }
        if (limits != null && !limits.isAvailableNow(clientId)) {
            rejectLogin(process, ERR_AVAILABILITY_PERIODS_BLOCK, "You have chosen not to play at this hour");
            return;
        }
        JsonArray methods = account.has("twoFactor") ? account.getAsJsonArray("twoFactor") : new JsonArray();
        if (!methods.isEmpty() && !process.has("_secondFactorDone")) {
            process.addProperty("processState", "waiting2FAMethod");
            JsonArray allowed = new JsonArray();
            for (JsonElement m : methods) {
                JsonObject allowedMethod = new JsonObject();
                allowedMethod.add("authMethod", m);
                allowedMethod.addProperty("authContact", maskedContact(account, m.getAsString()));
                allowed.add(allowedMethod);
            }
            process.add("allowedAuthMethods", allowed);
            return;
        }
        if (!currentRulesVersion().equals(acceptedRulesVersion(account)) && !process.has("_rulesAccepted")) {
            process.addProperty("processState", "waitingAcceptRules");
            return;
        }
        String fsid = hex(16);
        sessions.put(fsid, clientId);
        sessionStarts.put(fsid, now);
        synchronized (account) {
            account.addProperty("lastLoginTime", now);
            account.addProperty("lastLoginIP", call.remoteAddress);
        }
        process.addProperty("processState", "completed");
        process.remove("authCode");
        JsonObject session = new JsonObject();
        session.addProperty("client", clientId);
        session.addProperty("fsid", fsid);
        process.add("session", session);
    }

    private static void rejectLogin(JsonObject process, int code, String message) {
        process.addProperty("processState", "rejected");
        JsonObject reason = new JsonObject();
        reason.addProperty("rejectionCode", code);
        reason.addProperty("rejectionMessage", message);
        reason.addProperty("rejectionDisplayMessage", message);
        process.add("rejectionReason", reason);
    }

    /** The phone or e-mail that a code goes to, partly hidden, as the app shows it. */
    private static String maskedContact(JsonObject account, String method) {
        if (method.equals("email")) {
            String mail = account.get("mail").getAsString();
            int at = mail.indexOf('@');
            return mail.charAt(0) + "***" + mail.substring(Math.max(at, 1));
        }
        String phone = account.get("phone").getAsString();
        return "+" + phone.substring(0, 1) + " *** ***-**-" + phone.substring(phone.length() - 2);
    }

    private String currentRulesVersion() {
        return signIn.get("rulesVersion").getAsString();
    }

    /** The rules version that the account accepted; an account that says none has the current ones. */
    private String acceptedRulesVersion(JsonObject account) {
        synchronized (account) {
            return account.has("acceptedRulesVersion") ? account.get("acceptedRulesVersion").getAsString() : currentRulesVersion();
        }
    }

    /** The process as the app reads it: without the stand-in's own fields ("_..."). */
    private static JsonObject loginState(JsonObject process) {
        JsonObject copy = BackendStub.ok();
        process.entrySet().forEach(e -> {
            if (!e.getKey().startsWith("_")) copy.add(e.getKey(), e.getValue().deepCopy());
        });
        return copy;
    }

    JsonObject loginProcessState(BackendStub.Call call) {
        JsonObject process = loginProcesses.get(String.valueOf(call.param("processId")));
        return process == null ? BackendStub.error(ERR_BAD_REQUEST, "Unknown process") : loginState(process);
    }

    JsonObject cancelLoginProcess(BackendStub.Call call) {
        JsonObject process = loginProcesses.get(String.valueOf(call.param("processId")));
        if (process == null) return BackendStub.error(ERR_BAD_REQUEST, "Unknown process");
        synchronized (process) {
            if (!"completed".equals(process.get("processState").getAsString())) process.addProperty("processState", "cancelled");
            return loginState(process);
        }
    }

    /** session/login/checkCaptcha: a wrong text keeps the picture for another try; a right one answers once and lets the password decide. */
    JsonObject checkLoginCaptcha(BackendStub.Call call) {
        JsonObject process = loginProcesses.get(String.valueOf(call.param("processId")));
        if (process == null) return BackendStub.error(ERR_BAD_REQUEST, "Unknown process");
        synchronized (process) {
            if (!"waitingCaptcha".equals(process.get("processState").getAsString())) return loginState(process);
            String captchaId = call.param("captchaId");
            String expected = captchaId == null ? null : captchas.get(captchaId);
            if (expected == null || !expected.equals(call.param("captchaInfo"))) {
                return BackendStub.error(ERR_INVALID_CAPTCHA, "Wrong captcha text");
            }
            captchas.remove(captchaId);
            String attemptsKey = process.get("loginMethod").getAsString() + "/"
                    + process.get("loginIdent").getAsString().toLowerCase(java.util.Locale.ROOT);
            if (!process.get("_passwordOk").getAsBoolean()) {
                rejectLogin(process, 8, "Invalid login or password");
            } else {
                failedLogins.remove(attemptsKey);
                afterPassword(process, accountById(process.get("_clientId").getAsLong()), call);
            }
            return loginState(process);
        }
    }

    /** session/login/set2FAMethod: one of the account's methods; the stand-in "sends" the code there. */
    JsonObject setLogin2FAMethod(BackendStub.Call call) {
        JsonObject process = loginProcesses.get(String.valueOf(call.param("processId")));
        if (process == null) return BackendStub.error(ERR_BAD_REQUEST, "Unknown process");
        synchronized (process) {
            String state = process.get("processState").getAsString();
            if (!"waiting2FAMethod".equals(state) && !"waiting2FACode".equals(state)) return loginState(process);
            String method = String.valueOf(call.param("methodName"));
            JsonObject account = accountById(process.get("_clientId").getAsLong());
            boolean allowed = false;
            for (JsonElement m : account.getAsJsonArray("twoFactor")) allowed |= m.getAsString().equals(method);
            if (!allowed) return valueError(ERR_BAD_REQUEST, "methodName", "Unknown method " + method);
            process.addProperty("processState", "waiting2FACode");
            process.addProperty("authMethod", method);
            process.addProperty("authContact", maskedContact(account, method));
            JsonObject code = new JsonObject();
            code.addProperty("checkCodeRemainingAttemptsCount", signIn.get("codeAttempts").getAsInt());
            code.addProperty("resendCodeRemainingAttemptsCount", signIn.get("resendAttempts").getAsInt());
            code.addProperty("codeSentTime", System.currentTimeMillis() / 1000);
            code.addProperty("resendInterval", signIn.get("resendInterval").getAsInt());
            code.addProperty("codeLength", signIn.get("code").getAsString().length());
            process.add("authCode", code);
            return loginState(process);
        }
    }

    /** session/login/check2FACode: a wrong code costs a try (an error), the last one the process. */
    JsonObject checkLogin2FACode(BackendStub.Call call) {
        JsonObject process = loginProcesses.get(String.valueOf(call.param("processId")));
        if (process == null) return BackendStub.error(ERR_BAD_REQUEST, "Unknown process");
        synchronized (process) {
            if (!"waiting2FACode".equals(process.get("processState").getAsString())) return loginState(process);
            if (!signIn.get("code").getAsString().equals(call.param("code"))) {
                JsonObject code = process.getAsJsonObject("authCode");
                int left = code.get("checkCodeRemainingAttemptsCount").getAsInt() - 1;
                code.addProperty("checkCodeRemainingAttemptsCount", left);
                if (left > 0) return BackendStub.error(ERR_WRONG_2FA_CODE, "Wrong code. Attempts left: " + left);
                rejectLogin(process, ERR_WRONG_2FA_CODE, "Wrong code attempts exceeded. Sign in again");
                return loginState(process);
            }
            process.addProperty("_secondFactorDone", true);
            afterPassword(process, accountById(process.get("_clientId").getAsLong()), call);
            return loginState(process);
        }
    }

    /** session/login/acceptRules: the account accepts the current rules, and the sign-in goes on. */
    JsonObject acceptLoginRules(BackendStub.Call call) {
        JsonObject process = loginProcesses.get(String.valueOf(call.param("processId")));
        if (process == null) return BackendStub.error(ERR_BAD_REQUEST, "Unknown process");
        synchronized (process) {
            if (!"waitingAcceptRules".equals(process.get("processState").getAsString())) return loginState(process);
            JsonObject account = accountById(process.get("_clientId").getAsLong());
            synchronized (account) {
                account.addProperty("acceptedRulesVersion", currentRulesVersion());
            }
            process.addProperty("_rulesAccepted", true);
            afterPassword(process, account, call);
            return loginState(process);
        }
    }

    /** client/acceptRules: a signed-in client accepts the rules of the version that it names, the current one. */
    JsonObject acceptRules(BackendStub.Call call) {
        Long clientId = sessionClient(call);
        if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        if (!currentRulesVersion().equals(call.param("rulesVersion"))) {
            return valueError(ERR_BAD_REQUEST, "rulesVersion", "The current rules are version " + currentRulesVersion());
        }
        JsonObject account = accountById(clientId);
        synchronized (account) {
            account.addProperty("acceptedRulesVersion", currentRulesVersion());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "success");
        return answer;
    }

    JsonObject findAccount(String method, String ident) {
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

    static void lastError(JsonObject process, int code, String message) {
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
        gaming.addProperty("selfExclusionUsedCount", account.has("selfExclusionUsedCount") ? account.get("selfExclusionUsedCount").getAsInt() : 0);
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

    static JsonObject valueError(int code, String name, String message) {
        JsonObject error = BackendStub.error(code, message);
        error.addProperty("errorValue", name);
        return error;
    }

    // ---- captcha: an id whose text the stand-in derives from it (data/accounts.json "restorePassword"),
    // and the picture of that text (captcha/image2x/<id>), until the captcha is answered.

    JsonObject captchaId(BackendStub.Call call) {
        String id = hex(8);
        captchas.put(id, captchaText(id));
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "captchaId");
        answer.addProperty("captchaId", id);
        return answer;
    }

    /** captcha/image2x/<id>: a PNG picture of the captcha's text; none for an unknown or answered captcha. */
    BackendStub.Raw captchaImage(BackendStub.Call call) throws java.io.IOException {
        String text = captchas.get(call.path.substring(call.path.lastIndexOf('/') + 1));
        if (text == null) return null;
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(24 * text.length() + 16, 48,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(java.awt.Color.DARK_GRAY);
        g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 30));
        g.drawString(text, 8, 36);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return new BackendStub.Raw("image/png", png.toByteArray());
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

    // ---- a signed-in client's own changes, each a process: the password (client/changePassword:
    // the current password, then a code sent by SMS or e-mail, then the new password), the phone
    // number (cps/setPhoneNumber) and the e-mail (client/setEmail), each confirmed by a code that
    // the stand-in "sends" to the new contact (data/accounts.json "changeContact"); the phone and
    // e-mail processes are signed with the password. A contact that another account has is refused.

    private static final int CC_ERR_WRONG_CODE = 10;
    private static final int CC_ERR_RESEND_TOO_EARLY = 11;
    private static final int CC_ERR_RESEND_ATTEMPTS_EXCEEDED = 12;
    private static final int CC_ERR_PASSWORD_REQUIREMENTS = 13;
    private static final int CC_ERR_PASSWORD_MATCHES_CURRENT = 14;
    private static final int CC_REJECT_CODE_ATTEMPTS_EXCEEDED = 11;
    private static final int CC_REJECT_CONTACT_EXISTS = 16;
    private static final int ERR_INVALID_PASSWORD = 8;
    /** How contact and password changes confirm (data/accounts.json "changeContact"): the code, tries, resends. */
    private final JsonObject changeContact;
    private final Map<String, JsonObject> changeProcesses = new ConcurrentHashMap<>();

    /** A change process of the caller's session, or an error answer in "error" (unknown process, no session). */
    private JsonObject changeProcess(BackendStub.Call call, String kind, JsonObject[] error) {
        Long clientId = sessionClient(call);
        JsonObject process = changeProcesses.get(String.valueOf(call.param("processId")));
        if (clientId == null) {
            error[0] = BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        } else if (process == null || !process.get("_kind").getAsString().equals(kind)
                || process.get("_clientId").getAsLong() != clientId) {
            error[0] = BackendStub.error(ERR_BAD_REQUEST, "Unknown process");
        }
        return error[0] == null ? process : null;
    }

    private JsonObject newChangeProcess(long clientId, String kind) {
        JsonObject process = new JsonObject();
        process.addProperty("processId", hex(12));
        process.addProperty("_kind", kind);
        process.addProperty("_clientId", clientId);
        changeProcesses.put(process.get("processId").getAsString(), process);
        return process;
    }

    /** The process as the app reads it (result "processState"), without the stand-in's own fields. */
    private static JsonObject changeState(JsonObject process) {
        JsonObject state = new JsonObject();
        state.addProperty("result", "processState");
        process.entrySet().forEach(e -> {
            if (!e.getKey().startsWith("_")) state.add(e.getKey(), e.getValue().deepCopy());
        });
        return state;
    }

    /** The code's check: true when right; a wrong one costs a try, the last one the process. */
    private boolean checkChangeCode(JsonObject process, String code, String attemptsField) {
        if (changeContact.get("code").getAsString().equals(code)) {
            process.remove("lastError");
            return true;
        }
        int left = process.get("_codeAttempts").getAsInt() - 1;
        process.addProperty("_codeAttempts", left);
        if (attemptsField != null) process.addProperty(attemptsField, left);
        if (left > 0) {
            lastError(process, CC_ERR_WRONG_CODE, "Wrong code. Attempts left: " + left);
        } else {
            process.remove("lastError");
            process.addProperty("processState", "rejected");
            JsonObject reason = new JsonObject();
            reason.addProperty("rejectionCode", CC_REJECT_CODE_ATTEMPTS_EXCEEDED);
            reason.addProperty("rejectionMessage", "Wrong code attempts exceeded");
            reason.addProperty("rejectionDisplayMessage", "Wrong code attempts exceeded. Start again");
            process.add("rejectionReason", reason);
        }
        return false;
    }

    private void sendChangeCode(JsonObject process) {
        process.addProperty("_codeAttempts", changeContact.get("codeAttempts").getAsInt());
        process.addProperty("_codeSentAt", System.currentTimeMillis() / 1000);
    }

    private static void rejectChange(JsonObject process, int code, String message) {
        process.addProperty("processState", "rejected");
        JsonObject reason = new JsonObject();
        reason.addProperty("rejectionCode", code);
        reason.addProperty("rejectionMessage", message);
        reason.addProperty("rejectionDisplayMessage", message);
        process.add("rejectionReason", reason);
    }

    JsonObject changePassword(BackendStub.Call call, String step) {
        JsonObject[] error = new JsonObject[1];
        if (step.equals("createProcess")) {
            Long clientId = sessionClient(call);
            if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
            JsonObject account = accountById(clientId);
            String oldPassword = call.param("oldPassword");
            synchronized (account) {
                if (oldPassword == null || !sha512(oldPassword).equals(account.get("passwordSha512").getAsString())) {
                    return BackendStub.error(ERR_INVALID_PASSWORD, "The current password is wrong");
                }
            }
            JsonObject process = newChangeProcess(clientId, "password");
            process.addProperty("processState", "waitForNewPassword");
            return changeState(process);
        }
        JsonObject process = changeProcess(call, "password", error);
        if (process == null) return error[0];
        synchronized (process) {
            String state = process.get("processState").getAsString();
            JsonObject account = accountById(process.get("_clientId").getAsLong());
            switch (step) {
                case "getProcessState" -> { }
                case "cancelProcess" -> {
                    if (!List.of("completed", "rejected").contains(state)) process.addProperty("processState", "cancelled");
                }
                case "enterNewPassword" -> {
                    if (!state.equals("waitForNewPassword")) break;
                    process.addProperty("processState", "waitForCode");
                    process.addProperty("authMethod", "phone");
                    process.addProperty("authMethodInfo", maskedContact(account, "phone"));
                    JsonArray possible = new JsonArray();
                    possible.add("phone");
                    if (confirmed(account, "emailConfirmed")) possible.add("email");
                    process.add("possibleAuthMethods", possible);
                    sendChangeCode(process);
                    process.addProperty("_resends", changeContact.get("resendAttempts").getAsInt());
                    process.add("authCode", passwordChangeCode(process));
                }
                case "setAuthMethod", "resendCode" -> {
                    if (!state.equals("waitForCode")) break;
                    if (step.equals("setAuthMethod")) {
                        String method = String.valueOf(call.param("newAuthMethod"));
                        boolean possible = false;
                        for (JsonElement m : process.getAsJsonArray("possibleAuthMethods")) possible |= m.getAsString().equals(method);
                        if (!possible) {
                            lastError(process, ERR_BAD_REQUEST, "The code cannot be sent by " + method);
                            break;
                        }
                        process.addProperty("authMethod", method);
                        process.addProperty("authMethodInfo", maskedContact(account, method));
                    } else {
                        long wait = process.get("_codeSentAt").getAsLong() + changeContact.get("resendInterval").getAsInt()
                                - System.currentTimeMillis() / 1000;
                        if (process.get("_resends").getAsInt() <= 0) {
                            lastError(process, CC_ERR_RESEND_ATTEMPTS_EXCEEDED, "No more codes can be sent");
                            break;
                        } else if (wait > 0) {
                            lastError(process, CC_ERR_RESEND_TOO_EARLY, "A new code can be sent in " + wait + " s");
                            break;
                        }
                        process.addProperty("_resends", process.get("_resends").getAsInt() - 1);
                    }
                    sendChangeCode(process);
                    process.remove("lastError");
                    process.add("authCode", passwordChangeCode(process));
                }
                case "sendCode" -> {
                    if (!state.equals("waitForCode")) break;
                    if (checkChangeCode(process, call.param("code"), null)) {
                        process.addProperty("processState", "waitForPassword");
                        process.remove("authCode");
                    } else {
                        process.add("authCode", passwordChangeCode(process));
                    }
                }
                case "setPassword" -> {
                    if (!state.equals("waitForPassword")) break;
                    String password = call.param("newPassword");
                    if (password == null || !password.matches("(?=.*[0-9])(?=.*[A-Za-z])\\S{8,}")) {
                        lastError(process, CC_ERR_PASSWORD_REQUIREMENTS,
                                "The password needs 8 or more characters, a letter and a digit, and no spaces");
                        break;
                    }
                    synchronized (account) {
                        if (sha512(password).equals(account.get("passwordSha512").getAsString())) {
                            lastError(process, CC_ERR_PASSWORD_MATCHES_CURRENT, "The new password is the current one");
                            break;
                        }
                        account.addProperty("passwordSha512", sha512(password));
                    }
                    process.remove("lastError");
                    process.addProperty("processState", "completed");
                }
                default -> {
                    return BackendStub.error(ERR_BAD_REQUEST, "Unknown step " + step);
                }
            }
            return changeState(process);
        }
    }

    private JsonObject passwordChangeCode(JsonObject process) {
        JsonObject code = new JsonObject();
        code.addProperty("codeLength", changeContact.get("code").getAsString().length());
        code.add("checkCodeRemainingAttemptsCount", process.get("_codeAttempts"));
        code.add("resendCodeRemainingAttemptsCount", process.get("_resends"));
        code.addProperty("resendInterval", changeContact.get("resendInterval").getAsInt());
        return code;
    }

    /** cps/setPhoneNumber: the new number, then the code sent to it. */
    JsonObject changePhone(BackendStub.Call call, String step) {
        return changeContactProcess(call, step, "phone", "waitForSmsCode", "sendSmsCode");
    }

    /** client/setEmail: the new e-mail, then the code sent to it. */
    JsonObject changeEmail(BackendStub.Call call, String step) {
        return changeContactProcess(call, step, "email", "waitForCode", "sendCode");
    }

    private JsonObject changeContactProcess(BackendStub.Call call, String step, String kind, String waitState, String codeStep) {
        JsonObject[] error = new JsonObject[1];
        if (step.equals("createProcess")) {
            Long clientId = sessionClient(call);
            if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
            JsonObject account = accountById(clientId);
            if (!isSignedBy(call.rawBody, account)) return BackendStub.error(ERR_AUTHENTICATION, "Invalid sign");
            String contact = kind.equals("phone")
                    ? (call.param("phoneNumber") == null ? "" : call.param("phoneNumber").replaceAll("\\D", ""))
                    : (call.param("email") == null ? "" : call.param("email").trim());
            if (kind.equals("phone") ? contact.length() < 11 : !contact.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return valueError(ERR_BAD_REQUEST, kind.equals("phone") ? "phoneNumber" : "email",
                        kind.equals("phone") ? "Enter the whole phone number" : "Enter a valid e-mail");
            }
            JsonObject process = newChangeProcess(clientId, kind);
            JsonObject holder = findAccount(kind, contact);
            if (holder == account) {
                rejectChange(process, CC_REJECT_CONTACT_EXISTS, "This is your " + (kind.equals("phone") ? "phone number" : "e-mail") + " already");
            } else if (holder != null) {
                rejectChange(process, CC_REJECT_CONTACT_EXISTS, "Another account has this " + (kind.equals("phone") ? "phone number" : "e-mail"));
            } else {
                process.addProperty("processState", waitState);
                process.addProperty("_contact", contact);
                process.addProperty("codeLength", changeContact.get("code").getAsString().length());
                process.addProperty("resendCodeInterval", changeContact.get("resendInterval").getAsInt());
                sendChangeCode(process);
                if (kind.equals("email")) process.add("sendCodeRemainingAttempts", process.get("_codeAttempts"));
            }
            return changeState(process);
        }
        JsonObject process = changeProcess(call, kind, error);
        if (process == null) return error[0];
        synchronized (process) {
            String state = process.get("processState").getAsString();
            if (step.equals("cancelProcess")) {
                if (!List.of("completed", "rejected").contains(state)) process.addProperty("processState", "cancelled");
            } else if (step.equals(codeStep) && state.equals(waitState)) {
                if (checkChangeCode(process, call.param("code"), kind.equals("email") ? "sendCodeRemainingAttempts" : null)) {
                    JsonObject account = accountById(process.get("_clientId").getAsLong());
                    synchronized (accounts) {
                        if (findAccount(kind, process.get("_contact").getAsString()) != null) {
                            rejectChange(process, CC_REJECT_CONTACT_EXISTS, "Another account has this contact now");
                            return changeState(process);
                        }
                        synchronized (account) {
                            account.add(kind.equals("phone") ? "phone" : "mail", process.get("_contact"));
                            account.addProperty(kind.equals("phone") ? "phoneConfirmed" : "emailConfirmed", true);
                        }
                    }
                    process.addProperty("processState", "completed");
                }
            } else if (!step.equals("getProcessState")) {
                return BackendStub.error(ERR_BAD_REQUEST, "Unknown step " + step);
            }
            return changeState(process);
        }
    }

    // ---- identification (cps/superIdent), as the verification page runs it for a signed-in client:
    // the client's passport data (an adult, a ten-digit passport number), then the code that the
    // stand-in "sends" to the client's phone; the account is then fully identified.

    JsonObject identification(BackendStub.Call call, String step) {
        JsonObject[] error = new JsonObject[1];
        if (step.equals("createProcess")) {
            Long clientId = sessionClient(call);
            if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
            String passport = call.param("docNumber") == null ? "" : call.param("docNumber").replaceAll("\\s", "");
            java.time.LocalDate birth;
            try {
                birth = java.time.LocalDate.parse(String.valueOf(call.param("birthDate")));
            } catch (RuntimeException e) {
                return valueError(ERR_BAD_REQUEST, "birthDate", "Enter the birth date as YYYY-MM-DD");
            }
            if (!passport.matches("\\d{10}")) return valueError(ERR_BAD_REQUEST, "docNumber", "A passport number has ten digits");
            if (call.param("lastName") == null || call.param("firstName") == null) {
                return valueError(ERR_BAD_REQUEST, "lastName", "Enter your name as in the passport");
            }
            JsonObject process = newChangeProcess(clientId, "ident");
            if (birth.plusYears(18).isAfter(java.time.LocalDate.now(ZoneOffset.UTC))) {
                rejectChange(process, 20, "Only adults can be identified");
            } else {
                process.addProperty("processState", "waitForSmsCode");
                process.addProperty("codeLength", changeContact.get("code").getAsString().length());
                sendChangeCode(process);
            }
            return changeState(process);
        }
        JsonObject process = changeProcess(call, "ident", error);
        if (process == null) return error[0];
        synchronized (process) {
            String state = process.get("processState").getAsString();
            if (step.equals("cancelProcess")) {
                if (!List.of("completed", "rejected").contains(state)) process.addProperty("processState", "cancelled");
            } else if (step.equals("sendSMSCode") && state.equals("waitForSmsCode")) {
                if (checkChangeCode(process, call.param("smsCode"), null)) {
                    JsonObject account = accountById(process.get("_clientId").getAsLong());
                    synchronized (account) {
                        account.addProperty("identLevel", "full");
                        JsonArray status = new JsonArray();
                        status.add("Verified");
                        account.add("verificationStatus", status);
                    }
                    process.addProperty("processState", "completed");
                }
            } else if (!step.equals("getProcessState")) {
                return BackendStub.error(ERR_BAD_REQUEST, "Unknown step " + step);
            }
            return changeState(process);
        }
    }

    /** client/getActiveProcessList: the client's processes that have not ended, by their kind's name. */
    JsonObject activeProcesses(BackendStub.Call call) {
        Long clientId = sessionClient(call);
        if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        Map<String, String> kinds = Map.of("ident", "CPSSuperIdent", "password", "ChangePassword", "phone", "CPSSetPhoneNumber", "email", "SetEmail");
        JsonArray list = new JsonArray();
        for (JsonObject process : changeProcesses.values()) {
            synchronized (process) {
                String state = process.get("processState").getAsString();
                if (process.get("_clientId").getAsLong() != clientId || List.of("completed", "rejected", "cancelled").contains(state)) continue;
                JsonObject brief = new JsonObject();
                brief.addProperty("processKind", kinds.get(process.get("_kind").getAsString()));
                brief.add("processId", process.get("processId"));
                brief.addProperty("processState", state);
                list.add(brief);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "processList");
        answer.add("list", list);
        return answer;
    }

    // ---- the app's reviews (mobile/review): a rating of 1 to 5 and a text, kept with the device and client

    private final List<JsonObject> reviews = new CopyOnWriteArrayList<>();

    JsonObject review(BackendStub.Call call) {
        String rating = call.param("rating");
        if (rating == null || !rating.matches("[1-5]")) return valueError(ERR_BAD_REQUEST, "rating", "A rating is 1 to 5");
        JsonObject review = call.body.deepCopy();
        review.addProperty("time", System.currentTimeMillis() / 1000);
        reviews.add(review);
        return BackendStub.ok();
    }

    // ---- the client's saved cards (account/api/v3/cards/load), from the account's "cards"

    JsonObject cards(BackendStub.Call call) {
        Long clientId = sessionClient(call);
        if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        JsonObject account = accountById(clientId);
        JsonObject answer = BackendStub.ok();
        synchronized (account) {
            answer.add("items", account.has("cards") ? account.get("cards").deepCopy() : new JsonArray());
        }
        return answer;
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
            if (amount < 0) stakes.computeIfAbsent(clientId, k -> new CopyOnWriteArrayList<>())
                    .add(new double[] {System.currentTimeMillis() / 1000, -amount});
            return saldo.doubleValue();
        }
    }

    /** How many stakes the client has made since the moment (epoch seconds). */
    int stakeCount(long clientId, long since) {
        int count = 0;
        for (double[] stake : stakes.getOrDefault(clientId, List.of())) {
            if (stake[0] >= since) count++;
        }
        return count;
    }

    /** Ends the client's open sessions (its self exclusion). */
    void endSessions(long clientId) {
        sessions.entrySet().removeIf(session -> {
            boolean ofClient = session.getValue() == clientId;
            if (ofClient) sessionStarts.remove(session.getKey());
            return ofClient;
        });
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
        synchronized (account) {
            answer.addProperty("segments", sha256(String.valueOf(account.get("segments"))).substring(0, 8));
        }
        for (String empty : new String[] {"freebets", "loyaltyProgress", "bonusAccount", "inAppMessages", "bonuses"}) {
            answer.addProperty(empty, "0");
        }
        if (rewards != null) rewards.addVersions(clientId, answer);
        return answer;
    }

    /** by/getOldAccountLink: the page of the client's account on the old site (the account's "oldAccount"); none: not found. */
    JsonObject oldAccountLink(BackendStub.Call call) {
        Long clientId = sessionClient(call);
        if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        JsonObject account = accountById(clientId);
        if (!account.has("oldAccount")) return BackendStub.error(16, "No old account");
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "url");
        answer.addProperty("url", call.baseUrl() + "/pages/old-account/" + account.get("oldAccount").getAsString());
        return answer;
    }

    /** client/getSegments: the segments that the client belongs to (data/accounts.json, the account's "segments"). */
    JsonObject segments(BackendStub.Call call) {
        Long clientId = sessionClient(call);
        if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        JsonObject account = accountById(clientId);
        JsonObject answer = BackendStub.ok();
        synchronized (account) {
            answer.add("list", account.has("segments") ? account.get("segments").deepCopy() : new JsonArray());
        }
        return answer;
    }

    /** getAllowedCountries: the countries of data/geo.json with their phone formats, the blocked ones left out. */
    JsonObject allowedCountries(BackendStub.Call call) {
        if (sessionClient(call) == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        JsonArray list = new JsonArray();
        for (JsonElement country : geo.getAsJsonArray("countries")) {
            boolean blocked = false;
            for (JsonElement c : geo.getAsJsonArray("blockedCountries")) {
                blocked |= c.getAsString().equalsIgnoreCase(country.getAsJsonObject().get("iso").getAsString());
            }
            if (!blocked) list.add(country.deepCopy());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "allowedCountries");
        answer.add("list", list);
        return answer;
    }

    Long sessionClient(BackendStub.Call call) {
        String fsid = call.param("fsid");
        String clientId = call.param("clientId");
        Long owner = fsid == null ? null : sessions.get(fsid);
        return owner != null && String.valueOf(owner).equals(clientId) ? owner : null;
    }

    JsonObject accountById(long clientId) {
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
        info.addProperty("needAcceptRules", !currentRulesVersion().equals(account.has("acceptedRulesVersion")
                ? account.get("acceptedRulesVersion").getAsString() : currentRulesVersion()));
        info.addProperty("acceptRulesVersion", currentRulesVersion());
        JsonObject timeOut = account.has("playTimeOut") ? account.getAsJsonObject("playTimeOut") : null;
        if (timeOut != null && timeOut.get("finishTime").getAsLong() > System.currentTimeMillis() / 1000) info.add("playTimeOut", timeOut.deepCopy());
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
    static long[] period(String kind, long epochSeconds) {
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

    boolean isSignedBy(String rawBody, JsonObject account) {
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

    static JsonObject withOk(JsonObject answer) {
        JsonObject copy = BackendStub.ok();
        answer.entrySet().forEach(e -> copy.add(e.getKey(), e.getValue()));
        return copy;
    }

    String hex(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        return HexFormat.of().formatHex(value);
    }

    static String sha512(String text) {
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
