// Stand-in for the operator's "line" server (sports, competitions, events and their quotes, top
// events, smart filters, live scores, the factor catalogs of which quotes go together) and for the
// event's match centre, broadcasts and pictures that the "clientsapi" server serves: the line of
// data/line.json, with start times counted from the moment the server starts, so that some events
// are live and others still to come.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LineBook {

    private final Map<Integer, JsonObject> sports = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> competitions = new LinkedHashMap<>();
    private final List<JsonObject> events = new ArrayList<>();
    private final List<JsonObject> smartFilters = new ArrayList<>();
    private final long catalogVersion;
    private final JsonObject teamLogos;
    private final JsonObject competitionLogos;
    /** The title of the event screen's tab of all markets. */
    private final JsonElement eventTabTitle;
    /** The pairs of markets whose quotes are independent, by sport; the quotes that join two into one. */
    private final JsonArray independentMarkets;
    private final JsonArray comboFactors;
    /** The match centre's names of statistics and of its period, the teams' kits. */
    private final JsonObject statNames;
    private final JsonElement periodName;
    private final JsonObject kits;
    private static final String MATCH_CENTER_PROVIDER = "6";
    /** Epoch seconds of the server's start, to the minute: event start times are offsets from it. */
    private final long baseSeconds = System.currentTimeMillis() / 60_000 * 60;

    LineBook(JsonObject data) {
        for (JsonElement e : data.getAsJsonArray("sports")) sports.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("competitions")) competitions.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("events")) events.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("smartFilters")) smartFilters.add(e.getAsJsonObject());
        catalogVersion = data.get("catalogSpecialTablesVersion").getAsLong();
        teamLogos = data.getAsJsonObject("teamLogos");
        competitionLogos = data.getAsJsonObject("competitionLogos");
        eventTabTitle = data.get("eventTab");
        independentMarkets = data.getAsJsonArray("independentMarkets");
        comboFactors = data.getAsJsonArray("comboFactors");
        statNames = data.getAsJsonObject("statNames");
        periodName = data.get("periodName");
        kits = data.getAsJsonObject("kits");
        events.sort(Comparator.comparingLong(this::start).thenComparingInt(e -> e.get("id").getAsInt()));
    }

    // ---- state of an event now

    private long start(JsonObject event) {
        return baseSeconds + event.get("startOffsetMinutes").getAsLong() * 60;
    }

    private JsonObject competition(JsonObject event) {
        return competitions.get(event.get("competitionId").getAsInt());
    }

    private JsonObject sport(JsonObject event) {
        return sports.get(competition(event).get("sportId").getAsInt());
    }

    private long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** "live" while the match runs, "line" before it, null once it is over. */
    private String place(JsonObject event) {
        long now = now();
        long start = start(event);
        if (now < start) return "line";
        return now < start + sport(event).get("durationMinutes").getAsLong() * 60 ? "live" : null;
    }

    private boolean isOfLineType(JsonObject event, String lineType) {
        String place = place(event);
        return place != null && place.equals("live_line".equals(lineType) || "live".equals(lineType) ? "live" : "line");
    }

    private Long timerSeconds(JsonObject event) {
        if (!"live".equals(place(event)) || !sport(event).get("timer").getAsBoolean()) return null;
        return now() - start(event);
    }

    private String eventName(JsonObject event, String lang) {
        return BackendStub.text(event.get("team1"), lang) + " — " + BackendStub.text(event.get("team2"), lang);
    }

    private int quotesCount(JsonObject event) {
        int count = 0;
        for (JsonElement market : event.getAsJsonArray("markets")) count += market.getAsJsonObject().getAsJsonArray("quotes").size();
        return count;
    }

    // ---- line/factorsCatalog/specialTables

    /** The catalog of special tables (thematic tables of outcomes): this line has none; "sameVersion" to an app that holds its version. */
    JsonObject specialTables(BackendStub.Call call) {
        JsonObject answer = BackendStub.ok();
        if (String.valueOf(catalogVersion).equals(call.param("version"))) answer.addProperty("result", "sameVersion");
        answer.addProperty("version", catalogVersion);
        answer.add("specialTables", new JsonArray());
        return answer;
    }

    // ---- line/mobile/showSportKinds, showSports, showEvents

    JsonObject sportKinds(BackendStub.Call call) {
        String lineType = lineType(call);
        String lang = call.lang();
        JsonArray kinds = new JsonArray();
        for (JsonObject sport : sports.values()) {
            int id = sport.get("id").getAsInt();
            List<JsonObject> ofSport = select(call, lineType, e -> sport(e).get("id").getAsInt() == id);
            if (ofSport.isEmpty()) continue;
            JsonObject kind = new JsonObject();
            kind.addProperty("id", id);
            kind.addProperty("name", BackendStub.text(sport.get("name"), lang));
            kind.add("translations", translations(ofSport));
            kind.addProperty("time", start(ofSport.get(0)));
            kind.addProperty("sortOrder", sport.get("sortOrder").getAsString());
            kind.addProperty("rootEventsCount", ofSport.size());
            kinds.add(kind);
        }
        JsonObject answer = BackendStub.ok();
        answer.addProperty("lineType", lineType);
        answer.add("sportKinds", kinds);
        return answer;
    }

    JsonObject competitions(BackendStub.Call call) {
        String lineType = lineType(call);
        String lang = call.lang();
        List<Integer> sportIds = call.intParams("skId");
        JsonArray list = new JsonArray();
        Map<Integer, String> marketNames = new LinkedHashMap<>();
        for (JsonObject competition : competitions.values()) {
            int id = competition.get("id").getAsInt();
            JsonObject sport = sports.get(competition.get("sportId").getAsInt());
            if (!sportIds.isEmpty() && !sportIds.contains(sport.get("id").getAsInt())) continue;
            List<JsonObject> ofCompetition = select(call, lineType, e -> e.get("competitionId").getAsInt() == id);
            if (ofCompetition.isEmpty()) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("name", BackendStub.text(competition.get("name"), lang));
            item.addProperty("skId", sport.get("id").getAsInt());
            item.addProperty("skName", BackendStub.text(sport.get("name"), lang));
            item.addProperty("time", start(ofCompetition.get(0)));
            item.add("translations", translations(ofCompetition));
            item.addProperty("sortOrder", competition.get("sortOrder").getAsString());
            item.addProperty("rootEventsCount", ofCompetition.size());
            list.add(item);
            for (JsonObject event : ofCompetition) {
                for (JsonElement m : event.getAsJsonArray("markets")) {
                    JsonObject market = m.getAsJsonObject();
                    marketNames.putIfAbsent(market.get("num").getAsInt(), BackendStub.text(market.get("name"), lang));
                }
            }
        }
        JsonArray subcategories = new JsonArray();
        marketNames.forEach((num, name) -> {
            JsonObject market = new JsonObject();
            market.addProperty("num", num);
            market.addProperty("name", name);
            subcategories.add(market);
        });
        JsonObject answer = BackendStub.ok();
        answer.addProperty("lineType", lineType);
        answer.addProperty("catalogSpecialTablesVersion", catalogVersion);
        answer.add("sports", list);
        answer.add("subcategories", subcategories);
        return answer;
    }

    JsonObject events(BackendStub.Call call) {
        String lineType = lineType(call);
        List<Integer> competitionIds = call.intParams("sportId");
        List<Integer> eventIds = call.intParams("eventId");
        String smartFilterId = call.param("smartFilterId");
        List<Integer> ofFilter = smartFilterId == null ? null : smartFilterEvents(Integer.parseInt(smartFilterId));
        List<JsonObject> selected = new ArrayList<>();
        for (JsonObject event : events) {
            int id = event.get("id").getAsInt();
            // Events asked for by id are given whatever their line type, as long as they are not over.
            if (!eventIds.isEmpty()) {
                if (eventIds.contains(id) && place(event) != null) selected.add(event);
                continue;
            }
            if (!isOfLineType(event, lineType)) continue;
            // A request that names no competition, event or smart filter selects no event.
            if (competitionIds.isEmpty() && ofFilter == null) continue;
            if (!competitionIds.isEmpty() && !competitionIds.contains(event.get("competitionId").getAsInt())) continue;
            if (ofFilter != null && !ofFilter.contains(id)) continue;
            selected.add(event);
        }
        JsonArray list = new JsonArray();
        for (JsonObject event : selected) list.add(sportEvent(event, call.lang()));
        JsonObject answer = BackendStub.ok();
        answer.addProperty("catalogSpecialTablesVersion", catalogVersion);
        answer.add("events", list);
        return answer;
    }

    private JsonObject sportEvent(JsonObject event, String lang) {
        JsonObject sport = sport(event);
        JsonObject competition = competition(event);
        String place = place(event);
        JsonObject dto = new JsonObject();
        dto.addProperty("id", event.get("id").getAsInt());
        Long timer = timerSeconds(event);
        if (timer != null) {
            dto.addProperty("timer", String.format("%02d:%02d", timer / 60, timer % 60));
            dto.addProperty("timerSeconds", timer);
            dto.addProperty("timerDirection", 1);
            dto.addProperty("timerTimestamp", now());
        }
        if ("live".equals(place)) {
            dto.addProperty("score", score(event, 0) + ":" + score(event, 1));
            // The line reads a live event's score, and the search its timer too, from liveEventInfo.
            JsonObject info = new JsonObject();
            if (timer != null) {
                info.addProperty("timerSeconds", timer);
                info.addProperty("timerDirection", 1);
                info.addProperty("timerTimestampMillis", System.currentTimeMillis());
            }
            info.add("scores", scores(event));
            dto.add("liveEventInfo", info);
        }
        dto.addProperty("dontShowScore", !"live".equals(place));
        dto.addProperty("notMatch", false);
        dto.addProperty("team1", BackendStub.text(event.get("team1"), lang));
        dto.addProperty("team2", BackendStub.text(event.get("team2"), lang));
        dto.addProperty("team1Id", event.get("team1Id").getAsInt());
        dto.addProperty("team2Id", event.get("team2Id").getAsInt());
        dto.addProperty("name", eventName(event, lang));
        dto.addProperty("sportName", BackendStub.text(competition.get("name"), lang));
        dto.addProperty("sportId", competition.get("id").getAsInt());
        dto.addProperty("startTimeTimestamp", start(event));
        dto.addProperty("parentId", 0);
        dto.addProperty("kind", 1);
        dto.addProperty("skName", BackendStub.text(sport.get("name"), lang));
        dto.addProperty("skId", sport.get("id").getAsInt());
        dto.addProperty("regionId", competition.get("regionId").getAsInt());
        dto.addProperty("blocked", false);
        dto.add("translationProviders", event.has("tv") ? event.get("tv") : new JsonArray());
        JsonArray markets = new JsonArray();
        for (JsonElement m : event.getAsJsonArray("markets")) {
            JsonObject market = m.getAsJsonObject();
            JsonObject marketDto = new JsonObject();
            marketDto.addProperty("num", market.get("num").getAsInt());
            marketDto.addProperty("name", BackendStub.text(market.get("name"), lang));
            marketDto.addProperty("type", market.get("num").getAsInt());
            JsonArray quotes = new JsonArray();
            for (JsonElement q : market.getAsJsonArray("quotes")) quotes.add(quote(event, market, q.getAsJsonObject(), lang));
            marketDto.add("quotes", quotes);
            markets.add(marketDto);
        }
        dto.add("subcategories", markets);
        dto.addProperty("sortOrder", competition.get("sortOrder").getAsString() + "-" + event.get("id").getAsInt());
        dto.addProperty("place", place);
        dto.addProperty("finished", place == null);
        dto.addProperty("allFactorsCount", quotesCount(event));
        dto.addProperty("matchOfTheDay", event.has("matchOfTheDay") && event.get("matchOfTheDay").getAsBoolean());
        dto.addProperty("willBeLive", "line".equals(place));
        return dto;
    }

    private JsonObject quote(JsonObject event, JsonObject market, JsonObject quote, String lang) {
        String name = BackendStub.text(quote.get("name"), lang);
        String param = paramText(quote);
        String eventName = eventName(event, lang);
        String quoteName = BackendStub.text(market.get("name"), lang) + ": " + name;
        JsonObject dto = new JsonObject();
        dto.addProperty("factorId", quote.get("factorId").getAsInt());
        dto.addProperty("name", name);
        dto.addProperty("subtitle", false);
        dto.addProperty("value", quote.get("value").getAsDouble());
        dto.addProperty("blocked", false);
        dto.addProperty("cartQuoteName", quoteName);
        dto.addProperty("cartQuoteNameUf", quoteName);
        dto.addProperty("cartEventName", eventName);
        dto.addProperty("cartEventNameUf", eventName);
        dto.addProperty("cartEventNameParametered", eventName);
        dto.addProperty("cartQuoteNameParametered", param == null ? quoteName : quoteName + " (" + param + ")");
        if (param != null) {
            dto.addProperty("p", param);
            dto.addProperty("pValue", quote.get("param").getAsInt());
        }
        dto.addProperty("flexParam", false);
        return dto;
    }

    /** A quote's parameter is kept in hundredths (250 = 2.5), as the app sends it back with a bet. */
    private static String paramText(JsonObject quote) {
        if (!quote.has("param")) return null;
        int param = quote.get("param").getAsInt();
        return param % 100 == 0 ? String.valueOf(param / 100) : String.valueOf(param / 100.0);
    }

    private static int score(JsonObject event, int team) {
        return event.has("score") ? event.getAsJsonArray("score").get(team).getAsInt() : 0;
    }

    /** A live event's scores as the app reads them: one period, the match's, of {c1, c2}. */
    private static JsonArray scores(JsonObject event) {
        JsonObject score = new JsonObject();
        score.addProperty("c1", String.valueOf(score(event, 0)));
        score.addProperty("c2", String.valueOf(score(event, 1)));
        JsonArray period = new JsonArray();
        period.add(score);
        JsonArray scores = new JsonArray();
        scores.add(period);
        return scores;
    }

    // ---- line/topEvents3, line/smartFilters

    JsonObject topEvents(BackendStub.Call call) {
        String place = call.param("place");
        String smartFilterId = call.param("smartFilterId");
        boolean emptyLive = !"0".equals(call.param("emptyLiveEvents"));
        List<Integer> ofFilter = smartFilterId == null ? null : smartFilterEvents(Integer.parseInt(smartFilterId));
        String lang = call.lang();
        JsonArray list = new JsonArray();
        for (JsonObject event : events) {
            String eventPlace = place(event);
            if (eventPlace == null) continue;
            if (ofFilter != null) {
                if (!ofFilter.contains(event.get("id").getAsInt())) continue;
            } else if (!event.has("top") || !event.get("top").getAsBoolean() || !eventPlace.equals(place)) {
                continue;
            }
            if (!emptyLive && "live".equals(eventPlace) && quotesCount(event) == 0) continue;
            list.add(topEvent(event, lang));
        }
        JsonObject answer = BackendStub.ok();
        answer.addProperty("catalogSpecialTablesVersion", catalogVersion);
        answer.add("events", list);
        answer.addProperty("md5", md5(list.toString()));
        return answer;
    }

    private JsonObject topEvent(JsonObject event, String lang) {
        JsonObject sport = sport(event);
        JsonObject competition = competition(event);
        String place = place(event);
        int id = event.get("id").getAsInt();
        JsonObject dto = new JsonObject();
        dto.addProperty("id", id);
        dto.addProperty("number", event.has("number") ? event.get("number").getAsInt() : id);
        Long timer = timerSeconds(event);
        if (timer != null) {
            dto.addProperty("timerSeconds", timer);
            dto.addProperty("timerTimestampMsec", System.currentTimeMillis());
            dto.addProperty("timerDirection", 1);
        }
        dto.addProperty("startTimeTimestamp", start(event));
        dto.addProperty("competitionId", competition.get("id").getAsInt());
        dto.addProperty("competitionName", BackendStub.text(competition.get("name"), lang));
        dto.addProperty("skId", sport.get("id").getAsInt());
        dto.addProperty("skName", BackendStub.text(sport.get("name"), lang));
        dto.addProperty("skSortOrder", sport.get("sortOrder").getAsString());
        dto.addProperty("regionId", competition.get("regionId").getAsInt());
        dto.addProperty("team1Id", event.get("team1Id").getAsInt());
        dto.addProperty("team2Id", event.get("team2Id").getAsInt());
        dto.addProperty("team1", BackendStub.text(event.get("team1"), lang));
        dto.addProperty("team2", BackendStub.text(event.get("team2"), lang));
        dto.addProperty("eventName", eventName(event, lang));
        dto.addProperty("name", "");
        dto.addProperty("place", place);
        dto.addProperty("priority", event.has("priority") ? event.get("priority").getAsInt() : 0);
        dto.addProperty("kind", 1);
        dto.addProperty("sortOrder", competition.get("sortOrder").getAsString() + "-" + id);
        dto.addProperty("allFactorsCount", quotesCount(event));
        if ("live".equals(place)) dto.add("scores", scores(event));
        dto.add("tv", event.has("tv") ? event.get("tv") : new JsonArray());
        JsonArray markets = new JsonArray();
        for (JsonElement m : event.getAsJsonArray("markets")) {
            JsonObject market = m.getAsJsonObject();
            JsonObject marketDto = new JsonObject();
            int num = market.get("num").getAsInt();
            marketDto.addProperty("marketId", num);
            marketDto.addProperty("ident", "market" + num);
            marketDto.addProperty("sortOrder", num);
            marketDto.addProperty("caption", BackendStub.text(market.get("name"), lang));
            JsonArray headerCells = new JsonArray();
            JsonArray rowCells = new JsonArray();
            for (JsonElement q : market.getAsJsonArray("quotes")) {
                JsonObject quote = q.getAsJsonObject();
                String caption = BackendStub.text(quote.get("name"), lang);
                String param = paramText(quote);
                JsonObject header = cell(0, id, param == null ? caption : caption + " " + param, 0);
                headerCells.add(header);
                JsonObject cell = cell(quote.get("factorId").getAsInt(), id, caption, quote.get("value").getAsDouble());
                String quoteName = BackendStub.text(market.get("name"), lang) + ": " + caption;
                cell.addProperty("cartEventName", eventName(event, lang));
                cell.addProperty("cartEventNameParametered", eventName(event, lang));
                cell.addProperty("cartQuoteName", quoteName);
                cell.addProperty("cartQuoteNameParametered", param == null ? quoteName : quoteName + " (" + param + ")");
                if (param != null) {
                    cell.addProperty("paramText", param);
                    cell.addProperty("param", quote.get("param").getAsInt());
                }
                rowCells.add(cell);
            }
            marketDto.add("commonHeaders", row(true, headerCells));
            marketDto.add("rows", row(false, rowCells));
            markets.add(marketDto);
        }
        dto.add("markets", markets);
        dto.addProperty("blocked", false);
        dto.addProperty("matchOfTheDay", event.has("matchOfTheDay") && event.get("matchOfTheDay").getAsBoolean());
        dto.addProperty("notMatch", false);
        return dto;
    }

    private static JsonObject cell(int factorId, int eventId, String caption, double value) {
        JsonObject cell = new JsonObject();
        cell.addProperty("factorId", factorId);
        cell.addProperty("eventId", eventId);
        cell.addProperty("caption", caption);
        cell.addProperty("value", value);
        cell.addProperty("flexParam", false);
        cell.addProperty("blocked", false);
        return cell;
    }

    private static JsonArray row(boolean isTitle, JsonArray cells) {
        JsonObject row = new JsonObject();
        row.addProperty("isTitle", isTitle);
        row.add("cells", cells);
        JsonArray rows = new JsonArray();
        rows.add(row);
        return rows;
    }

    JsonObject smartFilters(BackendStub.Call call) {
        String lang = call.lang();
        JsonArray list = new JsonArray();
        int sortOrder = 0;
        for (JsonObject filter : smartFilters) {
            List<Integer> ids = new ArrayList<>();
            for (JsonElement id : filter.getAsJsonArray("eventIds")) ids.add(id.getAsInt());
            boolean hasLive = false;
            boolean hasLine = false;
            long nearest = Long.MAX_VALUE;
            JsonArray eventIds = new JsonArray();
            for (JsonObject event : events) {
                if (!ids.contains(event.get("id").getAsInt())) continue;
                String place = place(event);
                if (place == null) continue;
                hasLive |= place.equals("live");
                hasLine |= place.equals("line");
                nearest = Math.min(nearest, start(event));
                eventIds.add(String.valueOf(event.get("id").getAsInt()));
            }
            // A filter whose events are all over is no longer offered.
            if (eventIds.size() == 0) continue;
            JsonObject dto = new JsonObject();
            dto.addProperty("id", filter.get("id").getAsInt());
            dto.addProperty("hasLive", hasLive);
            dto.addProperty("hasLine", hasLine);
            dto.addProperty("nearestStartTime", nearest);
            dto.addProperty("mobilePicture", call.baseUrl() + "/static/" + filter.get("picture").getAsString());
            dto.addProperty("caption", BackendStub.text(filter.get("caption"), lang));
            dto.addProperty("mobilePictureCaption", BackendStub.text(filter.get("caption"), lang));
            dto.addProperty("sortOrder", sortOrder++);
            if (filter.has("baseColor")) dto.addProperty("baseColor", filter.get("baseColor").getAsInt());
            dto.add("events", eventIds);
            list.add(dto);
        }
        JsonObject answer = BackendStub.ok();
        answer.add("smartFilters", list);
        answer.addProperty("md5", md5(list.toString()));
        return answer;
    }

    private List<Integer> smartFilterEvents(int id) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject filter : smartFilters) {
            if (filter.get("id").getAsInt() != id) continue;
            for (JsonElement e : filter.getAsJsonArray("eventIds")) ids.add(e.getAsInt());
        }
        return ids;
    }

    // ---- line/lineEvents, line/liveEvents: scores and timers of the whole line

    JsonObject eventMiscs(boolean live) {
        JsonArray miscs = new JsonArray();
        for (JsonObject event : events) {
            if (!(live ? "live" : "line").equals(place(event))) continue;
            JsonObject misc = new JsonObject();
            misc.addProperty("id", event.get("id").getAsInt());
            if (live) {
                misc.addProperty("score1", score(event, 0));
                misc.addProperty("score2", score(event, 1));
                Long timer = timerSeconds(event);
                if (timer != null) {
                    misc.addProperty("timerDirection", 1);
                    misc.addProperty("timerSeconds", timer);
                    misc.addProperty("timerUpdateTimestampMsec", System.currentTimeMillis());
                }
            }
            miscs.add(misc);
        }
        JsonObject answer = BackendStub.ok();
        answer.add("eventMiscs", miscs);
        return answer;
    }

    // ---- line/logos: the logo files of the teams or competitions asked for, on this server's /static/logos/

    JsonObject logos(BackendStub.Call call) {
        String base = call.baseUrl() + "/static/logos/";
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "logos");
        if (call.body.has("teamIds")) {
            JsonObject teams = new JsonObject();
            JsonObject logos = new JsonObject();
            for (JsonElement id : call.body.getAsJsonArray("teamIds")) {
                String teamId = id.getAsString();
                JsonObject event = eventOfTeam(id.getAsInt());
                if (!teamLogos.has(teamId) || event == null) continue;
                String logoId = "team-" + teamId;
                teams.addProperty(teamId, logoId);
                JsonObject logo = new JsonObject();
                logo.addProperty("logoMedium", base + teamLogos.get(teamId).getAsString());
                logo.addProperty("sport", sport(event).get("id").getAsInt());
                boolean first = event.get("team1Id").getAsInt() == id.getAsInt();
                logo.addProperty("name", BackendStub.text(event.get(first ? "team1" : "team2"), call.lang()));
                JsonObject holder = new JsonObject();
                holder.add("object", logo);
                logos.add(logoId, holder);
            }
            answer.add("teams", teams);
            answer.add("teamLogos", logos);
        }
        if (call.body.has("competitionIds")) {
            JsonObject competitionsWithLogo = new JsonObject();
            JsonObject logos = new JsonObject();
            for (JsonElement id : call.body.getAsJsonArray("competitionIds")) {
                String competitionId = id.getAsString();
                if (!competitionLogos.has(competitionId)) continue;
                String logoId = "competition-" + competitionId;
                competitionsWithLogo.addProperty(competitionId, logoId);
                String url = base + competitionLogos.get(competitionId).getAsString();
                JsonObject logo = new JsonObject();
                for (String size : new String[] {"logoSmall", "logoMedium", "logoLarge", "logoExtraLarge"}) logo.addProperty(size, url);
                JsonObject holder = new JsonObject();
                holder.add("tournamentLogo", logo);
                logos.add(logoId, holder);
            }
            answer.add("competitions", competitionsWithLogo);
            answer.add("competitionLogos", logos);
        }
        return answer;
    }

    private JsonObject eventOfTeam(int teamId) {
        for (JsonObject event : events) {
            if (event.get("team1Id").getAsInt() == teamId || event.get("team2Id").getAsInt() == teamId) return event;
        }
        return null;
    }

    // ---- for the bet commands (Bets)

    /**
     * The quote of that factor in that event as the line holds it now ("value", its "param" in
     * hundredths and its names, the event's sport, competition, teams, start, score and "place"), or
     * null when the event is unknown or over or has no such quote.
     */
    JsonObject quoteNow(int eventId, int factorId, String lang) {
        for (JsonObject event : events) {
            if (event.get("id").getAsInt() != eventId || place(event) == null) continue;
            for (JsonElement m : event.getAsJsonArray("markets")) {
                JsonObject market = m.getAsJsonObject();
                for (JsonElement q : market.getAsJsonArray("quotes")) {
                    JsonObject quote = q.getAsJsonObject();
                    if (quote.get("factorId").getAsInt() != factorId) continue;
                    JsonObject now = quote(event, market, quote, lang);
                    now.addProperty("sportId", sport(event).get("id").getAsInt());
                    now.addProperty("competitionId", event.get("competitionId").getAsInt());
                    now.addProperty("team1", BackendStub.text(event.get("team1"), lang));
                    now.addProperty("team2", BackendStub.text(event.get("team2"), lang));
                    now.addProperty("startTime", start(event));
                    now.addProperty("place", place(event));
                    now.addProperty("live", "live".equals(place(event)));
                    now.addProperty("score", score(event, 0) + ":" + score(event, 1));
                    return now;
                }
            }
        }
        return null;
    }

    /**
     * An event of a superexpress draw (Toto) as the line holds it: its names, start, sport,
     * competition, score and place, and its outcomes' quotes (its result market, market 1: win 1,
     * draw, win 2); null when the line has no such event with a draw.
     */
    JsonObject drawGame(int eventId, String lang) {
        for (JsonObject event : events) {
            if (event.get("id").getAsInt() != eventId) continue;
            JsonArray quotes = new JsonArray();
            for (JsonElement m : event.getAsJsonArray("markets")) {
                if (m.getAsJsonObject().get("num").getAsInt() != 1) continue;
                for (JsonElement q : m.getAsJsonObject().getAsJsonArray("quotes")) quotes.add(q.getAsJsonObject().get("value"));
            }
            if (quotes.size() != 3) return null;
            JsonObject game = new JsonObject();
            game.addProperty("name", eventName(event, lang));
            game.addProperty("startTime", start(event));
            game.addProperty("sportId", sport(event).get("id").getAsInt());
            game.addProperty("tournamentName", BackendStub.text(competition(event).get("name"), lang));
            game.addProperty("team1", BackendStub.text(event.get("team1"), lang));
            game.addProperty("team2", BackendStub.text(event.get("team2"), lang));
            game.add("quotes", quotes);
            game.addProperty("score", score(event, 0) + ":" + score(event, 1));
            game.addProperty("place", place(event) == null ? "over" : place(event));
            return game;
        }
        return null;
    }

    // ---- events/event, line/liveEventInfo, line/factorsCatalog/eventViewTables: the event screen

    private JsonObject eventById(String id) {
        if (id == null) return null;
        for (JsonObject event : events) {
            if (String.valueOf(event.get("id").getAsInt()).equals(id.trim())) return event;
        }
        return null;
    }

    /**
     * An event's packet, always whole (fromVersion 0): its discipline and tournament, the event, its
     * score and timer, and its quotes. An event that is over or not in the line gives a packet with no
     * lists, as for an event that the line no longer holds.
     */
    JsonObject lineup(BackendStub.Call call) {
        String lang = call.lang();
        JsonObject event = eventById(call.param("eventId"));
        JsonObject answer = new JsonObject();
        answer.addProperty("packetVersion", now());
        answer.addProperty("fromVersion", 0);
        answer.addProperty("catalogEventViewVersion", catalogVersion);
        answer.addProperty("catalogSpecialTablesVersion", catalogVersion);
        answer.addProperty("sportBasicMarketsVersion", catalogVersion);
        answer.addProperty("catalogTablesVersion", catalogVersion);
        String place = event == null ? null : place(event);
        if (place == null) return answer;
        JsonObject sport = sport(event);
        JsonObject competition = competition(event);
        int id = event.get("id").getAsInt();

        JsonObject discipline = new JsonObject();
        discipline.addProperty("id", sport.get("id").getAsInt());
        discipline.addProperty("name", BackendStub.text(sport.get("name"), lang));
        discipline.addProperty("kind", "sport");
        discipline.addProperty("sortOrder", sport.get("sortOrder").getAsString());
        discipline.addProperty("tabCaption", BackendStub.text(sport.get("name"), lang));
        JsonObject tournament = new JsonObject();
        tournament.addProperty("id", competition.get("id").getAsInt());
        tournament.addProperty("parentId", sport.get("id").getAsInt());
        tournament.addProperty("name", BackendStub.text(competition.get("name"), lang));
        tournament.addProperty("kind", "segment");
        tournament.addProperty("sortOrder", competition.get("sortOrder").getAsString());
        tournament.addProperty("regionId", competition.get("regionId").getAsInt());
        tournament.addProperty("tabCaption", BackendStub.text(competition.get("name"), lang));
        JsonArray sportsDto = new JsonArray();
        sportsDto.add(discipline);
        sportsDto.add(tournament);

        JsonObject dto = new JsonObject();
        dto.addProperty("id", id);
        dto.addProperty("name", eventName(event, lang));
        dto.addProperty("sortOrder", competition.get("sortOrder").getAsString() + "-" + id);
        dto.addProperty("level", 1);
        dto.addProperty("num", event.has("number") ? event.get("number").getAsInt() : id);
        dto.addProperty("sportId", competition.get("id").getAsInt());
        dto.addProperty("kind", 1);
        dto.addProperty("rootKind", 1);
        dto.addProperty("startTime", start(event));
        dto.addProperty("place", place);
        JsonObject state = new JsonObject();
        state.addProperty("willBeLive", "line".equals(place));
        state.addProperty("inHotList", false);
        state.addProperty("liveHalf", false);
        state.addProperty("webOnly", false);
        dto.add("state", state);
        dto.addProperty("team1", BackendStub.text(event.get("team1"), lang));
        dto.addProperty("team1Id", event.get("team1Id").getAsInt());
        dto.addProperty("team2", BackendStub.text(event.get("team2"), lang));
        dto.addProperty("team2Id", event.get("team2Id").getAsInt());
        dto.addProperty("notMatch", false);
        dto.addProperty("willStartSoon", "line".equals(place) && start(event) - now() < 3600);
        dto.addProperty("priority", event.has("priority") ? event.get("priority").getAsInt() : 0);
        dto.addProperty("matchOfTheDay", event.has("matchOfTheDay") && event.get("matchOfTheDay").getAsBoolean());
        dto.addProperty("announced", false);
        dto.add("tv", event.has("tv") ? event.get("tv") : new JsonArray());
        JsonArray eventsDto = new JsonArray();
        eventsDto.add(dto);

        JsonObject misc = new JsonObject();
        misc.addProperty("id", id);
        misc.addProperty("liveDelay", 0);
        misc.addProperty("score1", "live".equals(place) ? score(event, 0) : 0);
        misc.addProperty("score2", "live".equals(place) ? score(event, 1) : 0);
        Long timer = timerSeconds(event);
        if (timer != null) {
            misc.addProperty("timerDirection", 1);
            misc.addProperty("timerSeconds", timer);
            misc.addProperty("timerUpdateTimestampMsec", System.currentTimeMillis());
        }
        misc.addProperty("dontShowScore", !"live".equals(place));
        JsonArray miscs = new JsonArray();
        miscs.add(misc);

        JsonArray factors = new JsonArray();
        for (JsonElement m : event.getAsJsonArray("markets")) {
            for (JsonElement q : m.getAsJsonObject().getAsJsonArray("quotes")) {
                JsonObject quote = q.getAsJsonObject();
                JsonObject factor = new JsonObject();
                factor.addProperty("f", quote.get("factorId").getAsInt());
                factor.addProperty("v", quote.get("value").getAsDouble());
                if (quote.has("param")) {
                    factor.addProperty("p", quote.get("param").getAsInt());
                    factor.addProperty("pt", paramText(quote));
                }
                factors.add(factor);
            }
        }
        JsonObject custom = new JsonObject();
        custom.addProperty("e", id);
        custom.addProperty("countAll", factors.size());
        custom.addProperty("clearFactors", true);
        custom.add("factors", factors);
        JsonArray customFactors = new JsonArray();
        customFactors.add(custom);

        answer.add("sports", sportsDto);
        answer.add("events", eventsDto);
        answer.add("eventMiscs", miscs);
        answer.add("eventBlocks", new JsonArray());
        answer.add("customFactors", customFactors);
        return answer;
    }

    /** The score and timer of a live event; an error for an event that is not live now. */
    JsonObject liveEventInfo(BackendStub.Call call) {
        JsonObject event = eventById(call.param("eventId"));
        if (event == null || !"live".equals(place(event))) return BackendStub.error(1, "no live event " + call.param("eventId"));
        JsonObject answer = BackendStub.ok();
        answer.addProperty("eventId", event.get("id").getAsInt());
        Long timer = timerSeconds(event);
        if (timer != null) {
            answer.addProperty("timerSeconds", timer);
            answer.addProperty("timerDirection", 1);
            answer.addProperty("timerTimestampMsec", System.currentTimeMillis());
        }
        answer.add("scores", scores(event));
        return answer;
    }

    /**
     * The event screen's tables: for each sport (the one asked for by skId, or all) and place (live,
     * line), one tab of one table a market, the market's quotes in its columns: their names in the
     * first row, their factors in the second. "sameVersion" to an app that holds this version.
     */
    JsonObject eventViewTables(BackendStub.Call call) {
        String lang = call.lang();
        String skId = call.param("skId");
        JsonObject answer = BackendStub.ok();
        if (String.valueOf(catalogVersion).equals(call.param("version"))) answer.addProperty("result", "sameVersion");
        answer.addProperty("version", catalogVersion);
        JsonArray configs = new JsonArray();
        for (JsonObject sport : sports.values()) {
            int sportId = sport.get("id").getAsInt();
            if (skId != null && !skId.equals(String.valueOf(sportId))) continue;
            // The markets of the sport's events, by number, each with its quotes' names and factors.
            Map<Integer, JsonObject> markets = new java.util.TreeMap<>();
            for (JsonObject event : events) {
                if (sport(event).get("id").getAsInt() != sportId) continue;
                for (JsonElement m : event.getAsJsonArray("markets")) markets.putIfAbsent(m.getAsJsonObject().get("num").getAsInt(), m.getAsJsonObject());
            }
            for (String place : new String[] {"live", "line"}) {
                JsonArray tablesInTab = new JsonArray();
                JsonArray tables = new JsonArray();
                for (JsonObject market : markets.values()) {
                    int num = market.get("num").getAsInt();
                    JsonObject inTab = new JsonObject();
                    inTab.addProperty("id", "market" + num);
                    inTab.addProperty("grid", "grid" + num);
                    inTab.addProperty("eventKind", "1");
                    inTab.addProperty("sortOrder", num);
                    inTab.addProperty("title", BackendStub.text(market.get("name"), lang));
                    tablesInTab.add(inTab);
                    JsonArray names = new JsonArray();
                    JsonArray values = new JsonArray();
                    for (JsonElement q : market.getAsJsonArray("quotes")) {
                        JsonObject quote = q.getAsJsonObject();
                        JsonObject name = new JsonObject();
                        name.addProperty("caption", BackendStub.text(quote.get("name"), lang));
                        name.addProperty("kind", "text");
                        names.add(name);
                        JsonObject value = new JsonObject();
                        value.addProperty("factor", String.valueOf(quote.get("factorId").getAsInt()));
                        value.addProperty("kind", "value");
                        values.add(value);
                    }
                    JsonArray rows = new JsonArray();
                    for (JsonArray cells : List.of(names, values)) {
                        JsonObject row = new JsonObject();
                        row.add("cells", cells);
                        rows.add(row);
                    }
                    JsonObject table = new JsonObject();
                    table.addProperty("id", "grid" + num);
                    table.add("rows", rows);
                    tables.add(table);
                }
                JsonObject tab = new JsonObject();
                tab.addProperty("id", "all");
                tab.addProperty("title", BackendStub.text(eventTabTitle, lang));
                tab.addProperty("sortOrder", 0);
                tab.add("tablesInTab", tablesInTab);
                JsonArray tabs = new JsonArray();
                tabs.add(tab);
                JsonArray ofSport = new JsonArray();
                ofSport.add(sportId);
                JsonObject config = new JsonObject();
                config.addProperty("id", place + "-" + sportId);
                config.addProperty("place", place);
                config.add("sports", ofSport);
                config.add("tabs", tabs);
                config.add("tables", tables);
                configs.add(config);
            }
        }
        answer.add("configs", configs);
        return answer;
    }

    // ---- line/mobile/search: the line's teams and competitions by a text, in the language asked for

    /**
     * Events not over whose team names hold the text (in the request's language, case aside), by
     * competition, live and line apart; and competitions whose name holds it, with all their events.
     */
    JsonObject search(BackendStub.Call call) {
        String query = call.param("query");
        if (query == null || query.isBlank()) return BackendStub.error(1, "query is required");
        String lang = call.lang();
        String text = query.trim().toLowerCase(java.util.Locale.ROOT);
        Map<Integer, JsonArray> live = new LinkedHashMap<>();
        Map<Integer, JsonArray> line = new LinkedHashMap<>();
        Map<Integer, JsonArray> ofCompetition = new LinkedHashMap<>();
        for (JsonObject event : events) {
            String place = place(event);
            if (place == null) continue;
            int competitionId = event.get("competitionId").getAsInt();
            String competitionName = BackendStub.text(competition(event).get("name"), lang);
            if (competitionName.toLowerCase(java.util.Locale.ROOT).contains(text)) {
                ofCompetition.computeIfAbsent(competitionId, k -> new JsonArray()).add(sportEvent(event, lang));
            }
            String teams = BackendStub.text(event.get("team1"), lang) + "\n" + BackendStub.text(event.get("team2"), lang);
            if (!teams.toLowerCase(java.util.Locale.ROOT).contains(text)) continue;
            ("live".equals(place) ? live : line).computeIfAbsent(competitionId, k -> new JsonArray()).add(sportEvent(event, lang));
        }
        JsonObject answer = BackendStub.ok();
        answer.addProperty("catalogSpecialTablesVersion", catalogVersion);
        answer.add("live", searchTournaments(live, call));
        answer.add("line", searchTournaments(line, call));
        answer.add("competitions", searchTournaments(ofCompetition, call));
        return answer;
    }

    private JsonArray searchTournaments(Map<Integer, JsonArray> eventsByCompetition, BackendStub.Call call) {
        JsonArray list = new JsonArray();
        eventsByCompetition.forEach((id, found) -> {
            JsonObject competition = competitions.get(id);
            JsonObject tournament = new JsonObject();
            tournament.addProperty("competitionId", id);
            tournament.addProperty("competitionName", BackendStub.text(competition.get("name"), call.lang()));
            tournament.addProperty("sportId", competition.get("sportId").getAsInt());
            tournament.addProperty("sortOrder", competition.get("sortOrder").getAsString());
            tournament.add("events", found);
            if (competitionLogos.has(String.valueOf(id))) {
                JsonObject logo = new JsonObject();
                logo.addProperty("logoMedium", call.baseUrl() + "/static/logos/" + competitionLogos.get(String.valueOf(id)).getAsString());
                tournament.add("logo", logo);
            }
            list.add(tournament);
        });
        return list;
    }

    // ---- results/results.json.php: the results of a day's events

    /**
     * The events that started on the day asked for (lineDate, yyyy-MM-dd in this server's time zone;
     * today without it), by competition and sport: finished ones (status 3) with their final score,
     * live ones (status 2) with the score so far.
     */
    JsonObject results(BackendStub.Call call) {
        String lang = call.lang();
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        java.time.LocalDate today = java.time.LocalDate.now(zone);
        String lineDate = call.param("lineDate");
        java.time.LocalDate day = lineDate == null || lineDate.isEmpty() ? today : java.time.LocalDate.parse(lineDate);
        long from = day.atStartOfDay(zone).toEpochSecond();
        long to = day.plusDays(1).atStartOfDay(zone).toEpochSecond();
        Map<Integer, JsonArray> eventIdsByCompetition = new LinkedHashMap<>();
        Map<Integer, JsonObject> sportsOfDay = new LinkedHashMap<>();
        JsonArray eventsDto = new JsonArray();
        for (JsonObject event : events) {
            long start = start(event);
            if (start < from || start >= to || start > now()) continue;
            boolean live = "live".equals(place(event));
            int id = event.get("id").getAsInt();
            JsonObject dto = new JsonObject();
            dto.addProperty("id", String.valueOf(id));
            dto.addProperty("name", eventName(event, lang));
            dto.addProperty("startTime", start);
            dto.addProperty("score", score(event, 0) + ":" + score(event, 1));
            dto.addProperty("status", live ? 2 : 3);
            dto.addProperty("comment1", "");
            dto.addProperty("comment2", "");
            dto.addProperty("comment3", "");
            dto.addProperty("goalOrder", "");
            eventsDto.add(dto);
            eventIdsByCompetition.computeIfAbsent(event.get("competitionId").getAsInt(), k -> new JsonArray()).add(id);
            sportsOfDay.putIfAbsent(sport(event).get("id").getAsInt(), sport(event));
        }
        JsonArray sections = new JsonArray();
        eventIdsByCompetition.forEach((competitionId, ids) -> {
            JsonObject competition = competitions.get(competitionId);
            JsonObject section = new JsonObject();
            section.addProperty("id", String.valueOf(competitionId));
            section.addProperty("meldalorCompetitionId", String.valueOf(competitionId));
            section.addProperty("name", BackendStub.text(competition.get("name"), lang));
            section.addProperty("sport", competition.get("sportId").getAsString());
            section.addProperty("meldalorSportId", competition.get("sportId").getAsString());
            section.add("events", ids);
            sections.add(section);
        });
        JsonArray sportsDto = new JsonArray();
        sportsOfDay.forEach((sportId, sport) -> {
            JsonObject dto = new JsonObject();
            dto.addProperty("id", String.valueOf(sportId));
            dto.addProperty("meldalorId", String.valueOf(sportId));
            dto.addProperty("name", BackendStub.text(sport.get("name"), lang));
            sportsDto.add(dto);
        });
        JsonObject answer = BackendStub.ok();
        answer.addProperty("generated", now());
        answer.addProperty("lineDate", from);
        answer.addProperty("isArchive", day.isBefore(today));
        answer.addProperty("lastArchiveLineDate", today.minusDays(1).atStartOfDay(zone).toEpochSecond());
        answer.addProperty("lastChangeTimeFromOffice", now());
        answer.addProperty("lang", lang);
        answer.add("sports", sportsDto);
        answer.add("sections", sections);
        answer.add("events", eventsDto);
        return answer;
    }

    // ---- line/factorsCatalog/independentFactors, comboFactors: which quotes of one event go together

    /**
     * The pairs of markets whose quotes may stand in one coupon though of one event (data/line.json
     * "independentMarkets", by sport): each market's factors in the line, and every factor of the
     * line (none has a parent here). "sameVersion" to an app that holds this catalog's md5.
     */
    JsonObject independentFactors(BackendStub.Call call) {
        JsonArray independent = new JsonArray();
        for (JsonElement e : independentMarkets) {
            JsonObject pair = e.getAsJsonObject();
            List<Integer> ofSports = new ArrayList<>();
            JsonArray sportIds = new JsonArray();
            for (JsonElement sport : pair.getAsJsonArray("sports")) {
                ofSports.add(sport.getAsInt());
                sportIds.add(sport.getAsString());
            }
            JsonObject dto = new JsonObject();
            dto.add("id", pair.get("id"));
            dto.addProperty("forAllSports", ofSports.isEmpty());
            dto.add("sports", sportIds);
            for (int group = 0; group < 2; group++) {
                int num = pair.getAsJsonArray("markets").get(group).getAsInt();
                JsonArray factors = new JsonArray();
                for (int factorId : factorIds(ofSports, num)) factors.add(String.valueOf(factorId));
                JsonObject groupDto = new JsonObject();
                groupDto.addProperty("eventKind", "1");
                groupDto.add("factors", factors);
                dto.add("group" + (group + 1), groupDto);
            }
            dto.addProperty("paramsMustDiffer", false);
            independent.add(dto);
        }
        JsonArray all = new JsonArray();
        for (int factorId : factorIds(List.of(), 0)) {
            JsonObject factor = new JsonObject();
            factor.addProperty("id", String.valueOf(factorId));
            factor.addProperty("parent", "0");
            all.add(factor);
        }
        String md5 = md5(independent.toString() + all);
        JsonObject answer = BackendStub.ok();
        if (md5.equals(call.param("md5"))) answer.addProperty("result", "sameVersion");
        answer.addProperty("request", "independentFactors");
        answer.addProperty("lang", call.lang());
        answer.addProperty("version", catalogVersion);
        answer.addProperty("factorsVersion", catalogVersion);
        answer.add("independentFactors", independent);
        answer.add("allFactors", all);
        answer.addProperty("md5", md5);
        return answer;
    }

    /** The factors of the line's events of those sports (all without any) in that market (any with 0), each once. */
    private List<Integer> factorIds(List<Integer> ofSports, int num) {
        java.util.Set<Integer> ids = new java.util.TreeSet<>();
        for (JsonObject event : events) {
            if (!ofSports.isEmpty() && !ofSports.contains(sport(event).get("id").getAsInt())) continue;
            for (JsonElement m : event.getAsJsonArray("markets")) {
                if (num != 0 && m.getAsJsonObject().get("num").getAsInt() != num) continue;
                for (JsonElement q : m.getAsJsonObject().getAsJsonArray("quotes")) ids.add(q.getAsJsonObject().get("factorId").getAsInt());
            }
        }
        return new ArrayList<>(ids);
    }

    /** The quotes that join two of one event into one (data/line.json "comboFactors"); "sameVersion" to an app that holds this version. */
    JsonObject comboFactors(BackendStub.Call call) {
        JsonObject answer = BackendStub.ok();
        if (String.valueOf(catalogVersion).equals(call.param("version"))) answer.addProperty("result", "sameVersion");
        answer.addProperty("version", catalogVersion);
        answer.addProperty("request", "comboFactors");
        answer.addProperty("lang", call.lang());
        answer.add("comboFactors", comboFactors.deepCopy());
        return answer;
    }

    // ---- sportcastsproxy/v2/stats, mobile/getTranslationUrl, session/fonTv/getPlayer: the event's match centre and broadcasts

    /**
     * The match centre's data of an event (fonCode): its teams, their kits (data/line.json "kits"),
     * the game's length and, once it has started, its statistics: the score and the event's
     * "stats", one period for the whole match.
     */
    JsonObject matchStats(BackendStub.Call call) {
        JsonObject event = eventById(call.param("fonCode"));
        if (event == null) return BackendStub.error(1, "No event " + call.param("fonCode"));
        String lang = call.lang();
        JsonObject answer = BackendStub.ok();
        answer.addProperty("code", 0);
        answer.addProperty("fon_code", event.get("id").getAsInt());
        answer.addProperty("fon_team1", BackendStub.text(event.get("team1"), lang));
        answer.addProperty("fon_team2", BackendStub.text(event.get("team2"), lang));
        answer.addProperty("sport_code", sport(event).get("id").getAsInt());
        JsonArray periods = new JsonArray();
        if (!"line".equals(place(event))) {
            JsonArray stats = new JsonArray();
            stats.add(stat("goals", BackendStub.text(statNames.get("goals"), lang), score(event, 0), score(event, 1)));
            if (event.has("stats")) {
                for (Map.Entry<String, JsonElement> e : event.getAsJsonObject("stats").entrySet()) {
                    JsonArray values = e.getValue().getAsJsonArray();
                    stats.add(stat(e.getKey(), BackendStub.text(statNames.get(e.getKey()), lang), values.get(0).getAsInt(), values.get(1).getAsInt()));
                }
            }
            JsonObject period = new JsonObject();
            period.addProperty("name", BackendStub.text(periodName, lang));
            period.addProperty("kind", "match");
            period.addProperty("active", "live".equals(place(event)));
            period.add("stats", stats);
            periods.add(period);
        }
        answer.add("stats", periods);
        String team1 = event.get("team1Id").getAsString();
        String team2 = event.get("team2Id").getAsString();
        if (kits.has(team1) && kits.has(team2)) {
            JsonObject kitColors = new JsonObject();
            kitColors.add("1", kits.get(team1));
            kitColors.add("2", kits.get(team2));
            answer.add("kitColors", kitColors);
        }
        JsonObject gameFormat = new JsonObject();
        gameFormat.addProperty("gameDuration", sport(event).get("durationMinutes").getAsInt());
        answer.add("gameFormat", gameFormat);
        return answer;
    }

    private static JsonObject stat(String kind, String name, int value1, int value2) {
        JsonObject values = new JsonObject();
        values.addProperty("1", String.valueOf(value1));
        values.addProperty("2", String.valueOf(value2));
        JsonObject stat = new JsonObject();
        stat.addProperty("name", name);
        stat.addProperty("kind", kind);
        stat.addProperty("dataType", "comparison");
        stat.addProperty("important", kind.equals("goals"));
        stat.add("stats", values);
        return stat;
    }

    /**
     * The addresses of an event's broadcast by a provider: for the match centre (provider 6), the
     * match centre's page on this server while the event is live; no address else.
     */
    JsonObject translationUrl(BackendStub.Call call) {
        JsonObject event = eventById(call.param("eventId"));
        if (event == null) return BackendStub.error(1, "No event " + call.param("eventId"));
        JsonObject answer = BackendStub.ok();
        JsonArray matchCenterUrls = new JsonArray();
        if (MATCH_CENTER_PROVIDER.equals(call.param("providerId")) && "live".equals(place(event))) {
            matchCenterUrls.add(call.baseUrl() + "/matchcenter/" + event.get("id").getAsInt() + "?lang=" + call.lang());
        }
        answer.add("matchCenterUrls", matchCenterUrls);
        answer.addProperty("mcHeightByWidth", 0.5625);
        answer.addProperty("showOnStart", false);
        return answer;
    }

    /**
     * The player of an event's broadcast for a signed-in client (session info given) with money on
     * the account: the stream of a live event that the provider broadcasts (the event's "tv"), on
     * this server; else the error that the app reads.
     */
    JsonObject player(BackendStub.Call call, JsonObject session) {
        JsonObject answer = new JsonObject();
        if (!"ok".equals(session.get("result").getAsString())) {
            session.addProperty("logicErrorCode", 6);
            return session;
        }
        JsonObject event = eventById(call.param("eventId"));
        String provider = call.param("providerId");
        boolean broadcast = false;
        if (event != null && event.has("tv") && "live".equals(place(event))) {
            for (JsonElement tv : event.getAsJsonArray("tv")) broadcast |= tv.getAsString().equals(provider);
        }
        if (!broadcast) {
            answer.addProperty("logicErrorCode", 1);
            answer.addProperty("errorMessage", "No broadcast of event " + call.param("eventId") + " by provider " + provider);
        } else if (session.get("saldo").getAsDouble() <= 0) {
            answer.addProperty("errorCode", 23);
            answer.addProperty("errorMessage", "Broadcasts are for clients with a positive balance");
        } else {
            answer.addProperty("streamUrl", call.baseUrl() + "/tv/" + event.get("id").getAsInt() + "/" + provider + ".m3u8");
            answer.addProperty("showOnStart", true);
            answer.addProperty("fullscreenBlocked", false);
        }
        return answer;
    }

    /** The match centre's page of a live event (matchcenter/<id>): its teams, score, time and statistics. */
    BackendStub.Raw matchCenterPage(BackendStub.Call call) {
        JsonObject event = eventById(call.path.substring(call.path.lastIndexOf('/') + 1));
        if (event == null) return null;
        JsonObject stats = matchStats(withParam(call, "fonCode", event.get("id").getAsString()));
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><h1>")
                .append(escape(stats.get("fon_team1").getAsString())).append(" ").append(score(event, 0)).append(":")
                .append(score(event, 1)).append(" ").append(escape(stats.get("fon_team2").getAsString())).append("</h1>");
        Long timer = timerSeconds(event);
        if (timer != null) html.append("<p>").append(String.format("%02d:%02d", timer / 60, timer % 60)).append("</p>");
        html.append("<table>");
        for (JsonElement period : stats.getAsJsonArray("stats")) {
            for (JsonElement stat : period.getAsJsonObject().getAsJsonArray("stats")) {
                JsonObject values = stat.getAsJsonObject().getAsJsonObject("stats");
                html.append("<tr><td>").append(values.get("1").getAsString()).append("</td><td>")
                        .append(escape(stat.getAsJsonObject().get("name").getAsString())).append("</td><td>")
                        .append(values.get("2").getAsString()).append("</td></tr>");
            }
        }
        html.append("</table></body></html>");
        return new BackendStub.Raw("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static BackendStub.Call withParam(BackendStub.Call call, String name, String value) {
        Map<String, List<String>> query = new LinkedHashMap<>(call.query);
        query.put(name, List.of(value));
        return new BackendStub.Call(call.method, call.path, query, call.rawBody, call.host, call.remoteAddress, call.userAgent);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- static/logos/*, static/*: the pictures of the line's teams, competitions and smart filters

    /**
     * A picture that the line names (a team's or competition's logo, a smart filter's picture): a
     * plain placeholder, a disc in a colour of its own name's digest on a clear ground (PNG).
     */
    BackendStub.Raw picture(BackendStub.Call call) {
        String file = call.path.substring(call.path.lastIndexOf('/') + 1);
        boolean known = false;
        for (JsonObject logos : List.of(teamLogos, competitionLogos)) {
            for (Map.Entry<String, JsonElement> e : logos.entrySet()) known |= e.getValue().getAsString().equals(file);
        }
        for (JsonObject filter : smartFilters) known |= filter.get("picture").getAsString().equals(file);
        if (!known) return null;
        byte[] digest = md5(file).substring(0, 6).getBytes(StandardCharsets.US_ASCII);
        int rgb = Integer.parseInt(new String(digest, StandardCharsets.US_ASCII), 16);
        return new BackendStub.Raw("image/png", disc(64, rgb));
    }

    /** A PNG of a disc of the colour on a clear square of that size. */
    private static byte[] disc(int size, int rgb) {
        java.io.ByteArrayOutputStream raw = new java.io.ByteArrayOutputStream();
        double r = size / 2.0;
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                boolean inside = Math.hypot(x + 0.5 - r, y + 0.5 - r) <= r;
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
                raw.write(inside ? 0xff : 0);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        png.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 6)
                .put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(png, "IHDR", header.array());
        java.io.ByteArrayOutputStream deflated = new java.io.ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream out = new java.util.zip.DeflaterOutputStream(deflated)) {
            out.write(raw.toByteArray());
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        chunk(png, "IDAT", deflated.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(java.io.ByteArrayOutputStream png, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(typeBytes);
        crc.update(data);
        png.writeBytes(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        png.writeBytes(typeBytes);
        png.writeBytes(data);
        png.writeBytes(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- helpers

    private interface EventTest {
        boolean test(JsonObject event);
    }

    /** Events of the line type that pass the test and the request's start-time and broadcast filters. */
    private List<JsonObject> select(BackendStub.Call call, String lineType, EventTest test) {
        String hours = call.param("filterStartTime");
        boolean withTv = call.param("filterTranslations") != null;
        List<JsonObject> selected = new ArrayList<>();
        for (JsonObject event : events) {
            if (!isOfLineType(event, lineType) || !test.test(event)) continue;
            if (hours != null && start(event) > now() + Long.parseLong(hours) * 3600) continue;
            if (withTv && (!event.has("tv") || event.getAsJsonArray("tv").size() == 0)) continue;
            selected.add(event);
        }
        return selected;
    }

    private static JsonArray translations(List<JsonObject> events) {
        JsonArray providers = new JsonArray();
        for (JsonObject event : events) {
            if (!event.has("tv")) continue;
            for (JsonElement tv : event.getAsJsonArray("tv")) {
                if (!providers.contains(new com.google.gson.JsonPrimitive(tv.getAsString()))) providers.add(tv.getAsString());
            }
        }
        return providers;
    }

    private static String lineType(BackendStub.Call call) {
        String lineType = call.param("lineType");
        return lineType == null ? "full_line" : lineType;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
