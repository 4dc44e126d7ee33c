// Stand-in for the operator's betting commands of the "clientsapi" server: a coupon's stake limits
// (session/coupon/getMinMax) and its quotes now (coupon/betSlipInfo), placing a bet
// (coupon/betRequestId, coupon/bet, coupon/betResult), which takes the stake off the client's
// balance, the client's coupons as the bet history polls them (coupon/getUncalculatedAndLast,
// coupon/getFromVersion, coupon/getUncalculated, the betsHistory/* pages and updates and their bet
// types) and a coupon's details (coupon/info, session/coupon/info), and selling a coupon back
// (coupon/sell/*: its offer is the stake times the coupon's quote over the quote of its outcomes in
// the line now, less the sell margin; the sum paid goes to the balance). A bet is taken when its
// stake lies within the limits and the balance, and each quote is the line's current one (or has
// risen, or changed at all, as the coupon's "flexBet" allows); a coupon with a live event is
// decided after a delay; the client's coupons are kept in memory while the server runs.
// Rules: data/bets.json.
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
    /** Refused for another reason, told by the coupon's "errorType" ("balance": want of funds). */
    private static final int RESULT_UNKNOWN = 100;
    private static final int ERR_INVALID_OBJECT_ID = 16;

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

    /**
     * A placed coupon as the history lists it, with its place in the order of placing and the
     * version of the client's coupons that it last changed in (placed, sold).
     */
    private static final class Placed {
        final long sequence;
        volatile long version;
        final JsonObject info;
        final double stake;

        Placed(long sequence, long version, JsonObject info, double stake) {
            this.sequence = sequence;
            this.version = version;
            this.info = info;
            this.stake = stake;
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
            // The stake is taken off the balance, or the coupon is refused for want of funds.
            Double saldo = clients.addToSaldo(request.clientId, -stake);
            if (saldo == null) {
                outcome.addProperty("resultCode", RESULT_UNKNOWN);
                outcome.addProperty("errorType", "balance");
                outcome.addProperty("errorMessage", "Insufficient funds");
            } else {
                String regId = String.valueOf(lastRegId.incrementAndGet());
                outcome.addProperty("resultCode", RESULT_OK);
                outcome.addProperty("errorMessage", "");
                outcome.addProperty("regId", regId);
                outcome.addProperty("checkCode", Clients.sha256(regId).substring(0, 8));
                outcome.addProperty("clientSaldo", saldo);
                keep(request.clientId, regId, outcome, history, k, session);
            }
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
        bet.addProperty("live", quote.get("live").getAsBoolean());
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
        info.addProperty("checkCode", outcome.get("checkCode").getAsString());
        info.addProperty("system", system);
        info.add("bets", bets);
        info.addProperty("originalK", Math.round(k * 100) / 100.0);
        List<Placed> ofClient = coupons.computeIfAbsent(clientId, id -> new ArrayList<>());
        synchronized (ofClient) {
            long placedVersion = version.incrementAndGet();
            ofClient.add(new Placed(placedVersion, placedVersion, info, outcome.get("amount").getAsDouble()));
        }
    }

    /**
     * The client's coupons: all not yet settled and the last settled ones (the stand-in settles
     * none; a sold coupon is settled), or those placed or changed after the version that the app
     * holds, or (coupon/getUncalculated) those not settled; with the version of the coupons now.
     */
    JsonObject history(BackendStub.Call call, boolean fromVersion) {
        return history(call, fromVersion, false);
    }

    JsonObject history(BackendStub.Call call, boolean fromVersion, boolean uncalculatedOnly) {
        JsonObject session = clients.sessionInfo(call);
        if (!isOk(session)) return session;
        String from = call.param("fromVersion");
        long after = fromVersion && from != null && from.matches("\\d+") ? Long.parseLong(from) : 0;
        JsonArray list = new JsonArray();
        long now = version.get();
        for (Placed placed : coupons(session)) {
            if (placed.version <= after) continue;
            if (uncalculatedOnly && !"register".equals(placed.info.get("state").getAsString())) continue;
            list.add(placed.info.deepCopy());
        }
        JsonObject packet = new JsonObject();
        packet.addProperty("version", String.valueOf(now));
        packet.addProperty("hasMoreData", false);
        packet.add("coupons", list);
        JsonObject answer = BackendStub.ok();
        answer.add("couponsPacket", packet);
        return answer;
    }

    /** A copy of the client's coupons, oldest first. */
    private List<Placed> coupons(JsonObject session) {
        List<Placed> ofClient = coupons.getOrDefault(session.get("clientId").getAsLong(), List.of());
        synchronized (ofClient) {
            return new ArrayList<>(ofClient);
        }
    }

    private Placed coupon(JsonObject session, String regId) {
        for (Placed placed : coupons(session)) {
            if (placed.info.get("regId").getAsString().equals(regId)) return placed;
        }
        return null;
    }

    // ---- coupon/info, session/coupon/info: a coupon's details

    /** The coupon of the regId asked for: its header (sums in hundredths) and its bets. */
    JsonObject details(BackendStub.Call call) {
        JsonObject session = clients.sessionInfo(call);
        if (!isOk(session)) return session;
        Placed placed = coupon(session, call.param("regId"));
        if (placed == null) return BackendStub.error(ERR_INVALID_OBJECT_ID, "No coupon " + call.param("regId"));
        JsonObject info = placed.info;
        JsonObject header = new JsonObject();
        header.addProperty("betTypeName", "Sport");
        for (String field : new String[] {"regId", "currency", "checkCode", "sum", "regTime", "state", "bonusAccountSum"}) {
            header.add(field, info.get(field));
        }
        if (!"register".equals(info.get("state").getAsString())) {
            header.add("calcTime", info.get("calcTime"));
            header.add("outcome", info.get("win"));
            header.addProperty("bonusAccountOutcome", 0);
        }
        JsonArray bets = new JsonArray();
        for (JsonElement e : info.getAsJsonArray("bets")) {
            JsonObject bet = e.getAsJsonObject();
            JsonObject dto = new JsonObject();
            for (String field : new String[] {"factorValue", "stakeName", "result", "score", "sportId", "eventName", "eventId",
                    "live", "eventStartTime", "paramText"}) {
                if (bet.has(field)) dto.add(field, bet.get(field));
            }
            dto.addProperty("resultScore", bet.get("score").getAsString());
            if (bet.has("param")) dto.addProperty("param", bet.get("param").getAsInt() / 100.0);
            bets.add(dto);
        }
        JsonObject body = new JsonObject();
        body.add("kind", info.get("kind"));
        body.add("system", info.get("system"));
        body.add("bets", bets);
        JsonObject answer = BackendStub.ok();
        answer.add("header", header);
        answer.add("body", body);
        return answer;
    }

    /** The same coupon as the old details command reads it: its sums, and one coupon of its bets. */
    JsonObject sessionDetails(BackendStub.Call call) {
        JsonObject session = clients.sessionInfo(call);
        if (!isOk(session)) return session;
        Placed placed = coupon(session, call.param("regId"));
        if (placed == null) return BackendStub.error(ERR_INVALID_OBJECT_ID, "No coupon " + call.param("regId"));
        JsonObject info = placed.info;
        JsonObject answer = BackendStub.ok();
        for (String field : new String[] {"regId", "state", "currency", "sum", "bonusAccountSum", "win", "bonusAccountWin", "checkCode", "regTime"}) {
            answer.add(field, info.get(field));
        }
        if (info.has("calcTime")) answer.add("calcTime", info.get("calcTime"));
        answer.addProperty("clientId", session.get("clientId").getAsLong());
        JsonArray bets = new JsonArray();
        for (JsonElement e : info.getAsJsonArray("bets")) {
            JsonObject bet = e.getAsJsonObject();
            JsonObject dto = new JsonObject();
            dto.addProperty("factor", String.valueOf(bet.get("factorValue").getAsDouble()));
            dto.add("selection", bet.get("stakeName"));
            dto.addProperty("param", bet.has("paramText") ? bet.get("paramText").getAsString() : "");
            dto.add("result", bet.get("result"));
            dto.add("score", bet.get("score"));
            dto.add("event", bet.get("eventName"));
            dto.add("eventStartTime", bet.get("eventStartTime"));
            dto.add("eventSportId", bet.get("sportId"));
            bets.add(dto);
        }
        JsonObject coupon = new JsonObject();
        coupon.add("sum", info.get("sum"));
        coupon.add("bonusAccountSum", info.get("bonusAccountSum"));
        coupon.add("win", info.get("win"));
        coupon.add("bonusAccountWin", info.get("bonusAccountWin"));
        coupon.add("system", info.get("system"));
        coupon.add("bets", bets);
        JsonArray couponsDto = new JsonArray();
        couponsDto.add(coupon);
        answer.add("coupons", couponsDto);
        return answer;
    }

    // ---- betsHistory/*: the client's bets newest first, by pages, and the changes since a version

    /** A page of the client's bets, newest first, older than the sequence id given (all without it). */
    JsonObject historyPage(BackendStub.Call call, boolean previous) {
        JsonObject session = clients.sessionInfo(call);
        if (!isOk(session)) return session;
        String before = previous ? call.param("lastSequenceId") : null;
        long beforeSequence = before != null && before.matches("\\d+") ? Long.parseLong(before) : Long.MAX_VALUE;
        int pageSize = rules.get("historyPageSize").getAsInt();
        List<Placed> all = coupons(session);
        JsonArray page = new JsonArray();
        long lastSequence = beforeSequence == Long.MAX_VALUE ? 0 : beforeSequence;
        boolean more = false;
        for (int i = all.size() - 1; i >= 0; i--) {
            Placed placed = all.get(i);
            if (placed.sequence >= beforeSequence || !ofBetTypes(call)) continue;
            if (page.size() == pageSize) {
                more = true;
                break;
            }
            page.add(historyCoupon(placed));
            lastSequence = placed.sequence;
        }
        JsonObject answer = BackendStub.ok();
        answer.addProperty("result", previous ? "prevCoupons" : "lastCoupons");
        answer.add("coupons", page);
        answer.addProperty("hasMoreData", more);
        answer.addProperty("lastSequenceId", String.valueOf(lastSequence));
        if (!previous) answer.addProperty("lastMaxLoadedVersion", String.valueOf(version.get()));
        return answer;
    }

    /** The client's bets placed or changed after the version given, within the pages loaded (newer than the sequence id). */
    JsonObject historyUpdates(BackendStub.Call call) {
        JsonObject session = clients.sessionInfo(call);
        if (!isOk(session)) return session;
        String from = call.param("lastMaxLoadedVersion");
        long after = from != null && from.matches("\\d+") ? Long.parseLong(from) : 0;
        JsonArray list = new JsonArray();
        for (Placed placed : coupons(session)) {
            if (placed.version > after && ofBetTypes(call)) list.add(historyCoupon(placed));
        }
        JsonObject answer = BackendStub.ok();
        answer.addProperty("result", "couponsUpdates");
        answer.add("coupons", list);
        answer.addProperty("hasMoreData", false);
        answer.addProperty("lastMaxLoadedVersion", String.valueOf(version.get()));
        return answer;
    }

    /** Whether the request's bet type filter takes sport bets, the only ones this stand-in takes. */
    private boolean ofBetTypes(BackendStub.Call call) {
        String name = call.param("betTypeName");
        if (name != null) return "Sport".equals(name);
        JsonElement filters = call.body.get("betTypesFilter");
        if (filters == null || !filters.isJsonArray()) return true;
        for (JsonElement filter : filters.getAsJsonArray()) {
            JsonElement filterName = filter.getAsJsonObject().get("betTypeName");
            if (filterName == null || filterName.isJsonNull() || "Sport".equals(filterName.getAsString())) return true;
        }
        return false;
    }

    /** A bet as the betsHistory commands give it: sums in the client's currency. */
    private static JsonObject historyCoupon(Placed placed) {
        JsonObject info = placed.info;
        String state = info.get("state").getAsString();
        JsonObject coupon = new JsonObject();
        coupon.addProperty("objectId", info.get("regId").getAsString());
        coupon.addProperty("system", info.get("system").getAsInt());
        coupon.addProperty("couponId", info.get("regId").getAsString());
        coupon.addProperty("registrationTime", info.get("regTime").getAsLong());
        coupon.addProperty("betTypeName", "Sport");
        coupon.addProperty("betState", "sold".equals(state) ? "Sold" : "Registered");
        coupon.addProperty("calculated", !"register".equals(state));
        coupon.addProperty("betSum", info.get("sum").getAsLong() / 100.0);
        coupon.addProperty("winSum", info.get("win").getAsLong() / 100.0);
        coupon.addProperty("bonusAccountBetSum", 0);
        coupon.addProperty("bonusAccountWinSum", 0);
        JsonArray bets = info.getAsJsonArray("bets");
        JsonObject extra = new JsonObject();
        extra.addProperty("betMode", "Coupon");
        extra.addProperty("bonusBet", 0);
        String kind = info.get("kind").getAsString();
        extra.addProperty("couponType", "system".equals(kind) ? "System" : "combo".equals(kind) ? "Express" : "Odinar");
        extra.addProperty("systemParam", info.get("system").getAsInt());
        extra.addProperty("couponK", info.get("originalK").getAsDouble());
        extra.addProperty("couponOriginalK", info.get("originalK").getAsDouble());
        extra.addProperty("regCode", info.get("checkCode").getAsString());
        extra.addProperty("sport", String.valueOf(bets.get(0).getAsJsonObject().get("sportId").getAsInt()));
        extra.addProperty("betCount", bets.size());
        coupon.add("extra", extra);
        return coupon;
    }

    /** dictionaries/betsHistoryBetTypeInfo: the bet types of the history's filter (data/bets.json "betTypes"). */
    JsonObject historyBetTypes(BackendStub.Call call) {
        JsonObject session = clients.sessionInfo(call);
        if (!isOk(session)) return session;
        JsonArray items = new JsonArray();
        String versionNow = Clients.sha256(rules.get("betTypes").toString()).substring(0, 8);
        if (!versionNow.equals(call.param("fromVersion"))) {
            int order = 0;
            for (JsonElement e : rules.getAsJsonArray("betTypes")) {
                JsonObject type = e.getAsJsonObject();
                JsonObject object = new JsonObject();
                object.addProperty("scopeMarket", session.get("scopeMarket").getAsString());
                object.add("betTypeName", type.get("betTypeName"));
                object.add("betSubType", type.get("betSubType"));
                object.addProperty("caption", BackendStub.text(type.get("caption"), call.lang()));
                object.addProperty("showInFilter", true);
                object.addProperty("sortOrder", order++);
                JsonObject item = new JsonObject();
                item.addProperty("id", type.get("betTypeName").getAsString() + "-" + type.get("betSubType").getAsString());
                item.addProperty("version", versionNow);
                item.add("object", object);
                items.add(item);
            }
        }
        JsonObject answer = BackendStub.ok();
        answer.addProperty("scopeMarketId", session.get("scopeMarket").getAsDouble());
        answer.add("items", items);
        answer.addProperty("version", versionNow);
        answer.addProperty("hasMoreData", false);
        return answer;
    }

    // ---- coupon/sell/*: selling a coupon back

    /**
     * What the coupon sells for now, in hundredths: its stake times its quote over the quote of its
     * outcomes in the line now, less the sell margin; null when an outcome is no longer in the line.
     */
    private Long sellOffer(Placed placed, String lang) {
        double now = 1;
        for (JsonElement e : placed.info.getAsJsonArray("bets")) {
            JsonObject bet = e.getAsJsonObject();
            JsonObject quote = line.quoteNow(bet.get("eventId").getAsInt(), bet.get("factorId").getAsInt(), lang);
            if (quote == null) return null;
            now *= quote.get("value").getAsDouble();
        }
        double offer = placed.stake * placed.info.get("originalK").getAsDouble() / now * (1 - rules.get("sellMargin").getAsDouble());
        return (long) Math.floor(offer * 100);
    }

    /**
     * coupon/sell/conditions/getFromVersion: for each coupon of the client not yet settled, whether
     * it sells and for how much now; none when nothing changed since the version that the app holds.
     */
    JsonObject sellConditions(BackendStub.Call call) {
        JsonObject session = clients.sessionInfo(call);
        if (!isOk(session)) return session;
        JsonArray conditions = new JsonArray();
        boolean live = false;
        for (Placed placed : coupons(session)) {
            if (!"register".equals(placed.info.get("state").getAsString())) continue;
            Long offer = sellOffer(placed, call.lang());
            JsonObject condition = new JsonObject();
            condition.add("regId", placed.info.get("regId"));
            condition.addProperty("canSell", offer != null);
            condition.addProperty("completeSellSum", offer == null ? 0 : offer);
            condition.addProperty("tempBlock", false);
            conditions.add(condition);
            for (JsonElement bet : placed.info.getAsJsonArray("bets")) live |= bet.getAsJsonObject().get("live").getAsBoolean();
        }
        String versionNow = Clients.sha256(conditions.toString()).substring(0, 12);
        JsonObject answer = BackendStub.ok();
        answer.addProperty("version", versionNow);
        answer.addProperty("hasMoreData", false);
        // Coupons with a live event are polled every 3 s (code 3), the others every 30 s (code 2).
        answer.addProperty("recommendedUpdateFrequency", live ? 3 : 2);
        answer.add("conditions", versionNow.equals(call.param("fromVersion")) ? new JsonArray() : conditions);
        return answer;
    }

    JsonObject sellRequestId(BackendStub.Call call) {
        return requestId(call);
    }

    /**
     * coupon/sell/completeSell: sells the coupon for the sum asked (in hundredths) when the offer now
     * is that sum, or above it or any as "flexSum" (up, all) allows; a coupon with a live event after
     * the live delay (coupon/sell/result).
     */
    JsonObject completeSell(BackendStub.Call call) {
        JsonObject session = clients.sessionInfo(call);
        if (!isOk(session)) return session;
        Request request = request(call, session);
        if (request == null) return BackendStub.error(ERR_INVALID_REQUEST_ID, "Invalid requestId");
        Placed placed = coupon(session, call.param("regId"));
        if (placed == null) return BackendStub.error(ERR_INVALID_OBJECT_ID, "No coupon " + call.param("regId"));
        synchronized (request) {
            if (request.coupon == null) {
                request.coupon = call.body.deepCopy();
                request.lang = call.lang();
                boolean live = false;
                for (JsonElement bet : placed.info.getAsJsonArray("bets")) live |= bet.getAsJsonObject().get("live").getAsBoolean();
                request.dueMillis = System.currentTimeMillis() + (live ? rules.get("liveDelaySeconds").getAsLong() * 1000 : 0);
            }
            return sellAnswer(request, placed);
        }
    }

    JsonObject sellResult(BackendStub.Call call) {
        JsonObject session = clients.sessionInfo(call);
        if (!isOk(session)) return session;
        Request request = request(call, session);
        if (request == null || request.coupon == null) return BackendStub.error(ERR_INVALID_REQUEST_ID, "Invalid requestId");
        synchronized (request) {
            return sellAnswer(request, coupon(session, request.coupon.get("regId").getAsString()));
        }
    }

    /** The sale's outcome once its delay is over, else the delay left ("sellDelay"). */
    private JsonObject sellAnswer(Request request, Placed placed) {
        JsonObject answer = BackendStub.ok();
        answer.addProperty("requestId", request.coupon.get("requestId").getAsLong());
        answer.addProperty("regId", placed.info.get("regId").getAsLong());
        long left = request.dueMillis - System.currentTimeMillis();
        if (left > 0) {
            answer.addProperty("sellDelay", left);
            return answer;
        }
        if (request.outcome == null) request.outcome = sell(request, placed);
        request.outcome.entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
        return answer;
    }

    private JsonObject sell(Request request, Placed placed) {
        JsonObject outcome = new JsonObject();
        Long offer;
        synchronized (placed) {
            offer = "register".equals(placed.info.get("state").getAsString()) ? sellOffer(placed, request.lang) : null;
            double asked = request.coupon.has("sellSum") ? request.coupon.get("sellSum").getAsDouble() : 0;
            String flexSum = request.coupon.has("flexSum") ? request.coupon.get("flexSum").getAsString() : "none";
            if (offer == null) {
                outcome.addProperty("result", "unableToSellCoupon");
                outcome.addProperty("reason", 2);
                outcome.addProperty("reasonText", "The coupon can't be sold");
            } else if (offer != Math.round(asked) && !"all".equals(flexSum) && !("up".equals(flexSum) && offer > asked)) {
                outcome.addProperty("result", "unableToSellCoupon");
                outcome.addProperty("reason", 4);
                outcome.addProperty("reasonText", "The sell sum has changed");
                outcome.addProperty("actualSellSum", offer);
            } else {
                clients.addToSaldo(request.clientId, offer / 100.0);
                placed.info.addProperty("state", "sold");
                placed.info.addProperty("win", offer);
                placed.info.addProperty("calcTime", System.currentTimeMillis() / 1000);
                placed.version = version.incrementAndGet();
                outcome.addProperty("result", "couponSold");
                outcome.addProperty("soldSum", offer);
            }
        }
        outcome.addProperty("reason", outcome.has("reason") ? outcome.get("reason").getAsInt() : 0);
        return outcome;
    }

    private static boolean isOk(JsonObject answer) {
        return "ok".equals(answer.get("result").getAsString());
    }
}
