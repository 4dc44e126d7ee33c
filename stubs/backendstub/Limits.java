// Stand-in for the operator's responsible gaming commands on the "clientsapi" server: deposit limits
// and bet sum limits (daily, weekly, monthly; bet sums also per single bet), self exclusion, the
// play time-out and the hours at which the client may play (availability periods), kept per client
// in memory while the server runs. Self exclusion and the time-out are written on the client's
// account (Clients), whose sign-in and session info read them.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Limits {

    private static final int ERR_BAD_REQUEST = 1;
    private static final int ERR_AUTHENTICATION = 5;
    private static final int ERR_INVALID_SESSION_ID = 17;
    private static final int ERR_LOGIC_ERROR = 22;
    private static final List<String> PERIOD_KINDS = List.of("daily", "weekly", "monthly");
    /** Every kind of money limit, in the order they are listed: the bet sum's single one, then the periods. */
    private static final List<String> MONEY_KINDS = List.of("single", "daily", "weekly", "monthly");
    private static final List<String> DAYS = List.of("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday");

    private final Clients clients;
    /** The client's bets (for what it has bet in each period): set once the betting routes are made. */
    Bets bets;
    /** Money limits by client, then by "deposit/<kind>" or "betSum/<kind>". */
    private final Map<Long, Map<String, JsonObject>> moneyLimits = new ConcurrentHashMap<>();
    /** Availability periods by client: "current", and "next" with "applyTime" until it applies. */
    private final Map<Long, JsonObject> availability = new ConcurrentHashMap<>();

    Limits(Clients clients) {
        this.clients = clients;
    }

    // ---- deposit and bet sum limits. A first limit or a lower one holds at once; a higher one or
    // its removal (0) holds from the end of the current period (calendar periods, UTC), as
    // "nextPeriodLimit" until then. A single bet's limit has no period: a higher one holds from the
    // next day. Each longer period's limit may not be below a shorter one's.

    JsonObject getDepositLimits(BackendStub.Call call) {
        Long clientId = clients.sessionClient(call);
        if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        return moneyLimitsOf(clientId, "deposit", "depositLimits");
    }

    JsonObject setDepositLimits(BackendStub.Call call) {
        return setMoneyLimits(call, "deposit", "depositLimits", PERIOD_KINDS);
    }

    JsonObject getBetSumLimits(BackendStub.Call call) {
        Long clientId = clients.sessionClient(call);
        if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        return withBetSums(call, moneyLimitsOf(clientId, "betSum", "betSumLimits"));
    }

    JsonObject setBetSumLimits(BackendStub.Call call) {
        return withBetSums(call, setMoneyLimits(call, "betSum", "betSumLimits", MONEY_KINDS));
    }

    /** The limits' answer with what the client has bet in each current period ("lossInfo": Bets' coupons). */
    private JsonObject withBetSums(BackendStub.Call call, JsonObject answer) {
        if (!answer.has("limits")) return answer;
        long now = System.currentTimeMillis() / 1000;
        JsonObject history = bets.history(call, false);
        JsonArray coupons = history.has("couponsPacket") ? history.getAsJsonObject("couponsPacket").getAsJsonArray("coupons") : new JsonArray();
        JsonArray lossInfo = new JsonArray();
        for (String kind : PERIOD_KINDS) {
            long start = Clients.period(kind, now)[0];
            double bet = 0;
            for (JsonElement c : coupons) {
                if (c.getAsJsonObject().get("regTime").getAsLong() >= start) bet += c.getAsJsonObject().get("sum").getAsLong() / 100.0;
            }
            JsonObject info = new JsonObject();
            info.addProperty("kind", kind);
            info.addProperty("bet", bet);
            lossInfo.add(info);
        }
        answer.add("lossInfo", lossInfo);
        return answer;
    }

    private JsonObject setMoneyLimits(BackendStub.Call call, String group, String result, List<String> kinds) {
        Long clientId = clients.sessionClient(call);
        if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        JsonElement requested = call.body.get("limits");
        if (requested == null || !requested.isJsonArray()) return BackendStub.error(ERR_BAD_REQUEST, "limits are required");
        Map<String, Double> wanted = new LinkedHashMap<>();
        for (JsonElement e : requested.getAsJsonArray()) {
            JsonObject limit = e.getAsJsonObject();
            String kind = limit.has("kind") ? limit.get("kind").getAsString().toLowerCase(Locale.ROOT) : "";
            if (!kinds.contains(kind)) return Clients.valueError(ERR_BAD_REQUEST, "kind", "Unknown limit kind: " + kind);
            double value = limit.has("limit") && !limit.get("limit").isJsonNull() ? limit.get("limit").getAsDouble() : 0;
            if (value < 0) return Clients.valueError(ERR_BAD_REQUEST, kind, "A limit cannot be below zero");
            wanted.put(kind, value);
        }
        // Each longer period's limit at least the shorter ones' (0: none).
        for (int i = 0; i < PERIOD_KINDS.size(); i++) {
            for (int j = i + 1; j < PERIOD_KINDS.size(); j++) {
                double shorter = wanted.getOrDefault(PERIOD_KINDS.get(i), 0.0);
                double longer = wanted.getOrDefault(PERIOD_KINDS.get(j), 0.0);
                if (shorter > 0 && longer > 0 && longer < shorter) {
                    return Clients.valueError(ERR_BAD_REQUEST, PERIOD_KINDS.get(j),
                            "The " + PERIOD_KINDS.get(j) + " limit cannot be below the " + PERIOD_KINDS.get(i) + " limit");
                }
            }
        }
        long now = System.currentTimeMillis() / 1000;
        Map<String, JsonObject> limits = moneyLimits.computeIfAbsent(clientId, k -> new ConcurrentHashMap<>());
        synchronized (limits) {
            boolean anyHeld = false;
            for (String kind : kinds) {
                JsonObject stored = limits.get(group + "/" + kind);
                if (stored != null) {
                    rollOver(stored, now);
                    anyHeld |= stored.has("limit") && stored.get("limit").getAsDouble() > 0;
                }
            }
            if (!anyHeld && wanted.values().stream().allMatch(v -> v == 0)) {
                return BackendStub.error(ERR_LOGIC_ERROR, "Set at least one limit");
            }
            for (Map.Entry<String, Double> entry : wanted.entrySet()) {
                JsonObject stored = limits.computeIfAbsent(group + "/" + entry.getKey(), k -> new JsonObject());
                double current = stored.has("limit") ? stored.get("limit").getAsDouble() : 0;
                double value = entry.getValue();
                stored.remove("nextPeriodLimit");
                stored.remove("nextPeriodLimitSetTime");
                if (value == current) continue;
                if (current == 0 || (value != 0 && value < current)) {
                    stored.addProperty("limit", value);
                    stored.addProperty("setTime", now);
                } else {
                    stored.addProperty("nextPeriodLimit", value);
                    stored.addProperty("nextPeriodLimitSetTime",
                            Clients.period(entry.getKey().equals("single") ? "daily" : entry.getKey(), now)[1]);
                }
            }
        }
        return moneyLimitsOf(clientId, group, result);
    }

    private JsonObject moneyLimitsOf(long clientId, String group, String result) {
        long now = System.currentTimeMillis() / 1000;
        JsonArray list = new JsonArray();
        Map<String, JsonObject> limits = moneyLimits.getOrDefault(clientId, Map.of());
        synchronized (limits) {
            for (String kind : MONEY_KINDS) {
                JsonObject stored = limits.get(group + "/" + kind);
                if (stored == null) continue;
                rollOver(stored, now);
                boolean held = stored.has("limit") && stored.get("limit").getAsDouble() > 0;
                if (!held && !stored.has("nextPeriodLimit")) continue;
                JsonObject limit = stored.deepCopy();
                limit.addProperty("kind", kind);
                if (!limit.has("limit")) limit.addProperty("limit", 0.0);
                list.add(limit);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        answer.add("limits", list);
        return answer;
    }

    /** A pending limit takes over once the period in which it was set has ended. */
    private static void rollOver(JsonObject stored, long now) {
        if (stored.has("nextPeriodLimitSetTime") && now >= stored.get("nextPeriodLimitSetTime").getAsLong()) {
            stored.add("limit", stored.remove("nextPeriodLimit"));
            stored.addProperty("setTime", stored.remove("nextPeriodLimitSetTime").getAsLong());
        }
    }

    // ---- self exclusion: for a period ("30Days", "6Months", "1Year", ..., "Infinitely"), with the
    // client's password when the app signs the request; the client's sessions end and sign-in is
    // refused until it is over.

    JsonObject setSelfExclusion(BackendStub.Call call) {
        Long clientId = clients.sessionClient(call);
        if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        JsonObject account = clients.accountById(clientId);
        if (call.body.has("sign") && !clients.isSignedBy(call.rawBody, account)) {
            return BackendStub.error(ERR_AUTHENTICATION, "Wrong password");
        }
        String period = call.param("exclusionTime");
        Long until = exclusionEnd(period, System.currentTimeMillis() / 1000);
        if (until == null) return Clients.valueError(ERR_BAD_REQUEST, "exclusionTime", "Unknown self exclusion period: " + period);
        synchronized (account) {
            account.addProperty("selfExclusionUntil", until);
            account.addProperty("selfExclusionUsedCount",
                    (account.has("selfExclusionUsedCount") ? account.get("selfExclusionUsedCount").getAsInt() : 0) + 1);
        }
        clients.endSessions(clientId);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "success");
        return answer;
    }

    /** The end of a self exclusion that starts now, in epoch seconds; Long.MAX_VALUE for ever; null: unknown. */
    private static Long exclusionEnd(String period, long now) {
        if (period == null) return null;
        if (period.equals("Infinitely")) return Long.MAX_VALUE;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)(Days?|Months?|Years?)").matcher(period);
        if (!m.matches()) return null;
        ZonedDateTime start = ZonedDateTime.ofInstant(Instant.ofEpochSecond(now), ZoneOffset.UTC);
        int n = Integer.parseInt(m.group(1));
        ZonedDateTime end = m.group(2).startsWith("Day") ? start.plusDays(n)
                : m.group(2).startsWith("Month") ? start.plusMonths(n) : start.plusYears(n);
        return end.toEpochSecond();
    }

    // ---- play time-out: a break of so many seconds (an hour to six weeks) from now, during which
    // the session info carries it; none while one runs.

    JsonObject startPlayTimeOut(BackendStub.Call call) {
        Long clientId = clients.sessionClient(call);
        if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        JsonElement seconds = call.body.get("timeOutSeconds");
        if (seconds == null || seconds.isJsonNull()) return Clients.valueError(ERR_BAD_REQUEST, "timeOutSeconds", "timeOutSeconds is required");
        long length = seconds.getAsLong();
        if (length < 3600 || length > 42L * 24 * 3600) {
            return Clients.valueError(ERR_BAD_REQUEST, "timeOutSeconds", "A time-out lasts from an hour to six weeks");
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject account = clients.accountById(clientId);
        synchronized (account) {
            JsonObject running = account.has("playTimeOut") ? account.getAsJsonObject("playTimeOut") : null;
            if (running != null && running.get("finishTime").getAsLong() > now) {
                return BackendStub.error(ERR_LOGIC_ERROR, "A time-out is running already");
            }
            JsonObject timeOut = new JsonObject();
            timeOut.addProperty("startTime", now);
            timeOut.addProperty("finishTime", now + length);
            account.add("playTimeOut", timeOut);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "success");
        return answer;
    }

    // ---- availability periods: the hours of the week at which the client may play. The first
    // periods hold at once; a change holds from the next Monday (UTC), as "nextPeriods" until then.

    JsonObject getAvailabilityPeriods(BackendStub.Call call) {
        Long clientId = clients.sessionClient(call);
        if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        return availabilityOf(clientId);
    }

    JsonObject setAvailabilityPeriods(BackendStub.Call call) {
        Long clientId = clients.sessionClient(call);
        if (clientId == null) return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
        JsonElement requested = call.body.get("periods");
        if (requested == null || !requested.isJsonArray()) return BackendStub.error(ERR_BAD_REQUEST, "periods are required");
        JsonArray periods = new JsonArray();
        for (JsonElement e : requested.getAsJsonArray()) {
            JsonObject period = e.getAsJsonObject();
            JsonArray days = period.has("days") && period.get("days").isJsonArray() ? period.getAsJsonArray("days") : new JsonArray();
            if (days.isEmpty()) return Clients.valueError(ERR_BAD_REQUEST, "days", "Choose at least one day");
            for (JsonElement day : days) {
                if (!DAYS.contains(day.getAsString().toLowerCase(Locale.ROOT))) {
                    return Clients.valueError(ERR_BAD_REQUEST, "days", "Unknown day " + day.getAsString());
                }
            }
            int start = period.has("startMinutes") ? period.get("startMinutes").getAsInt() : -1;
            int finish = period.has("finishMinutes") ? period.get("finishMinutes").getAsInt() : -1;
            if (start < 0 || finish > 24 * 60 || finish <= start) {
                return Clients.valueError(ERR_BAD_REQUEST, "finishMinutes", "A period ends after it starts, within the day");
            }
            periods.add(period.deepCopy());
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject state = availability.computeIfAbsent(clientId, k -> new JsonObject());
        synchronized (state) {
            applyNext(state, now);
            if (!state.has("current") || state.getAsJsonArray("current").isEmpty()) {
                state.add("current", periods);
            } else {
                state.add("next", periods);
                ZonedDateTime monday = ZonedDateTime.ofInstant(Instant.ofEpochSecond(now), ZoneOffset.UTC)
                        .truncatedTo(ChronoUnit.DAYS).with(TemporalAdjusters.next(DayOfWeek.MONDAY));
                state.addProperty("applyTime", monday.toEpochSecond());
            }
        }
        return availabilityOf(clientId);
    }

    private JsonObject availabilityOf(long clientId) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "availabilityPeriods");
        JsonObject state = availability.get(clientId);
        if (state == null) {
            answer.add("currentPeriods", new JsonArray());
            return answer;
        }
        synchronized (state) {
            applyNext(state, System.currentTimeMillis() / 1000);
            answer.add("currentPeriods", state.has("current") ? state.get("current").deepCopy() : new JsonArray());
            if (state.has("next")) {
                answer.add("nextPeriods", state.get("next").deepCopy());
                answer.add("nextPeriodsApplyTime", state.get("applyTime"));
            }
        }
        return answer;
    }

    private static void applyNext(JsonObject state, long now) {
        if (state.has("applyTime") && now >= state.get("applyTime").getAsLong()) {
            state.add("current", state.remove("next"));
            state.remove("applyTime");
        }
    }

    /** Whether the client may play now: no periods, or now within one of them (UTC). */
    boolean isAvailableNow(long clientId) {
        JsonObject state = availability.get(clientId);
        if (state == null) return true;
        synchronized (state) {
            long now = System.currentTimeMillis() / 1000;
            applyNext(state, now);
            JsonArray current = state.has("current") ? state.getAsJsonArray("current") : new JsonArray();
            if (current.isEmpty()) return true;
            ZonedDateTime time = ZonedDateTime.ofInstant(Instant.ofEpochSecond(now), ZoneOffset.UTC);
            String day = time.getDayOfWeek().name().toLowerCase(Locale.ROOT);
            int minute = time.getHour() * 60 + time.getMinute();
            for (JsonElement e : current) {
                JsonObject period = e.getAsJsonObject();
                boolean onDay = false;
                for (JsonElement d : period.getAsJsonArray("days")) onDay |= d.getAsString().equalsIgnoreCase(day);
                if (onDay && minute >= period.get("startMinutes").getAsInt() && minute < period.get("finishMinutes").getAsInt()) return true;
            }
            return false;
        }
    }
}
