// Stand-in for the operator's superexpress (toto) commands of the "clientsapi" server: the current
// draw (toto/current/<lang>), placing a coupon on it (session/toto/requestId, session/toto/register,
// session/toto/result) and a placed coupon's details (session/toto/coupon/info). The draw's games are
// events of the line (data/toto.json "eventIds"), their bookmakers' shares computed from the line's
// result quotes; the pool is the draw's base pool (split as the bookmakers' shares) and the stakes
// placed on it, split over the outcomes that each coupon picked; bets close when the first game
// starts. A coupon picks one or more outcomes of every game (bit masks by game), its variants are
// the product of the outcomes picked a game, and it is taken when its stake covers the minimum a
// variant, stays within the maximum and the client's balance, from which it is taken; Payments lists
// the placed coupons among the client's operations.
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

final class Toto {

    private static final int ERR_BAD_REQUEST = 1;
    private static final int ERR_INVALID_REQUEST_ID = 4;
    private static final int ERR_INVALID_OBJECT_ID = 16;
    /** The coupon's result codes as the app reads them. */
    private static final int RESULT_OK = 0;
    private static final int RESULT_INVALID_SUM = 1;
    private static final int RESULT_BET_CHANGED = 2;
    private static final int RESULT_UNKNOWN = 100;

    /** A coupon request of a client: once registered, its outcome. */
    private static final class Request {
        final long clientId;
        JsonObject outcome;

        Request(long clientId) {
            this.clientId = clientId;
        }
    }

    /** A coupon placed on the draw: its client, stake and picks (the masks by outcome), and its details. */
    private static final class Placed {
        final long clientId;
        final double stake;
        final int[] masks;
        final JsonObject details;

        Placed(long clientId, double stake, int[] masks, JsonObject details) {
            this.clientId = clientId;
            this.stake = stake;
            this.masks = masks;
            this.details = details;
        }
    }

    private final LineBook line;
    private final Clients clients;
    private final JsonObject draw;
    private final AtomicLong lastRequestId = new AtomicLong(8_000_000);
    private final AtomicLong lastRegId = new AtomicLong(90_000_000);
    private final Map<Long, Request> requests = new ConcurrentHashMap<>();
    private final List<Placed> placed = new ArrayList<>();

