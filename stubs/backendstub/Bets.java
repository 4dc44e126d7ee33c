// Stand-in for the operator's betting commands of the "clientsapi" server: a coupon's stake limits
// (session/coupon/getMinMax) and its quotes now (coupon/betSlipInfo), placing a bet
// (coupon/betRequestId, coupon/bet, coupon/betResult) and the client's coupons as the bet history
// polls them (coupon/getUncalculatedAndLast, coupon/getFromVersion). A bet is taken when its stake
// lies within the limits and each quote is the line's current one (or has risen, or changed at all,
// as the coupon's "flexBet" allows); a coupon with a live event is decided after a delay; the
// client's coupons are kept in memory while the server runs. Rules: data/bets.json.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class Bets {

    private static final int ERR_BAD_REQUEST = 1;
    private static final int ERR_INVALID_REQUEST_ID = 4;
    /** The coupon's result codes as the app reads them. */
    private static final int RESULT_OK = 0;
    private static final int RESULT_INVALID_SUM = 1;
    private static final int RESULT_BET_CHANGED = 2;

    /** One bet request: its client, and once registered the coupon, when it is decided, and how. */
    private static final class Request {
        final long clientId;
        JsonObject coupon;
        String lang;
        long dueMillis;
        JsonObject outcome;

        Request(long clientId) {
            this.clientId = clientId;
        }
    }

    /** A placed coupon as the history lists it, with the version of the client's coupons it came in. */
    private static final class Placed {
        final long version;
        final JsonObject info;

        Placed(long version, JsonObject info) {
            this.version = version;
            this.info = info;
        }
    }

    private final LineBook line;
    private final Clients clients;
    private final JsonObject rules;
    private final AtomicLong lastRequestId = new AtomicLong(5_000_000);
    private final AtomicLong lastRegId = new AtomicLong(70_000_000);
    private final AtomicLong version = new AtomicLong();
    private final Map<Long, Request> requests = new ConcurrentHashMap<>();
    private final Map<Long, List<Placed>> coupons = new ConcurrentHashMap<>();

    Bets(LineBook line, Clients clients, Path rulesFile) {
        this.line = line;
        this.clients = clients;
        try {
            this.rules = JsonParser.parseString(Files.readString(rulesFile)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- session/coupon/getMinMax

    /** The coupon's stake limits in hundredths, as the app reads them. */
    JsonObject stakeLimits(BackendStub.Call call) {
        JsonObject session = clients.sessionInfo(call);
        if (!isOk(session)) return session;
        JsonObject coupon = call.body.getAsJsonObject("coupon");
        if (coupon == null || !coupon.has("bets") || coupon.getAsJsonArray("bets").size() == 0) {
            return BackendStub.error(ERR_BAD_REQUEST, "coupon with bets is required");
        }
        double k = 1;
        for (JsonElement bet : coupon.getAsJsonArray("bets")) {
            JsonObject item = bet.getAsJsonObject();
            JsonObject quote = line.quoteNow(item.get("event").getAsInt(), item.get("factor").getAsInt(), call.lang());
            if (quote == null) return BackendStub.error(ERR_BAD_REQUEST, "No such quote in the line: " + item.get("factor"));
            k *= quote.get("value").getAsDouble();
        }
        JsonObject answer = BackendStub.ok();
        answer.addProperty("min", Math.round(rules.get("minStake").getAsDouble() * 100));
        answer.addProperty("max", Math.round(maxStake(k) * 100));
        return answer;
    }

    /** The stake's maximum: maxStake, lowered so that the win stays within maxWin. */
    private double maxStake(double k) {
        return Math.min(rules.get("maxStake").getAsDouble(), Math.floor(rules.get("maxWin").getAsDouble() / k));
    }

    // ---- coupon/betSlipInfo

    /**
     * The coupon's bets as the line holds them now, each its event and factor (a quote no longer
     * in the line with place "none" and value 0), and the coupon's quote.
     */
    JsonObject slipInfo(BackendStub.Call call) {
        if (!call.body.has("bets")) return BackendStub.error(ERR_BAD_REQUEST, "bets are required");
        JsonArray bets = new JsonArray();
        double k = 1;
        for (JsonElement element : call.body.getAsJsonArray("bets")) {
            JsonObject asked = element.getAsJsonObject();
            int eventId = asked.get("eventId").getAsInt();
            JsonObject quote = line.quoteNow(eventId, asked.get("factorId").getAsInt(), call.lang());
            JsonObject event = new JsonObject();
            JsonObject factor = new JsonObject();
            event.addProperty("id", eventId);
            event.addProperty("place", quote == null ? "none" : quote.get("place").getAsString());
            event.addProperty("dontShowScore", quote == null || !quote.get("live").getAsBoolean());
            event.addProperty("betIncompatible", false);
            factor.addProperty("id", asked.get("factorId").getAsInt());
            factor.addProperty("v", quote == null ? 0 : quote.get("value").getAsDouble());
            factor.addProperty("combined", false);
            if (quote != null) {
                for (String team : new String[] {"team1", "team2"}) {
                    event.addProperty(team, quote.get(team).getAsString());
                    event.addProperty("root" + Character.toUpperCase(team.charAt(0)) + team.substring(1), quote.get(team).getAsString());
                }
                event.addProperty("rootId", eventId);
                event.addProperty("kind", 1);
                event.addProperty("kindName", "");
                event.addProperty("sportId", quote.get("sportId").getAsInt());
                event.addProperty("competitionId", quote.get("competitionId").getAsInt());
                event.addProperty("startTime", quote.get("startTime").getAsLong());
                event.addProperty("score", quote.get("score").getAsString());
                event.addProperty("name", quote.get("cartEventName").getAsString());
                event.addProperty("rootName", quote.get("cartEventName").getAsString());
                if (quote.has("pValue")) {
                    factor.addProperty("p", quote.get("pValue").getAsInt());
                    factor.addProperty("pt", quote.get("p").getAsString());
                }
                factor.addProperty("blocked", false);
                factor.addProperty("couponFactorCaptionParametered", quote.get("cartQuoteNameParametered").getAsString());
                factor.addProperty("couponChoiceCaptionParametered", quote.get("name").getAsString());
                k *= quote.get("value").getAsDouble();
            }
            JsonObject bet = new JsonObject();
            bet.add("event", event);
            bet.add("factor", factor);
            bets.add(bet);
        }
        JsonObject answer = BackendStub.ok();
        answer.addProperty("restricted", false);
        answer.addProperty("cantBet", false);
        answer.add("bets", bets);
        answer.add("bonusBets", new JsonArray());
        answer.addProperty("K", Math.round(k * 100) / 100.0);
        return answer;
    }

    // ---- coupon/betRequestId, coupon/bet, coupon/betResult

    JsonObject requestId(BackendStub.Call call) {
        JsonObject session = clients.sessionInfo(call);
        if (!isOk(session)) return session;
        long id = lastRequestId.incrementAndGet();
        requests.put(id, new Request(session.get("clientId").getAsLong()));
        JsonObject answer = BackendStub.ok();
        answer.addProperty("requestId", id);
        return answer;
    }

    /** Registers the coupon under its request id: decided at once, or after the live delay. */
    JsonObject register(BackendStub.Call call) {
        JsonObject session = clients.sessionInfo(call);
        if (!isOk(session)) return session;
        Request request = request(call, session);
        if (request == null) return BackendStub.error(ERR_INVALID_REQUEST_ID, "Invalid requestId");
        JsonObject coupon = call.body.getAsJsonObject("coupon");
        if (coupon == null || !coupon.has("bets") || coupon.getAsJsonArray("bets").size() == 0) {
            return BackendStub.error(ERR_BAD_REQUEST, "coupon with bets is required");
        }
        synchronized (request) {
            if (request.coupon == null) {
                request.coupon = coupon;
                request.lang = call.lang();
                boolean live = false;
                for (JsonElement bet : coupon.getAsJsonArray("bets")) {
                    JsonObject item = bet.getAsJsonObject();
                    JsonObject quote = line.quoteNow(item.get("event").getAsInt(), item.get("factor").getAsInt(), request.lang);
                    live |= quote != null && quote.get("live").getAsBoolean();
                }
                request.dueMillis = System.currentTimeMillis() + (live ? rules.get("liveDelaySeconds").getAsLong() * 1000 : 0);
            }
            JsonObject answer = BackendStub.ok();
            long delay = decide(request, session);
            answer.addProperty("betDelay", delay);
            if (delay == 0) request.outcome.entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
            return answer;
        }
    }

    /** The registered coupon's outcome once its delay is over; until then the time left. */
    JsonObject result(BackendStub.Call call) {
        JsonObject session = clients.sessionInfo(call);
        if (!isOk(session)) return session;
        Request request = request(call, session);
        if (request == null || request.coupon == null) return BackendStub.error(ERR_INVALID_REQUEST_ID, "Invalid requestId");
        synchronized (request) {
            JsonObject answer = BackendStub.ok();
            long delay = decide(request, session);
            answer.addProperty("betDelay", delay);
            if (delay == 0) answer.add("coupon", request.outcome);
            return answer;
        }
    }

    private Request request(BackendStub.Call call, JsonObject session) {
        String id = call.param("requestId");
        Request request = id == null ? null : requests.get(Long.parseLong(id));
        return request != null && request.clientId == session.get("clientId").getAsLong() ? request : null;
    }

    /**
     * Decides the coupon once its delay is over (0 then, else the milliseconds left): refused with
     * the line's quotes when one changed as the coupon's "flexBet" does not allow, refused when the
     * stake is outside the limits, else placed at the line's quotes and kept in the client's coupons.
     */
    private long decide(Request request, JsonObject session) {
        long left = request.dueMillis - System.currentTimeMillis();
        if (left > 0) return left;
        if (request.outcome != null) return 0;
        JsonObject coupon = request.coupon;
        String flexBet = coupon.has("flexBet") && !coupon.get("flexBet").isJsonNull() ? coupon.get("flexBet").getAsString() : "no";
        double stake = coupon.has("amount") && !coupon.get("amount").isJsonNull() ? coupon.get("amount").getAsDouble() : 0;
        JsonArray bets = new JsonArray();
        JsonArray history = new JsonArray();
        boolean changed = false;
        double k = 1;
        for (JsonElement element : coupon.getAsJsonArray("bets")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            JsonObject quote = line.quoteNow(item.get("event").getAsInt(), item.get("factor").getAsInt(), request.lang);
            double sent = item.has("value") && !item.get("value").isJsonNull() ? item.get("value").getAsDouble() : 0;
            // A quote no longer in the line comes back as 0, as the app reads a removed quote.
            double now = quote == null ? 0 : quote.get("value").getAsDouble();
            boolean accepted = now != 0 && (now == sent || "any".equals(flexBet) || "up".equals(flexBet) && now > sent);
            changed |= !accepted;
            item.addProperty("value", now);
            if (quote != null && quote.has("pValue")) {
                item.addProperty("param", quote.get("pValue").getAsInt());
                item.addProperty("paramText", quote.get("p").getAsString());
            }
            if (quote != null) item.addProperty("score", quote.get("score").getAsString());
            bets.add(item);
            k *= now;
            if (quote != null) history.add(historyBet(item, quote));
        }
        double min = rules.get("minStake").getAsDouble();
        double max = maxStake(k);
        JsonObject outcome = new JsonObject();
        outcome.addProperty("amount", stake);
        outcome.add("bets", bets);
        outcome.addProperty("system", coupon.has("system") ? coupon.get("system").getAsInt() : 0);
        outcome.addProperty("flexBet", flexBet);
        outcome.addProperty("flexParam", coupon.has("flexParam") && !coupon.get("flexParam").isJsonNull() && coupon.get("flexParam").getAsBoolean());
        outcome.addProperty("regTime", System.currentTimeMillis() / 1000);
        if (changed) {
            outcome.addProperty("resultCode", RESULT_BET_CHANGED);
            outcome.addProperty("errorMessage", "The quotes have changed");
        } else if (stake < min || stake > max) {
            outcome.addProperty("resultCode", RESULT_INVALID_SUM);
            outcome.addProperty("errorMessage", "The stake must lie within " + min + " and " + max);
            outcome.addProperty("amountMin", min);
            outcome.addProperty("amountMax", max);
        } else {
            String regId = String.valueOf(lastRegId.incrementAndGet());
            outcome.addProperty("resultCode", RESULT_OK);
            outcome.addProperty("errorMessage", "");
            outcome.addProperty("regId", regId);
            outcome.addProperty("checkCode", Clients.sha256(regId).substring(0, 8));
            keep(request.clientId, regId, outcome, history, k, session);
        }
        request.outcome = outcome;
        return 0;
    }

    // ---- the client's coupons

    private static JsonObject historyBet(JsonObject item, JsonObject quote) {
        JsonObject bet = new JsonObject();
        bet.addProperty("stakeName", quote.get("cartQuoteNameParametered").getAsString());
        bet.addProperty("eventId", item.get("event").getAsLong());
        bet.addProperty("rootEventId", item.has("rootId") ? item.get("rootId").getAsLong() : item.get("event").getAsLong());
        bet.addProperty("eventName", quote.get("cartEventName").getAsString());
        bet.addProperty("eventStartTime", quote.get("startTime").getAsLong());
        bet.addProperty("sportId", quote.get("sportId").getAsInt());
        bet.addProperty("result", "none");
        bet.addProperty("factorValue", quote.get("value").getAsDouble());
        bet.addProperty("factorId", quote.get("factorId").getAsLong());
        if (quote.has("pValue")) {
            bet.addProperty("param", quote.get("pValue").getAsInt());
            bet.addProperty("paramText", quote.get("p").getAsString());
        }
        bet.addProperty("score", quote.get("score").getAsString());
        bet.addProperty("dontShowScore", !quote.get("live").getAsBoolean());
        return bet;
    }

    /** Keeps a placed coupon as the history lists it (sums in hundredths), under a new version. */
    private void keep(long clientId, String regId, JsonObject outcome, JsonArray bets, double k, JsonObject session) {
        JsonObject info = new JsonObject();
        info.addProperty("regId", regId);
        info.addProperty("state", "register");
        int system = outcome.get("system").getAsInt();
        info.addProperty("kind", system > 0 ? "system" : bets.size() > 1 ? "combo" : "single");
        info.addProperty("currency", session.getAsJsonObject("currency").get("currency").getAsString());
        info.addProperty("win", 0);
        info.addProperty("bonusAccountWin", 0);
        info.addProperty("sum", Math.round(outcome.get("amount").getAsDouble() * 100));
        info.addProperty("bonusAccountSum", 0);
        info.addProperty("regTime", outcome.get("regTime").getAsLong());
        info.addProperty("system", system);
        info.add("bets", bets);
        info.addProperty("originalK", Math.round(k * 100) / 100.0);
        List<Placed> ofClient = coupons.computeIfAbsent(clientId, id -> new ArrayList<>());
        synchronized (ofClient) {
            ofClient.add(new Placed(version.incrementAndGet(), info));
        }
    }

    /**
     * The client's coupons: all not yet settled and the last settled ones (the stand-in settles
     * none), or those placed after the version that the app holds; with the version of the
     * coupons now.
     */
    JsonObject history(BackendStub.Call call, boolean fromVersion) {
        JsonObject session = clients.sessionInfo(call);
        if (!isOk(session)) return session;
        String from = call.param("fromVersion");
        long after = fromVersion && from != null && from.matches("\\d+") ? Long.parseLong(from) : 0;
        JsonArray list = new JsonArray();
        long now = version.get();
        List<Placed> ofClient = coupons.getOrDefault(session.get("clientId").getAsLong(), List.of());
        synchronized (ofClient) {
            for (Placed placed : ofClient) {
                if (placed.version > after) list.add(placed.info);
            }
        }
        JsonObject packet = new JsonObject();
        packet.addProperty("version", String.valueOf(now));
        packet.addProperty("hasMoreData", false);
        packet.add("coupons", list);
        JsonObject answer = BackendStub.ok();
        answer.add("couponsPacket", packet);
        return answer;
    }

    private static boolean isOk(JsonObject answer) {
        return "ok".equals(answer.get("result").getAsString());
    }
}
