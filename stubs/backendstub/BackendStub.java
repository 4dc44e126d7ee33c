// Stand-in for the operator's backend that the app's start talks to (the load balancer's
// getApiState and the "line" and "clientsapi" servers), which can't be had here: a small
// HTTP server on this machine (JDK's com.sun.net.httpserver) that the app reaches through the hosts
// of its config ("apiEndpoints"), answering from the request and the JSON files of its data folder.
// Run: java -cp <classes>:<gson.jar> backendstub.BackendStub <port, 0 = any free> <data folder>
package backendstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class BackendStub {

    /** One request as the handlers see it. */
    static final class Call {
        final String method;
        final String path;
        final Map<String, List<String>> query;
        final JsonObject body;
        final String rawBody;
        final String host;
        final String remoteAddress;
        final String userAgent;
        final Map<String, String> replyHeaders = new LinkedHashMap<>();
        /** A multipart/form-data body's parts by name, each {its file name or null, its content}; none for other bodies. */
        final Map<String, String[]> parts = new LinkedHashMap<>();
        private static final java.util.regex.Pattern PART_NAME = java.util.regex.Pattern.compile(" name=\"([^\"]*)\"");
        private static final java.util.regex.Pattern PART_FILE_NAME = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"");

        Call(String method, String path, Map<String, List<String>> query, String rawBody, String host,
             String remoteAddress, String userAgent) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.rawBody = rawBody;
            JsonElement parsed = null;
            try {
                parsed = rawBody.isEmpty() ? null : JsonParser.parseString(rawBody);
            } catch (RuntimeException e) {
                parsed = null;
            }
            // A multipart/form-data body (its first line is the boundary): its parts, and its part
            // "parameters" (a JSON object) read as the body.
            if ((parsed == null || !parsed.isJsonObject()) && rawBody.startsWith("--") && rawBody.contains("\r\n")) {
                String boundary = rawBody.substring(0, rawBody.indexOf("\r\n"));
                for (String part : ("\r\n" + rawBody).split(java.util.regex.Pattern.quote("\r\n" + boundary))) {
                    int headersEnd = part.indexOf("\r\n\r\n");
                    if (part.startsWith("--") || headersEnd < 0) continue;
                    String headers = part.substring(0, headersEnd);
                    java.util.regex.Matcher name = PART_NAME.matcher(headers);
                    java.util.regex.Matcher file = PART_FILE_NAME.matcher(headers);
                    if (name.find()) parts.put(name.group(1), new String[] {file.find() ? file.group(1) : null, part.substring(headersEnd + 4)});
                }
                try {
                    if (parts.containsKey("parameters")) parsed = JsonParser.parseString(parts.get("parameters")[1]);
                } catch (RuntimeException e) {
                    parsed = null;
                }
            }
            this.body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            this.host = host;
            this.remoteAddress = remoteAddress;
            this.userAgent = userAgent;
        }

        String param(String name) {
            List<String> values = query.get(name);
            if (values != null && !values.isEmpty()) return values.get(0);
            JsonElement value = body.get(name);
            return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
        }

        List<Integer> intParams(String name) {
            List<Integer> result = new ArrayList<>();
            for (String value : query.getOrDefault(name, List.of())) {
                for (String part : value.split(",")) {
                    if (!part.isBlank()) result.add(Integer.parseInt(part.trim()));
                }
            }
            return result;
        }

        /** The two-letter language of the request ("lang" of the query or the body; ISO3 cut to two). */
        String lang() {
            String lang = param("lang");
            return lang == null || lang.length() < 2 ? "en" : lang.substring(0, 2).toLowerCase();
        }

        /** The address that the caller used for this server, as the config hands it out again. */
        String baseUrl() {
            return "http://" + host;
        }
    }

    interface Handler {
        JsonObject handle(Call call) throws Exception;
    }

    /** A file that the app loads by its address (a picture, a page): its type and bytes. */
    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Answers a file under a path prefix, or null when there is none such. */
    interface RawHandler {
        Raw handle(Call call) throws Exception;
    }

    private static final class Route {
        final String group;
        final Handler handler;
        long count;
        long totalMillis;

        Route(String group, Handler handler) {
            this.group = group;
            this.handler = handler;
        }
    }

    static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Path dataDir;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, RawHandler> rawRoutes = new LinkedHashMap<>();
    private final Map<java.util.regex.Pattern, String> patternRoutes = new LinkedHashMap<>();
    private final Map<String, Integer> pushStatusReports = new ConcurrentHashMap<>();
    final LineBook line;
    final Clients clients;
    final Contents contents;

    private BackendStub(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        this.line = new LineBook(readJson("line.json"));
        this.clients = new Clients(readJson("accounts.json"), readJson("scope.json"), readJson("geo.json"));
        this.contents = new Contents(readJson("content.json"), readJson("features.json"),
                readJson("accounts.json").getAsJsonObject("restorePassword"));
        registerRoutes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "backendstub");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    /** Starts a server on the port (0 = any free port) with the data of the folder. */
    public static BackendStub start(int port, Path dataDir) throws IOException {
        return new BackendStub(port, dataDir);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String hostAndPort() {
        return "127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** The config (the ConfigDTO object) that points the app at this server, as the app stores it. */
    public String configJson() throws IOException {
        return GSON.toJson(config(hostAndPort()));
    }

    JsonObject readJson(String name) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve(name), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private void registerRoutes() {
        route("line", "line/topEvents3", line::topEvents);
        route("line", "line/smartFilters", line::smartFilters);
        route("line", "line/mobile/showSportKinds", line::sportKinds);
        route("line", "line/mobile/showSports", line::competitions);
        route("line", "line/mobile/showEvents", line::events);
        route("line", "line/logos", line::logos);
        route("line", "line/factorsCatalog/specialTables", line::specialTables);
        route("line", "line/lineEvents", call -> line.eventMiscs(false));
        route("line", "line/liveEvents", call -> line.eventMiscs(true));
        route("line", "events/event", line::lineup);
        route("line", "line/liveEventInfo", line::liveEventInfo);
        route("line", "line/factorsCatalog/eventViewTables", line::eventViewTables);
        route("line", "line/mobile/search", line::search);
        route("clientsapi", "results/results.json.php", line::results);
        route("clientsapi", "geoIp/checkGeoAccess", clients::checkGeoAccess);
        route("clientsapi", "getDeviceId", clients::deviceId);
        route("clientsapi", "getDeviceIdCookie", clients::deviceIdCookie);
        route("clientsapi", "getMyScopeMarket", clients::myScopeMarket);
        route("clientsapi", "getScopeSettings", clients::scopeSettings);
        route("clientsapi", "session/login/createProcess", clients::createLoginProcess);
        route("clientsapi", "session/login/getProcessState", clients::loginProcessState);
        route("clientsapi", "session/login/cancelProcess", clients::cancelLoginProcess);
        route("clientsapi", "session/info", clients::sessionInfo);
        route("clientsapi", "cps/superRegistration/createProcess", clients::createRegistrationProcess);
        route("clientsapi", "cps/superRegistration/sendSMSCode", clients::sendRegistrationSmsCode);
        route("clientsapi", "cps/superRegistration/getProcessState", clients::registrationProcessState);
        route("clientsapi", "session/logout", clients::logout);
        route("clientsapi", "client/getVersions", clients::versions);
        route("clientsapi", "client/getSegments", clients::segments);
        route("clientsapi", "by/getOldAccountLink", clients::oldAccountLink);
        route("clientsapi", "getAllowedCountries", clients::allowedCountries);
        route("clientsapi", "client/getPlayingTimeLimits", clients::getPlayingTimeLimits);
        route("clientsapi", "client/clientProfile", clients::clientProfile);
        route("clientsapi", "client/updateClientProfileMarketingSettings", clients::updateMarketingSettings);
        route("clientsapi", "client/updateClientProfileCommonSettings", clients::updateCommonSettings);
        route("clientsapi", "client/updateClientProfileSystemSettings", clients::updateSystemSettings);
        route("clientsapi", "captcha/getCaptchaId", clients::captchaId);
        route("clientsapi", "client/restorePassword/createProcessWithCaptcha", clients::createRecoveryProcess);
        route("clientsapi", "client/restorePassword/getProcessState", clients::recoveryProcessState);
        route("clientsapi", "client/restorePassword/sendCode", clients::sendRecoveryCode);
        route("clientsapi", "client/restorePassword/resend", clients::resendRecoveryCode);
        route("clientsapi", "client/restorePassword/setPassword", clients::setRecoveredPassword);
        route("clientsapi", "client/restorePassword/cancelProcess", clients::cancelRecoveryProcess);
        route("clientsapi", "client/restorePassword/sendSmsCode", clients::sendRecoveryCode);
        route("clientsapi", "client/restorePassword/resendSms", clients::resendRecoveryCode);
        route("clientsapi", "client/setPlayingTimeLimits", clients::setPlayingTimeLimits);
        registerAccountRoutes();
        route("clientsapi", "mobile/push/register", call -> clients.pushRegistration(call, true));
        route("clientsapi", "mobile/push/logout", call -> clients.pushRegistration(call, false));
        route("clientsapi", "mobile/subscribe", call -> clients.eventSubscription(call, true));
        route("clientsapi", "mobile/unsubscribe", call -> clients.eventSubscription(call, false));
        route("clientsapi", "mobile/push/status", this::pushStatus);
        route("clientsapi", "analytics/clickStream", clients::clickStream);
        route("clientsapi", "content/getContentFromVersion", call -> contents.fromVersion(call, true));
        route("clientsapi", "content/getActualContent", call -> contents.fromVersion(call, false));
        route("clientsapi", "content/getActualContentByAlias", contents::byAlias);
        route("clientsapi", "content/getContentById", contents::byId);
        route("clientsapi", "helpCenter/getSettings", contents::helpCenterSettings);
        route("clientsapi", "helpCenter/getCategories", contents::helpCenterCategories);
        route("clientsapi", "helpCenter/getPostsByCategory", contents::helpCenterPostsByCategory);
        route("clientsapi", "helpCenter/getPost", contents::helpCenterPosts);
        route("clientsapi", "helpCenter/isFeedbackExists", contents::helpCenterFeedbackExists);
        route("clientsapi", "helpCenter/sendFeedback", contents::helpCenterSendFeedback);
        route("clientsapi", "helpCenter/findPostsByText", contents::helpCenterFindPostsByText);
        route("clientsapi", "helpCenter/sendReview", call -> contents.helpCenterSendReview(call, clients, false));
        route("clientsapi", "helpCenter/sendReviewWithCaptcha", call -> contents.helpCenterSendReview(call, clients, true));
        route("clientsapi", "quickGames/getLobbyUrl", call -> contents.quickGamesUrl(call, clients, true));
        route("clientsapi", "quickGames/getProductUrl", call -> contents.quickGamesUrl(call, clients, false));
        route("clientsapi", "clubs/geo", contents::clubsGeo);
        route("clientsapi", "clubs/items", contents::clubsItems);
        route("clientsapi", "clubs/getNearest", contents::clubsNearest);
        route("clientsapi", "clubs/count", contents::clubsCount);
        for (String name : new String[] {"options", "metroLines", "metroStations"}) {
            route("clientsapi", "clubs/" + name, call -> contents.clubsDictionary(call, name));
        }
        route("clientsapi", "update/version", contents::appVersion);
        route("clientsapi", "shortLinks/getFull", contents::fullUrl);
        Support support = new Support(contents.data, clients);
        route("clientsapi", "account/api/v3/operations/token", support::chatToken);
        route("clientsapi", "clientSupport/getTemplates", support::templates);
        route("clientsapi", "clientSupport/getTickets", support::ticketList);
        route("clientsapi", "clientSupport/getTicket", support::ticket);
        route("clientsapi", "clientSupport/getUnreadTicketIdList", support::unreadTicketIds);
        route("clientsapi", "clientSupport/createTicket", support::createTicket);
        route("clientsapi", "clientSupport/updateTicket", support::updateTicket);
        route("clientsapi", "clientSupport/publishTicket", support::publishTicket);
        route("clientsapi", "clientSupport/closeTicket", support::closeTicket);
        route("clientsapi", "clientSupport/deleteTicket", support::deleteTicket);
        route("clientsapi", "clientSupport/createMessage", support::createMessage);
        route("clientsapi", "clientSupport/updateMessage", support::updateMessage);
        route("clientsapi", "clientSupport/sendMessage", support::sendMessage);
        route("clientsapi", "clientSupport/deleteMessage", support::deleteMessage);
        route("clientsapi", "clientSupport/readMessage", support::readMessage);
        route("clientsapi", "clientSupport/attachDocument", support::attachDocument);
        route("clientsapi", "clientSupport/deleteDocument", support::deleteDocument);
        route("clientsapi", "inAppMessage/getMessagesFromVersion", support::inAppMessagesFromVersion);
        route("clientsapi", "inAppMessage/markMessagesAsShown", call -> support.markInAppMessages(call, "shown"));
        route("clientsapi", "inAppMessage/markMessagesAsRead", call -> support.markInAppMessages(call, "read"));
        Bets bets = new Bets(line, clients, dataDir.resolve("bets.json"));
        clients.limits.bets = bets;
        route("clientsapi", "session/coupon/getMinMax", bets::stakeLimits);
        route("clientsapi", "coupon/betSlipInfo", bets::slipInfo);
        route("clientsapi", "coupon/betRequestId", bets::requestId);
        route("clientsapi", "coupon/bet", bets::register);
        route("clientsapi", "coupon/betResult", bets::result);
        route("clientsapi", "coupon/getUncalculatedAndLast", call -> bets.history(call, false));
        route("clientsapi", "coupon/getFromVersion", call -> bets.history(call, true));
        route("clientsapi", "coupon/getUncalculated", call -> bets.history(call, false, true));
        route("clientsapi", "coupon/info", bets::details);
        route("clientsapi", "session/coupon/info", bets::sessionDetails);
        route("clientsapi", "betsHistory/getLastCoupons", call -> bets.historyPage(call, false));
        route("clientsapi", "betsHistory/getPrevCoupons", call -> bets.historyPage(call, true));
        route("clientsapi", "betsHistory/getCouponsUpdates", bets::historyUpdates);
        route("clientsapi", "dictionaries/betsHistoryBetTypeInfo", bets::historyBetTypes);
        route("clientsapi", "coupon/sell/conditions/getFromVersion", bets::sellConditions);
        route("clientsapi", "coupon/sell/requestId", bets::sellRequestId);
        route("clientsapi", "coupon/sell/completeSell", bets::completeSell);
        route("clientsapi", "coupon/sell/result", bets::sellResult);
        route("line", "line/factorsCatalog/independentFactors", line::independentFactors);
        route("line", "line/factorsCatalog/comboFactors", line::comboFactors);
        route("clientsapi", "sportcastsproxy/v2/stats", line::matchStats);
        route("clientsapi", "mobile/getTranslationUrl", line::translationUrl);
        route("clientsapi", "session/fonTv/getPlayer", call -> line.player(call, clients.sessionInfo(call)));
        rawRoute("static/", line::picture);
        rawRoute("matchcenter/", line::matchCenterPage);
        Toto toto = new Toto(line, clients, dataDir.resolve("toto.json"));
        for (String lang : toto.languages()) route("clientsapi", "toto/current/" + lang, toto::current);
        route("clientsapi", "session/toto/requestId", toto::requestId);
        route("clientsapi", "session/toto/register", toto::register);
        route("clientsapi", "session/toto/result", toto::result);
        route("clientsapi", "session/toto/coupon/info", toto::couponInfo);
        registerPaymentRoutes(bets, toto);
        PushTopics pushTopics = new PushTopics(clients);
        route("clientsapi", "mobile/updateTeamsSubscriptions", pushTopics::updateTeams);
        route("clientsapi", "subscribe/custom", pushTopics::publishCustomId);
    }

    /** Sign-in's further steps, the client's own changes and processes, responsible gaming, rewards. */
    private void registerAccountRoutes() {
        route("clientsapi", "session/login/checkCaptcha", clients::checkLoginCaptcha);
        route("clientsapi", "session/login/set2FAMethod", clients::setLogin2FAMethod);
        route("clientsapi", "session/login/check2FACode", clients::checkLogin2FACode);
        route("clientsapi", "session/login/acceptRules", clients::acceptLoginRules);
        route("clientsapi", "client/acceptRules", clients::acceptRules);
        rawRoute("captcha/image2x/", clients::captchaImage);
        for (String step : new String[] {"createProcess", "getProcessState", "cancelProcess", "enterNewPassword",
                "setAuthMethod", "resendCode", "sendCode", "setPassword"}) {
            route("clientsapi", "client/changePassword/" + step, call -> clients.changePassword(call, step));
        }
        for (String step : new String[] {"createProcess", "getProcessState", "cancelProcess", "sendSmsCode"}) {
            route("clientsapi", "cps/setPhoneNumber/" + step, call -> clients.changePhone(call, step));
        }
        for (String step : new String[] {"createProcess", "getProcessState", "cancelProcess", "sendCode"}) {
            route("clientsapi", "client/setEmail/" + step, call -> clients.changeEmail(call, step));
        }
        for (String step : new String[] {"createProcess", "getProcessState", "cancelProcess", "sendSMSCode"}) {
            route("clientsapi", "cps/superIdent/" + step, call -> clients.identification(call, step));
        }
        route("clientsapi", "client/getActiveProcessList", clients::activeProcesses);
        route("clientsapi", "account/api/v3/cards/load", clients::cards);
        route("clientsapi", "mobile/review", clients::review);
        Limits limits = new Limits(clients);
        clients.limits = limits;
        route("clientsapi", "client/getDepositLimits", limits::getDepositLimits);
        route("clientsapi", "client/setDepositLimits", limits::setDepositLimits);
        route("clientsapi", "client/getBetSumLimits", limits::getBetSumLimits);
        route("clientsapi", "client/setBetSumLimits", limits::setBetSumLimits);
        route("clientsapi", "client/setSelfExclusion", limits::setSelfExclusion);
        route("clientsapi", "client/startPlayTimeOut", limits::startPlayTimeOut);
        route("clientsapi", "client/getAvailabilityPeriods", limits::getAvailabilityPeriods);
        route("clientsapi", "client/setAvailabilityPeriods", limits::setAvailabilityPeriods);
        Rewards rewards;
        try {
            rewards = new Rewards(clients, readJson("rewards.json"));
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        clients.rewards = rewards;
        route("clientsapi", "client/getFreebets", rewards::getFreebets);
        route("clientsapi", "client/getBonuses", rewards::getBonuses);
        route("clientsapi", "client/getAvailableOffers", rewards::getAvailableOffers);
        route("clientsapi", "casino/getFreespins", rewards::getFreespins);
        route("clientsapi", "loyalty/useBonus", rewards::useBonus);
        route("clientsapi", "loyalty/usePromocode", rewards::usePromoCode);
        route("clientsapi", "loyalty/getProgresses", rewards::getProgresses);
        route("clientsapi", "loyalty/getAvailableActions", rewards::getAvailableActions);
        route("clientsapi", "loyalty/getProgressViewInfo", rewards::getProgressViewInfo);
        route("clientsapi", "loyalty/getWelcomeViewInfo", rewards::getWelcomeViewInfo);
        route("clientsapi", "loyalty/executeActionCommand", rewards::executeActionCommand);
    }

    /** The payment server (Payments.java): deposits, withdrawals, cards, favourites, rates, the client's operations. */
    private void registerPaymentRoutes(Bets bets, Toto toto) {
        Payments payments;
        try {
            payments = new Payments(clients, bets, toto, readJson("payments.json"));
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        route("clientsapi", "account/api/v3/ps/group/load", payments::depositMethods);
        for (String id : payments.depositMethodIds()) route("clientsapi", Payments.DEPOSIT_PATH + id, payments::deposit);
        for (String kind : new String[] {"deposit", "withdraw"}) {
            route("clientsapi", "account/api/v3/utils/favorites/" + kind + "/add", call -> payments.favourite(call, kind, true));
            route("clientsapi", "account/api/v3/utils/favorites/" + kind + "/remove", call -> payments.favourite(call, kind, false));
        }
        route("clientsapi", "account/api/v3/ticket/withdraw/subject/load", payments::withdrawalMethods);
        route("clientsapi", Payments.WITHDRAWAL_POST, payments::withdraw);
        route("clientsapi", "account/api/v3/ticket/withdraw/filter", payments::withdrawalTickets);
        patternRoute("clientsapi", "account/api/v3/ticket/withdraw/\\d+/(load|close)", payments::withdrawalTicket);
        route("clientsapi", "account/api/v3/ticket/withdraw/file/upload", payments::uploadTicketFile);
        patternRoute("clientsapi", "account/api/v3/ticket/withdraw/file/\\d+/load", payments::ticketFile);
        route("clientsapi", "account/api/v3/search/banks", payments::searchBanks);
        route("clientsapi", "account/api/v3/search/offices", payments::searchOffices);
        route("clientsapi", "account/api/v3/cards/add", payments::addCard);
        route("clientsapi", Payments.CARD_SAVE, payments::saveCard);
        route("clientsapi", "account/api/v3/cards/info", payments::cardsInfo);
        patternRoute("clientsapi", "account/api/v3/cards/[^/]+/(edit|remove)", payments::changeCard);
        route("clientsapi", "account/api/v3/currency/ratesToRub", payments::ratesToRub);
        route("clientsapi", "session/client/lastOperations", call -> payments.clientOperations(call, false));
        route("clientsapi", "session/client/prevOperations", call -> payments.clientOperations(call, true));
        route("clientsapi", "dictionaries/clientOperations", call -> payments.operationKinds(call, false));
        route("clientsapi", "dictionaries/clientOperationsRenames", call -> payments.operationKinds(call, true));
        route("clientsapi", "dictionaries/clientOperationsBetTypes", payments::operationBetTypes);
        route("clientsapi", "coupon/getBetViewURI", payments::casinoRoundView);
    }

    /** A command whose path holds an id (a ticket's, a card's): answered when no exact path matches. */
    private void patternRoute(String group, String regex, Handler handler) {
        patternRoutes.put(java.util.regex.Pattern.compile(regex), regex);
        route(group, regex, handler);
    }

    private void route(String group, String path, Handler handler) {
        routes.put(path, new Route(group, handler));
    }

    private void rawRoute(String pathPrefix, RawHandler handler) {
        rawRoutes.put(pathPrefix, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try (exchange) {
            String rawBody;
            try (InputStream in = exchange.getRequestBody()) {
                rawBody = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
            String host = exchange.getRequestHeaders().getFirst("Host");
            Call call = new Call(
                exchange.getRequestMethod(),
                path,
                parseQuery(exchange.getRequestURI().getRawQuery()),
                rawBody,
                host != null ? host : hostAndPort(),
                exchange.getRemoteAddress().getAddress().getHostAddress(),
                String.valueOf(exchange.getRequestHeaders().getFirst("User-Agent"))
            );
            // Files (pictures, pages) under the raw routes' prefixes: the first handler that has
            // the file answers it; none: not found.
            boolean isFile = false;
            for (Map.Entry<String, RawHandler> raw : rawRoutes.entrySet()) {
                if (!path.startsWith(raw.getKey())) continue;
                isFile = true;
                Raw file;
                try {
                    file = raw.getValue().handle(call);
                } catch (Exception e) {
                    file = null;
                }
                if (file == null) continue;
                exchange.getResponseHeaders().set("Content-Type", file.type);
                exchange.sendResponseHeaders(200, file.bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(file.bytes);
                }
                return;
            }
            if (isFile) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            int status = 200;
            JsonObject answer;
            try {
                answer = dispatch(call);
                if (answer == null) {
                    // Answered as a bad request with HTTP 200: the app takes a status of 300 or more
                    // for a server that is down and stops using the host.
                    System.err.println("backendstub: unknown command " + call.method + " /" + path);
                    answer = error(1, "Unknown command: " + path);
                }
            } catch (Exception e) {
                status = 500;
                answer = error(100, e.toString());
            }
            // A command whose answer is a JSON array (jsonArray) sends the array itself.
            byte[] bytes = GSON.toJson(answer.has(ARRAY_ANSWER) ? answer.get(ARRAY_ANSWER) : answer).getBytes(StandardCharsets.UTF_8);
            call.replyHeaders.forEach((name, value) -> exchange.getResponseHeaders().add(name, value));
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private JsonObject dispatch(Call call) throws Exception {
        if (call.path.equals("getApiState")) return apiState(call);
        Route route = routes.get(call.path);
        for (Map.Entry<java.util.regex.Pattern, String> pattern : patternRoutes.entrySet()) {
            if (route == null && pattern.getKey().matcher(call.path).matches()) route = routes.get(pattern.getValue());
        }
        if (route == null) return null;
        long started = System.nanoTime();
        try {
            return route.handler.handle(call);
        } finally {
            synchronized (route) {
                route.count++;
                route.totalMillis += (System.nanoTime() - started) / 1_000_000;
            }
        }
    }

    /** The config with its hosts (and the web addresses that the app opens) pointing at this server. */
    JsonObject config(String host) throws IOException {
        JsonObject config = readJson("config.json");
        JsonArray endpoints = new JsonArray();
        for (String group : groups()) {
            JsonObject endpoint = new JsonObject();
            endpoint.addProperty("serverName", group);
            endpoint.addProperty("_scheme", "http");
            JsonArray hosts = new JsonArray();
            JsonObject hostObject = new JsonObject();
            hostObject.addProperty("url", host);
            hosts.add(hostObject);
            endpoint.add("hosts", hosts);
            endpoint.addProperty("checkApiState", true);
            endpoints.add(endpoint);
        }
        config.add("apiEndpoints", endpoints);
        JsonArray configUrls = new JsonArray();
        configUrls.add("http://" + host + "/config");
        config.add("config_url", configUrls);
        String base = "http://" + host;
        config.addProperty("info_pages", base + "/pages/");
        config.addProperty("casino_url", base + "/casino/");
        config.addProperty("static_url", base + "/static/");
        config.addProperty("domain_url", base + "/");
        // The app's version document (Contents.appVersion).
        JsonArray updateUrls = new JsonArray();
        updateUrls.add(base + "/update/version");
        config.add("update_v2", updateUrls);
        // The app holds a second reader of the same stored config (solrerix's ExternalConfigDto, read
        // by Gson under its field names): the same values under those names.
        JsonArray endpointsByFieldName = new JsonArray();
        for (JsonElement e : endpoints) {
            JsonObject copy = e.getAsJsonObject().deepCopy();
            copy.add("isCheckApiState", copy.remove("checkApiState"));
            endpointsByFieldName.add(copy);
        }
        config.add("endpoints", endpointsByFieldName);
        config.add("configUrls", configUrls);
        config.add("updateUrls", config.get("update_v2"));
        config.add("requestTimeout", config.get("request_timeout"));
        config.addProperty("infoPageBaseUrl", base + "/pages/");
        config.addProperty("casinoUrl", base + "/casino/");
        config.addProperty("staticUrl", base + "/static/");
        config.addProperty("domainUrl", base + "/");
        return config;
    }

    private List<String> groups() {
        List<String> groups = new ArrayList<>();
        for (Route route : routes.values()) {
            if (!groups.contains(route.group)) groups.add(route.group);
        }
        return groups;
    }

    /**
     * The load balancer's poll: each command group is ready, with the paths it serves and its delay,
     * the mean time that its requests have taken here so far.
     */
    private JsonObject apiState(Call call) {
        boolean includeCommandList = call.body.has("includeCommandList") && call.body.get("includeCommandList").getAsBoolean();
        JsonObject state = new JsonObject();
        for (String group : groups()) {
            long count = 0;
            long millis = 0;
            JsonArray commands = new JsonArray();
            for (Map.Entry<String, Route> entry : routes.entrySet()) {
                Route route = entry.getValue();
                if (!route.group.equals(group)) continue;
                synchronized (route) {
                    count += route.count;
                    millis += route.totalMillis;
                }
                commands.add(entry.getKey());
            }
            JsonObject groupState = new JsonObject();
            groupState.addProperty("ready", true);
            groupState.addProperty("delay", count == 0 ? 0 : millis / count);
            if (includeCommandList) groupState.add("commandList", commands);
            state.add(group, groupState);
        }
        JsonObject answer = ok();
        answer.add("state", state);
        return answer;
    }

    private JsonObject pushStatus(Call call) {
        String id = call.param("id");
        String status = call.param("status");
        if (id == null || status == null) return error(1, "id and status are required");
        pushStatusReports.merge(id + "/" + status, 1, Integer::sum);
        return ok();
    }

    static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "ok");
        return answer;
    }

    private static final String ARRAY_ANSWER = "\u0000array";

    /** An answer that is a JSON array rather than an object. */
    static JsonObject jsonArray(JsonArray array) {
        JsonObject answer = new JsonObject();
        answer.add(ARRAY_ANSWER, array);
        return answer;
    }

    static JsonObject error(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "error");
        answer.addProperty("errorCode", code);
        answer.addProperty("errorMessage", message);
        return answer;
    }

    /** A text of the data files in the language asked for: a plain string, or one per language. */
    static String text(JsonElement element, String lang) {
        if (element == null || element.isJsonNull()) return null;
        if (element.isJsonPrimitive()) return element.getAsString();
        JsonObject byLang = element.getAsJsonObject();
        if (byLang.has(lang)) return byLang.get(lang).getAsString();
        if (byLang.has("en")) return byLang.get("en").getAsString();
        return byLang.entrySet().isEmpty() ? null : byLang.entrySet().iterator().next().getValue().getAsString();
    }

    private static Map<String, List<String>> parseQuery(String rawQuery) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return query;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/backendstub/data");
        BackendStub stub = start(port, data);
        System.out.println("backendstub listening on http://" + stub.hostAndPort());
        System.out.println("config: " + stub.configJson());
        Thread.currentThread().join();
    }
}