    Toto(LineBook line, Clients clients, Path drawFile) {
        this.line = line;
        this.clients = clients;
        try {
            this.draw = JsonParser.parseString(Files.readString(drawFile)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The languages of toto/current/<lang>. */
    List<String> languages() {
        List<String> languages = new ArrayList<>();
        for (JsonElement lang : draw.getAsJsonArray("languages")) languages.add(lang.getAsString());
        return languages;
    }

    /** The draw's games as the line holds them now. */
    private List<JsonObject> games(String lang) {
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement id : draw.getAsJsonArray("eventIds")) {
            JsonObject game = line.drawGame(id.getAsInt(), lang);
            if (game != null) games.add(game);
        }
        return games;
    }

    /** When bets on the draw close: the start of its first game (epoch seconds). */
    private static long ended(List<JsonObject> games) {
        long ended = Long.MAX_VALUE;
        for (JsonObject game : games) ended = Math.min(ended, game.get("startTime").getAsLong());
        return ended;
    }

    /** The bookmakers' shares (percent) of a game's outcomes: their quotes' inverses, made to sum to 100. */
    private static double[] bookmakers(JsonObject game) {
        double[] shares = new double[3];
        double sum = 0;
        for (int i = 0; i < 3; i++) {
            shares[i] = 1 / game.getAsJsonArray("quotes").get(i).getAsDouble();
            sum += shares[i];
        }
        for (int i = 0; i < 3; i++) shares[i] = shares[i] * 100 / sum;
        return shares;
    }

    // ---- toto/current/<lang>

    JsonObject current(BackendStub.Call call) {
        String lang = call.path.substring(call.path.lastIndexOf('/') + 1);
        lang = lang.length() < 2 ? "en" : lang.substring(0, 2).toLowerCase();
        List<JsonObject> games = games(lang);
        double basePool = draw.get("basePool").getAsDouble();
        double[][] pool = new double[games.size()][3];
        for (int g = 0; g < games.size(); g++) {
            double[] shares = bookmakers(games.get(g));
            for (int o = 0; o < 3; o++) pool[g][o] = basePool * shares[o] / 100;
        }
        double poolSum = basePool;
        synchronized (placed) {
            for (Placed coupon : placed) {
                poolSum += coupon.stake;
                for (int g = 0; g < games.size(); g++) {
                    int picked = 0;
                    for (int o = 0; o < 3; o++) picked += (coupon.masks[o] >> g & 1);
                    for (int o = 0; o < 3; o++) {
                        if ((coupon.masks[o] >> g & 1) == 1) pool[g][o] += coupon.stake / picked;
                    }
                }
            }
        }
        JsonArray gamesDto = new JsonArray();
        for (int g = 0; g < games.size(); g++) {
            JsonObject game = games.get(g);
            JsonObject dto = new JsonObject();
            for (String field : new String[] {"name", "startTime", "sportId", "tournamentName", "team1", "team2"}) dto.add(field, game.get(field));
            dto.add("odds", percent(bookmakers(game)));
            double sum = pool[g][0] + pool[g][1] + pool[g][2];
            dto.add("pool", percent(new double[] {pool[g][0] * 100 / sum, pool[g][1] * 100 / sum, pool[g][2] * 100 / sum}));
            gamesDto.add(dto);
        }
        JsonObject answer = BackendStub.ok();
        answer.addProperty("totoId", draw.get("totoId").getAsInt());
        answer.addProperty("ended", ended(games));
        answer.addProperty("currencyId", draw.get("currencyId").getAsInt());
        answer.addProperty("jackpot", draw.get("jackpot").getAsDouble());
        answer.addProperty("poolSum", Math.round(poolSum * 100) / 100.0);
        answer.addProperty("minVarBet", draw.get("minVarBet").getAsDouble());
        answer.addProperty("maxBet", draw.get("maxBet").getAsDouble());
        answer.add("games", gamesDto);
        return answer;
    }

    private static JsonObject percent(double[] values) {
        JsonObject percent = new JsonObject();
        percent.addProperty("win1", Math.round(values[0] * 10) / 10.0);
        percent.addProperty("draw", Math.round(values[1] * 10) / 10.0);
        percent.addProperty("win2", Math.round(values[2] * 10) / 10.0);
        return percent;
    }

    // ---- session/toto/requestId, session/toto/register, session/toto/result

    JsonObject requestId(BackendStub.Call call) {
        JsonObject session = clients.sessionInfo(call);
        if (!isOk(session)) return session;
        long id = lastRequestId.incrementAndGet();
        requests.put(id, new Request(session.get("clientId").getAsLong()));
        JsonObject answer = BackendStub.ok();
        answer.addProperty("requestId", id);
        return answer;
    }

    /** Decides the coupon at once: its fields (flat), as the app reads a registration. */
    JsonObject register(BackendStub.Call call) {
        JsonObject session = clients.sessionInfo(call);
        if (!isOk(session)) return session;
        Request request = request(call, session);
        if (request == null) return BackendStub.error(ERR_INVALID_REQUEST_ID, "Invalid requestId");
        JsonObject coupon = call.body.getAsJsonObject("coupon");
        if (coupon == null || !coupon.has("totoId")) return BackendStub.error(ERR_BAD_REQUEST, "coupon with totoId is required");
        synchronized (request) {
            if (request.outcome == null) request.outcome = decide(request, coupon, session, call.lang());
            JsonObject answer = BackendStub.ok();
            answer.addProperty("betDelay", 0);
            request.outcome.entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
            return answer;
        }
    }

    JsonObject result(BackendStub.Call call) {
        JsonObject session = clients.sessionInfo(call);
        if (!isOk(session)) return session;
        Request request = request(call, session);
        if (request == null || request.outcome == null) return BackendStub.error(ERR_INVALID_REQUEST_ID, "Invalid requestId");
        JsonObject answer = BackendStub.ok();
        answer.addProperty("betDelay", 0);
        answer.add("coupon", request.outcome);
        return answer;
    }

    private Request request(BackendStub.Call call, JsonObject session) {
        String id = call.param("requestId");
        Request request = id == null || !id.matches("\\d+") ? null : requests.get(Long.parseLong(id));
        return request != null && request.clientId == session.get("clientId").getAsLong() ? request : null;
    }

    /**
     * Refused when the draw is another or closed (the coupon changed), when a game has no pick or
     * the stake is outside the limits, or for want of funds; else placed and its stake taken.
     */
    private JsonObject decide(Request request, JsonObject coupon, JsonObject session, String lang) {
        List<JsonObject> games = games(lang);
        double stake = coupon.has("amount") && !coupon.get("amount").isJsonNull() ? coupon.get("amount").getAsDouble() : 0;
        int[] masks = {mask(coupon, "win1Mask"), mask(coupon, "drawMask"), mask(coupon, "win2Mask")};
        int variants = 1;
        for (int g = 0; g < games.size(); g++) {
            variants *= (masks[0] >> g & 1) + (masks[1] >> g & 1) + (masks[2] >> g & 1);
        }
        double min = draw.get("minVarBet").getAsDouble() * variants;
        double max = draw.get("maxBet").getAsDouble();
        JsonObject outcome = new JsonObject();
        outcome.addProperty("amount", stake);
        outcome.add("bets", new JsonArray());
        outcome.addProperty("flexBet", "no");
        outcome.addProperty("flexParam", false);
        outcome.addProperty("system", 0);
        outcome.addProperty("regTime", System.currentTimeMillis() / 1000);
        if (coupon.get("totoId").getAsInt() != draw.get("totoId").getAsInt() || System.currentTimeMillis() / 1000 >= ended(games)) {
            outcome.addProperty("resultCode", RESULT_BET_CHANGED);
            outcome.addProperty("errorMessage", "The draw is closed");
        } else if (variants == 0 || stake < min || stake > max) {
            outcome.addProperty("resultCode", RESULT_INVALID_SUM);
            outcome.addProperty("errorMessage", variants == 0 ? "Every game needs an outcome" : "The stake must lie within " + min + " and " + max);
            outcome.addProperty("amountMin", variants == 0 ? draw.get("minVarBet").getAsDouble() : min);
            outcome.addProperty("amountMax", max);
        } else {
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
                JsonObject details = details(regId, outcome, session, games, masks, variants);
                synchronized (placed) {
                    placed.add(new Placed(request.clientId, stake, masks, details));
                }
            }
        }
        return outcome;
    }

    private static int mask(JsonObject coupon, String name) {
        return coupon.has(name) && !coupon.get(name).isJsonNull() ? coupon.get(name).getAsInt() : 0;
    }

    /** A placed coupon's details (sums in whole units, as the app shows them): its games, each with the outcomes picked ("1", "X", "2"). */
    private JsonObject details(String regId, JsonObject outcome, JsonObject session, List<JsonObject> games, int[] masks, int variants) {
        JsonObject details = new JsonObject();
        details.addProperty("regId", regId);
        details.addProperty("state", "register");
        details.addProperty("currency", session.getAsJsonObject("currency").get("currency").getAsString());
        details.addProperty("sum", outcome.get("amount").getAsDouble());
        details.addProperty("bonusAccountSum", 0);
        details.addProperty("checkCode", outcome.get("checkCode").getAsString());
        details.addProperty("regTime", outcome.get("regTime").getAsLong());
        details.addProperty("clientId", session.get("clientId").getAsLong());
        details.addProperty("nVar", variants);
        JsonArray gamesDto = new JsonArray();
        String[] names = {"1", "X", "2"};
        for (int g = 0; g < games.size(); g++) {
            JsonObject game = games.get(g);
            StringBuilder bet = new StringBuilder();
            for (int o = 0; o < 3; o++) {
                if ((masks[o] >> g & 1) == 1) bet.append(names[o]);
            }
            JsonObject dto = new JsonObject();
            dto.addProperty("id", g);
            dto.add("tournament", game.get("tournamentName"));
            dto.add("name", game.get("name"));
            dto.add("startTime", game.get("startTime"));
            dto.addProperty("bet", bet.toString());
            dto.addProperty("score", "line".equals(game.get("place").getAsString()) ? "" : game.get("score").getAsString());
            dto.add("eventSportId", game.get("sportId"));
            gamesDto.add(dto);
        }
        details.add("games", gamesDto);
        return details;
    }

    /** The details of the client's placed coupons. */
    List<JsonObject> placed(long clientId) {
        List<JsonObject> coupons = new ArrayList<>();
        synchronized (placed) {
            for (Placed coupon : placed) {
                if (coupon.clientId == clientId) coupons.add(coupon.details);
            }
        }
        return coupons;
    }

    // ---- session/toto/coupon/info

    JsonObject couponInfo(BackendStub.Call call) {
        JsonObject session = clients.sessionInfo(call);
        if (!isOk(session)) return session;
        String regId = call.param("regId");
        for (JsonObject details : placed(session.get("clientId").getAsLong())) {
            if (details.get("regId").getAsString().equals(regId)) {
                JsonObject answer = BackendStub.ok();
                details.entrySet().forEach(e -> answer.add(e.getKey(), e.getValue().deepCopy()));
                return answer;
            }
        }
        return BackendStub.error(ERR_INVALID_OBJECT_ID, "No coupon " + regId);
    }

    private static boolean isOk(JsonObject answer) {
        return "ok".equals(answer.get("result").getAsString());
    }
}
