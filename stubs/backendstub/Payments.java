// Stand-in for the operator's payment server on the "clientsapi" server (account/api/v3/*): the
// deposit methods of data/payments.json with their limits and forms (ps/group/load), a deposit paid
// from the method's form and the amount asked (checked against the method's limits; paid into the
// balance, or handed to the payment SDK for the methods that pay through it), withdrawal methods
// (ticket/withdraw/subject/load) whose tickets are kept and listed (filter, load, close), the
// client's favourite methods, cards (add through a form, edit, remove), currency rates, captcha, and
// the client's operations (session/client/lastOperations, prevOperations and their dictionaries):
// the deposits and withdrawals made here, the bets that Bets keeps and the superexpress coupons that
// Toto placed. State is kept in memory.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class Payments {

    private static final int ERR_BAD_REQUEST = 1;
    private static final int ERR_NOT_FOUND = 16;
    private static final int ERR_INVALID_SESSION_ID = 17;
    /** FormManager's codes: a form that follows, a redirection, the fields' errors. */
    private static final int FORM_FOLLOWS = 300;
    private static final int REDIRECTION = 301;
    private static final int VALIDATION_FAILED = 302;
    private static final int DEPOSIT_REQUIRED = 504;
    private static final int UNAVAILABLE = 506;

    static final String DEPOSIT_PATH = "account/api/v3/deposit/";
    static final String WITHDRAWAL_POST = "account/api/v3/ticket/withdraw/post";
    static final String CARD_SAVE = "account/api/v3/cards/save";

    private final Clients clients;
    private final Bets bets;
    private final Toto toto;
    private final JsonObject data;
    private final AtomicLong ids = new AtomicLong(880_000);
    /** Client id to its money operations (deposits, withdrawals): id, time, kind, sum, method. */
    private final Map<Long, List<JsonObject>> operations = new ConcurrentHashMap<>();
    /** Client id to its withdrawal tickets by id. */
    private final Map<Long, Map<Long, JsonObject>> tickets = new ConcurrentHashMap<>();
    /** Client id to the files uploaded for its next withdrawal ticket by id: id, name, base64. */
    private final Map<Long, Map<Long, JsonObject>> uploads = new ConcurrentHashMap<>();
    /** Client id to its favourite deposit and withdrawal methods ("deposit/card"). */
    private final Map<Long, List<String>> favourites = new ConcurrentHashMap<>();

    Payments(Clients clients, Bets bets, Toto toto, JsonObject data) {
        this.clients = clients;
        this.bets = bets;
        this.toto = toto;
        this.data = data;
    }

    /** The ids of the deposit methods, whose forms post to DEPOSIT_PATH + id. */
    List<String> depositMethodIds() {
        List<String> result = new ArrayList<>();
        for (JsonElement group : data.getAsJsonArray("depositGroups")) {
            for (JsonElement method : group.getAsJsonObject().getAsJsonArray("methods")) {
                result.add(method.getAsJsonObject().get("id").getAsString());
            }
        }
        return result;
    }

    // ---- deposits

    /** ps/group/load: the deposit methods by group, each with its limits, its form, favourite mark. */
    JsonObject depositMethods(BackendStub.Call call) {
        Long clientId = clients.sessionClient(call);
        if (clientId == null) return noSession();
        String lang = call.lang();
        JsonArray groups = new JsonArray();
        for (JsonElement g : data.getAsJsonArray("depositGroups")) {
            JsonObject group = g.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement m : group.getAsJsonArray("methods")) {
                JsonObject method = m.getAsJsonObject();
                String id = method.get("id").getAsString();
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                JsonObject main = new JsonObject();
                main.addProperty("name", text(method.get("name"), lang));
                main.addProperty("shortname", method.has("shortname") ? text(method.get("shortname"), lang) : null);
                main.addProperty("logo", call.baseUrl() + "/static/payments/" + id + ".png");
                main.addProperty("accountSupported", method.has("account"));
                if (method.has("fee")) main.add("commission", commission(method, lang));
                item.add("main", main);
                JsonObject limits = new JsonObject();
                limits.addProperty("currency", "RUB");
                limits.addProperty("min", method.get("min").getAsString());
                limits.addProperty("max", method.get("max").getAsString());
                item.add("personalLimits", limits);
                item.addProperty("favorite", isFavourite(clientId, "deposit/" + id));
                if (method.has("unavailable")) {
                    item.addProperty("inactive", true);
                    JsonObject error = new JsonObject();
                    error.addProperty("errorCode", UNAVAILABLE);
                    error.addProperty("errorMessage", text(method.get("unavailable"), lang));
                    item.add("errorForm", error);
                }
                item.add("form", withCards(form(method, DEPOSIT_PATH + id, lang), method, clientId, lang));
                items.add(item);
            }
            JsonObject facility = new JsonObject();
            facility.addProperty("name", text(group.get("name"), lang));
            facility.add("items", items);
            groups.add(facility);
        }
        JsonObject answer = BackendStub.ok();
        answer.addProperty("version", "1");
        answer.add("items", groups);
        return answer;
    }

    /** A method's fee (percent of the amount) as the app's CommissionDTO: its caption and value. */
    private JsonObject commission(JsonObject method, String lang) {
        JsonObject commission = new JsonObject();
        commission.addProperty("caption", texts("fee", lang));
        commission.addProperty("value", method.get("fee").getAsString() + "%");
        return commission;
    }

    /** A form's action as the server writes it: relative to "account/", which the app's Form puts before it. */
    private static String formAction(String path) {
        return path.substring("account/".length());
    }

    /** A method's form: the amount (and the account, for the methods that pay from one), posting to the action. */
    private JsonObject form(JsonObject method, String action, String lang) {
        JsonObject form = new JsonObject();
        form.addProperty("title", text(method.get("name"), lang));
        form.addProperty("action", formAction(action));
        form.addProperty("method", "POST");
        JsonArray fields = new JsonArray();
        JsonObject amount = new JsonObject();
        amount.addProperty("name", "amount");
        amount.addProperty("type", "amount");
        amount.addProperty("caption", texts("amount", lang));
        amount.addProperty("minValue", method.get("min").getAsLong());
        amount.addProperty("maxValue", method.get("max").getAsLong());
        fields.add(amount);
        if (method.has("account")) {
            JsonObject spec = method.getAsJsonObject("account");
            JsonObject account = new JsonObject();
            account.addProperty("name", spec.get("name").getAsString());
            account.addProperty("type", "number");
            account.addProperty("caption", text(spec.get("caption"), lang));
            account.addProperty("isAccount", true);
            JsonObject validation = new JsonObject();
            validation.addProperty("min", spec.get("min").getAsInt());
            validation.addProperty("max", spec.get("max").getAsInt());
            account.add("validation", validation);
            fields.add(account);
        }
        if (method.has("document")) {
            // A file to attach (FormManager uploads it first): its extensions and size in bytes.
            JsonObject spec = method.getAsJsonObject("document");
            JsonObject document = new JsonObject();
            document.addProperty("name", spec.get("name").getAsString());
            document.addProperty("type", "upload");
            document.addProperty("caption", text(spec.get("caption"), lang));
            document.addProperty("regex", spec.get("extensions").getAsString());
            document.addProperty("maxLen", spec.get("maxBytes").getAsLong());
            fields.add(document);
        }
        if (WITHDRAWAL_POST.equals(action)) {
            // The ticket's method, posted with the form.
            JsonObject type = new JsonObject();
            type.addProperty("name", "type");
            type.addProperty("type", "hidden");
            type.addProperty("value", method.get("id").getAsString());
            fields.add(type);
        }
        form.add("fields", fields);
        return form;
    }

    /**
     * A card method's form (payments.json "cards") with the picker of the client's cards first: each
     * card its mask with the attributes that the app shows (its holder, bank, name, expiry); a card
     * may be added, edited and removed (cards/*).
     */
    private JsonObject withCards(JsonObject form, JsonObject method, long clientId, String lang) {
        if (!method.has("cards") || !method.get("cards").getAsBoolean()) return form;
        JsonObject picker = new JsonObject();
        picker.addProperty("name", "card");
        picker.addProperty("type", "select");
        picker.addProperty("caption", texts("cardNumber", lang));
        picker.addProperty("canAdd", true);
        picker.addProperty("canEdit", true);
        picker.addProperty("canDelete", true);
        JsonArray values = new JsonArray();
        JsonObject account = clients.accountById(clientId);
        synchronized (account) {
            for (JsonElement c : account.has("cards") ? account.getAsJsonArray("cards") : new JsonArray()) {
                JsonObject card = c.getAsJsonObject();
                JsonObject attrs = new JsonObject();
                attrs.add("mask", card.get("mask"));
                attrs.add("nameOnCard", card.get("nameOnCard"));
                attrs.add("bank_name", card.get("bankName"));
                attrs.add("issuer", card.get("issuer"));
                attrs.add("human_readable_name", card.get("humanReadableName"));
                attrs.addProperty("expMonth", card.get("expMonth").getAsString());
                attrs.addProperty("expYear", card.get("expYear").getAsString());
                JsonObject value = new JsonObject();
                value.add("text", card.get("mask"));
                value.add("value", card.get("mask"));
                value.addProperty("selected", card.has("favorite") && card.get("favorite").getAsBoolean());
                value.add("attrs", attrs);
                values.add(value);
            }
        }
        picker.add("values", values);
        form.getAsJsonArray("fields").add(picker);
        return form;
    }

    /**
     * A deposit's form posted: the amount within the method's limits (and its account's length) or
     * the fields' errors; a method that pays through the payment SDK hands its payment id to the
     * SDK; any other pays the amount into the balance and answers the final form with the payment.
     */
    JsonObject deposit(BackendStub.Call call) {
        Long clientId = clients.sessionClient(call);
        if (clientId == null) return noSession();
        String id = call.path.substring(DEPOSIT_PATH.length());
        JsonObject method = depositMethod(id);
        if (method == null) return BackendStub.error(ERR_NOT_FOUND, "No deposit method " + id);
        String lang = call.lang();
        if (method.has("unavailable")) return BackendStub.error(UNAVAILABLE, text(method.get("unavailable"), lang));
        JsonArray errors = new JsonArray();
        BigDecimal amount = checkedAmount(call, method, null, lang, errors);
        checkAccount(call, method, lang, errors);
        checkCard(call, method, clientId, lang, errors);
        if (errors.size() > 0) return fieldErrors(errors);
        long paymentId = ids.incrementAndGet();
        if ("sdk".equals(method.get("result").getAsString())) {
            // Paid in the payment SDK's screens: the app opens them with the payment's id.
            JsonObject answer = BackendStub.ok();
            answer.addProperty("errorCode", REDIRECTION);
            answer.addProperty("location", call.baseUrl() + "/pay/" + paymentId);
            answer.addProperty("rid", String.valueOf(paymentId));
            answer.addProperty("zalvovik_sdk", true);
            return answer;
        }
        clients.addToSaldo(clientId, amount.doubleValue());
        record(clientId, paymentId, "41", amount.doubleValue(), id);
        JsonObject done = new JsonObject();
        JsonArray top = new JsonArray();
        top.add(String.format(texts("depositDone", lang), plain(amount), text(method.get("name"), lang)));
        done.add("topMessages", top);
        JsonArray fields = new JsonArray();
        JsonObject number = new JsonObject();
        number.addProperty("name", "paymentId");
        number.addProperty("type", "static");
        number.addProperty("caption", texts("depositNumber", lang));
        number.addProperty("value", String.valueOf(paymentId));
        fields.add(number);
        done.add("fields", fields);
        JsonObject answer = BackendStub.ok();
        answer.addProperty("errorCode", FORM_FOLLOWS);
        answer.add("form", done);
        return answer;
    }

    private JsonObject depositMethod(String id) {
        for (JsonElement group : data.getAsJsonArray("depositGroups")) {
            for (JsonElement method : group.getAsJsonObject().getAsJsonArray("methods")) {
                if (method.getAsJsonObject().get("id").getAsString().equals(id)) return method.getAsJsonObject();
            }
        }
        return null;
    }

    /** The amount asked, or null with its error added when it is no number or out of the limits (or over the balance). */
    private BigDecimal checkedAmount(BackendStub.Call call, JsonObject method, Double balance, String lang, JsonArray errors) {
        String value = call.param("amount");
        BigDecimal amount = null;
        try {
            amount = value == null ? null : new BigDecimal(value.replace(',', '.').replace(" ", ""));
        } catch (NumberFormatException e) {
            amount = null;
        }
        BigDecimal min = method.get("min").getAsBigDecimal();
        BigDecimal max = method.get("max").getAsBigDecimal();
        if (amount == null || amount.compareTo(min) < 0 || amount.compareTo(max) > 0) {
            errors.add(fieldError("amount", value, String.format(texts("amountLimits", lang), plain(min), plain(max))));
            return null;
        }
        if (balance != null && amount.compareTo(BigDecimal.valueOf(balance)) > 0) {
            errors.add(fieldError("amount", value, String.format(texts("notEnough", lang), plain(BigDecimal.valueOf(balance)))));
            return null;
        }
        return amount;
    }

    private void checkAccount(BackendStub.Call call, JsonObject method, String lang, JsonArray errors) {
        if (!method.has("account")) return;
        JsonObject spec = method.getAsJsonObject("account");
        String name = spec.get("name").getAsString();
        String value = call.param(name);
        String digits = value == null ? "" : value.replaceAll("\\D", "");
        int min = spec.get("min").getAsInt();
        int max = spec.get("max").getAsInt();
        if (digits.length() < min || digits.length() > max) {
            errors.add(fieldError(name, value, String.format(texts("accountLength", lang), min, max)));
        }
    }

    /** A card method's card: one of the client's (by its mask). */
    private void checkCard(BackendStub.Call call, JsonObject method, long clientId, String lang, JsonArray errors) {
        if (!method.has("cards") || !method.get("cards").getAsBoolean()) return;
        String mask = call.param("card");
        boolean known = false;
        JsonObject account = clients.accountById(clientId);
        synchronized (account) {
            for (JsonElement c : account.has("cards") ? account.getAsJsonArray("cards") : new JsonArray()) {
                known |= c.getAsJsonObject().get("mask").getAsString().equals(mask);
            }
        }
        if (!known) errors.add(fieldError("card", mask, texts("badCard", lang)));
    }

    private static JsonObject fieldError(String name, String value, String error) {
        JsonObject field = new JsonObject();
        field.addProperty("name", name);
        field.addProperty("value", value);
        field.addProperty("error", error);
        return field;
    }

    private static JsonObject fieldErrors(JsonArray errors) {
        JsonObject answer = BackendStub.ok();
        answer.addProperty("errorCode", VALIDATION_FAILED);
        answer.addProperty("errorMessage", errors.get(0).getAsJsonObject().get("error").getAsString());
        answer.add("items", errors);
        return answer;
    }

    // ---- favourites

    /** utils/favorites/{deposit,withdraw}/{add,remove}: one favourite method of each kind. */
    JsonObject favourite(BackendStub.Call call, String kind, boolean add) {
        Long clientId = clients.sessionClient(call);
        if (clientId == null) return noSession();
        String id = call.param("id");
        if (id == null) id = call.param("facilityName");
        if (id == null) id = call.param("facilityId");
        if (id == null) return BackendStub.error(ERR_BAD_REQUEST, "id is required");
        List<String> ofClient = favourites.computeIfAbsent(clientId, k -> new CopyOnWriteArrayList<>());
        ofClient.removeIf(f -> f.startsWith(kind + "/"));
        if (add) ofClient.add(kind + "/" + id);
        return BackendStub.ok();
    }

    private boolean isFavourite(long clientId, String key) {
        return favourites.getOrDefault(clientId, List.of()).contains(key);
    }

    // ---- withdrawals

    /** ticket/withdraw/subject/load: the withdrawal methods, each with its fee, limits and form. */
    JsonObject withdrawalMethods(BackendStub.Call call) {
        Long clientId = clients.sessionClient(call);
        if (clientId == null) return noSession();
        String lang = call.lang();
        JsonArray types = new JsonArray();
        for (JsonElement m : data.getAsJsonArray("withdrawalMethods")) {
            JsonObject method = m.getAsJsonObject();
            String id = method.get("id").getAsString();
            JsonObject type = new JsonObject();
            type.addProperty("id", id);
            type.addProperty("name", text(method.get("name"), lang));
            if (method.has("fee")) type.add("commission", commission(method, lang));
            type.add("form", withCards(form(method, WITHDRAWAL_POST, lang), method, clientId, lang));
            JsonArray limits = new JsonArray();
            JsonObject limit = new JsonObject();
            limit.addProperty("currency", "RUB");
            limit.addProperty("min", method.get("min").getAsString());
            limit.addProperty("max", method.get("max").getAsString());
            limits.add(limit);
            type.add("currencies", limits);
            JsonObject logos = new JsonObject();
            logos.addProperty("medium", call.baseUrl() + "/static/payments/" + id + ".png");
            type.add("logos", logos);
            type.addProperty("favorite", isFavourite(clientId, "withdraw/" + id));
            String needed = method.has("needsDepositBy") ? method.get("needsDepositBy").getAsString() : null;
            boolean noDeposit = needed != null && !depositedBy(clientId, needed);
            type.addProperty("hasNoDeposits", noDeposit);
            if (noDeposit) {
                // Money goes out the way it came in: first a deposit by this method.
                JsonObject error = new JsonObject();
                error.addProperty("errorCode", DEPOSIT_REQUIRED);
                error.addProperty("errorMessage", String.format(texts("depositRequired", lang), text(method.get("name"), lang)));
                type.add("errorForm", error);
                type.addProperty("redirectPs", needed);
            }
            types.add(type);
        }
        JsonObject catalog = new JsonObject();
        catalog.addProperty("name", texts("withdrawal", lang));
        catalog.add("items", types);
        JsonObject answer = BackendStub.ok();
        answer.add("item", catalog);
        answer.addProperty("version", "1");
        answer.addProperty("cacheFor", 60);
        return answer;
    }

    private boolean depositedBy(long clientId, String method) {
        for (JsonObject operation : operations.getOrDefault(clientId, List.of())) {
            if ("41".equals(operation.get("operationId").getAsString()) && method.equals(operation.get("method").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * ticket/withdraw/post: a withdrawal asked by its method's form ("type" names the method): the
     * amount within the limits and the balance; the amount is held from the balance and the ticket kept.
     */
    JsonObject withdraw(BackendStub.Call call) {
        Long clientId = clients.sessionClient(call);
        if (clientId == null) return noSession();
        String lang = call.lang();
        JsonObject method = null;
        String type = call.param("type");
        for (JsonElement m : data.getAsJsonArray("withdrawalMethods")) {
            String id = m.getAsJsonObject().get("id").getAsString();
            if (id.equals(type) || (type == null && method == null)) method = m.getAsJsonObject();
        }
        if (method == null) return BackendStub.error(ERR_NOT_FOUND, "No withdrawal method " + type);
        double balance = clients.accountById(clientId).get("saldo").getAsDouble();
        JsonArray errors = new JsonArray();
        BigDecimal amount = checkedAmount(call, method, balance, lang, errors);
        checkAccount(call, method, lang, errors);
        checkCard(call, method, clientId, lang, errors);
        JsonArray files = attachedFiles(call, method, clientId, lang, errors);
        if (errors.size() > 0) return fieldErrors(errors);
        if (clients.addToSaldo(clientId, -amount.doubleValue()) == null) {
            errors.add(fieldError("amount", call.param("amount"), String.format(texts("notEnough", lang), plain(BigDecimal.valueOf(balance)))));
            return fieldErrors(errors);
        }
        long ticketId = ids.incrementAndGet();
        JsonObject ticket = new JsonObject();
        ticket.addProperty("id", ticketId);
        ticket.addProperty("date", System.currentTimeMillis() / 1000);
        ticket.addProperty("unread", false);
        ticket.addProperty("type", method.get("id").getAsString());
        ticket.addProperty("typeName", text(method.get("name"), lang));
        ticket.addProperty("theme", "withdraw");
        ticket.addProperty("themeName", texts("withdrawal", lang));
        ticket.addProperty("status", "processing");
        JsonArray fields = new JsonArray();
        JsonObject sum = new JsonObject();
        sum.addProperty("name", "amount");
        sum.addProperty("type", "static");
        sum.addProperty("caption", texts("amount", lang));
        sum.addProperty("value", plain(amount));
        fields.add(sum);
        ticket.add("fields", fields);
        ticket.addProperty("supportCommentUpload", false);
        ticket.add("comments", new JsonArray());
        ticket.add("files", files);
        uploads.getOrDefault(clientId, new ConcurrentHashMap<>()).clear();
        tickets.computeIfAbsent(clientId, k -> new ConcurrentHashMap<>()).put(ticketId, ticket);
        record(clientId, ticketId, "42", -amount.doubleValue(), method.get("id").getAsString());
        JsonObject answer = BackendStub.ok();
        JsonObject item = new JsonObject();
        item.addProperty("ticketId", ticketId);
        answer.add("item", item);
        return answer;
    }

    /** ticket/withdraw/filter: the client's withdrawal tickets of the statuses and time asked, newest first. */
    JsonObject withdrawalTickets(BackendStub.Call call) {
        Long clientId = clients.sessionClient(call);
        if (clientId == null) return noSession();
        long since = call.body.has("since") ? call.body.get("since").getAsLong() : 0;
        long till = call.body.has("till") && call.body.get("till").getAsLong() > 0 ? call.body.get("till").getAsLong() : Long.MAX_VALUE;
        List<String> statuses = new ArrayList<>();
        if (call.body.has("status") && call.body.get("status").isJsonArray()) {
            for (JsonElement s : call.body.getAsJsonArray("status")) statuses.add(s.getAsString());
        }
        List<JsonObject> list = new ArrayList<>(tickets.getOrDefault(clientId, Map.of()).values());
        list.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        JsonArray items = new JsonArray();
        for (JsonObject ticket : list) {
            long date = ticket.get("date").getAsLong();
            if (date < since || date > till) continue;
            if (!statuses.isEmpty() && !statuses.contains(ticket.get("status").getAsString())) continue;
            items.add(ticket.deepCopy());
        }
        JsonObject answer = BackendStub.ok();
        answer.add("items", items);
        return answer;
    }

    /** ticket/withdraw/{id}/load and .../close: a ticket, or closing it (its amount back to the balance). */
    JsonObject withdrawalTicket(BackendStub.Call call) {
        Long clientId = clients.sessionClient(call);
        if (clientId == null) return noSession();
        String[] parts = call.path.split("/");
        long ticketId;
        try {
            ticketId = Long.parseLong(parts[parts.length - 2]);
        } catch (NumberFormatException e) {
            return BackendStub.error(ERR_BAD_REQUEST, "No ticket id");
        }
        JsonObject ticket = tickets.getOrDefault(clientId, Map.of()).get(ticketId);
        if (ticket == null) return BackendStub.error(ERR_NOT_FOUND, "No ticket " + ticketId);
        if (call.path.endsWith("/close")) {
            synchronized (ticket) {
                if (!"closed".equals(ticket.get("status").getAsString())) {
                    ticket.addProperty("status", "closed");
                    double amount = new BigDecimal(ticket.getAsJsonArray("fields").get(0).getAsJsonObject().get("value").getAsString()).doubleValue();
                    clients.addToSaldo(clientId, amount);
                    record(clientId, ids.incrementAndGet(), "42", amount, ticket.get("type").getAsString());
                }
            }
            return BackendStub.ok();
        }
        JsonObject answer = BackendStub.ok();
        answer.add("item", ticket.deepCopy());
        answer.addProperty("version", "1");
        answer.addProperty("cacheFor", 0);
        return answer;
    }

    /**
     * ticket/withdraw/file/upload: a file for the withdrawal ticket that the client is making, its
     * content in Base64 ("name", "base64"); kept until the ticket takes it, answered with its id.
     */
    JsonObject uploadTicketFile(BackendStub.Call call) {
        Long clientId = clients.sessionClient(call);
        if (clientId == null) return noSession();
        String name = call.param("name");
        byte[] content;
        try {
            content = java.util.Base64.getMimeDecoder().decode(call.param("base64") == null ? "" : call.param("base64"));
        } catch (IllegalArgumentException e) {
            content = new byte[0];
        }
        if (name == null || name.isBlank() || content.length == 0) return BackendStub.error(ERR_BAD_REQUEST, "A file's name and content are required");
        long id = ids.incrementAndGet();
        JsonObject file = new JsonObject();
        file.addProperty("id", id);
        file.addProperty("name", name);
        file.addProperty("size", content.length);
        file.addProperty("base64", java.util.Base64.getEncoder().encodeToString(content));
        uploads.computeIfAbsent(clientId, k -> new ConcurrentHashMap<>()).put(id, file);
        JsonObject item = new JsonObject();
        item.addProperty("id", String.valueOf(id));
        JsonObject answer = BackendStub.ok();
        answer.add("item", item);
        return answer;
    }

    /** ticket/withdraw/file/{id}/load: a file of one of the client's withdrawal tickets. */
    JsonObject ticketFile(BackendStub.Call call) {
        Long clientId = clients.sessionClient(call);
        if (clientId == null) return noSession();
        String[] parts = call.path.split("/");
        String id = parts[parts.length - 2];
        for (JsonObject ticket : tickets.getOrDefault(clientId, Map.of()).values()) {
            for (JsonElement file : ticket.getAsJsonArray("files")) {
                if (file.getAsJsonObject().get("id").getAsString().equals(id)) {
                    JsonObject answer = BackendStub.ok();
                    answer.add("item", file.deepCopy());
                    return answer;
                }
            }
        }
        return BackendStub.error(ERR_NOT_FOUND, "No file " + id);
    }

    /**
     * A method's document (its field lists the ids of the files uploaded for it): the client's
     * uploaded files, or the field's error when none is attached.
     */
    private JsonArray attachedFiles(BackendStub.Call call, JsonObject method, long clientId, String lang, JsonArray errors) {
        JsonArray files = new JsonArray();
        if (!method.has("document")) return files;
        String name = method.getAsJsonObject("document").get("name").getAsString();
        JsonElement value = call.body.get(name);
        JsonArray ids = value == null || value.isJsonNull() ? new JsonArray() : value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
        if (value != null && value.isJsonPrimitive()) ids.add(value);
        Map<Long, JsonObject> uploaded = uploads.getOrDefault(clientId, Map.of());
        for (JsonElement id : ids) {
            JsonObject file = uploaded.get(parseLong(id.getAsString()));
            if (file != null) files.add(file.deepCopy());
        }
        if (files.size() == 0) errors.add(fieldError(name, null, texts("documentRequired", lang)));
        return files;
    }

    private static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---- bank search (a payment form's bank and office fields)

    /** search/banks: the banks of payments.json "banks" whose name holds the query (all for none), without their offices. */
    JsonObject searchBanks(BackendStub.Call call) {
        if (clients.sessionClient(call) == null) return noSession();
        String query = String.valueOf(call.param("query") == null ? "" : call.param("query")).toLowerCase(java.util.Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement b : data.getAsJsonArray("banks")) {
            JsonObject bank = b.getAsJsonObject().deepCopy();
            bank.remove("offices");
            if (bank.get("name").getAsString().toLowerCase(java.util.Locale.ROOT).contains(query)) found.add(bank);
        }
        return BackendStub.jsonArray(found);
    }

    /** search/offices: the offices of the bank "bankId" whose address holds the query; an unknown bank has none. */
    JsonObject searchOffices(BackendStub.Call call) {
        if (clients.sessionClient(call) == null) return noSession();
        String query = String.valueOf(call.param("query") == null ? "" : call.param("query")).toLowerCase(java.util.Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement b : data.getAsJsonArray("banks")) {
            if (!b.getAsJsonObject().get("id").getAsString().equals(call.param("bankId"))) continue;
            for (JsonElement o : b.getAsJsonObject().getAsJsonArray("offices")) {
                if (o.getAsJsonObject().get("address").getAsString().toLowerCase(java.util.Locale.ROOT).contains(query)) found.add(o.deepCopy());
            }
        }
        return BackendStub.jsonArray(found);
    }

    // ---- cards

    /** cards/add: the form of a new card (its number, expiry, holder), posting to CARD_SAVE. */
    JsonObject addCard(BackendStub.Call call) {
        Long clientId = clients.sessionClient(call);
        if (clientId == null) return noSession();
        String lang = call.lang();
        JsonObject form = new JsonObject();
        form.addProperty("title", texts("addCard", lang));
        form.addProperty("action", formAction(CARD_SAVE));
        form.addProperty("method", "POST");
        JsonArray fields = new JsonArray();
        fields.add(cardField("cardNumber", "number", texts("cardNumber", lang), 16, 19));
        fields.add(cardField("cardMonth", "number", texts("cardMonth", lang), 1, 2));
        fields.add(cardField("cardYear", "number", texts("cardYear", lang), 4, 4));
        fields.add(cardField("nameOnCard", "text", texts("cardHolder", lang), 2, 40));
        form.add("fields", fields);
        JsonObject answer = BackendStub.ok();
        answer.addProperty("errorCode", FORM_FOLLOWS);
        answer.add("form", form);
        return answer;
    }

    private static JsonObject cardField(String name, String type, String caption, int min, int max) {
        JsonObject field = new JsonObject();
        field.addProperty("name", name);
        field.addProperty("type", type);
        field.addProperty("caption", caption);
        JsonObject validation = new JsonObject();
        validation.addProperty("min", min);
        validation.addProperty("max", max);
        field.add("validation", validation);
        return field;
    }

    /** The new card's form posted: a number that passes the Luhn check and an expiry not past, or the fields' errors. */
    JsonObject saveCard(BackendStub.Call call) {
        Long clientId = clients.sessionClient(call);
        if (clientId == null) return noSession();
        String lang = call.lang();
        String number = String.valueOf(call.param("cardNumber")).replaceAll("\\D", "");
        JsonArray errors = new JsonArray();
        if (number.length() < 16 || !luhn(number)) errors.add(fieldError("cardNumber", call.param("cardNumber"), texts("badCard", lang)));
        int month = parseInt(call.param("cardMonth"));
        int year = parseInt(call.param("cardYear"));
        java.time.YearMonth now = java.time.YearMonth.now();
        if (month < 1 || month > 12 || java.time.YearMonth.of(Math.max(year, 1), Math.max(Math.min(month, 12), 1)).isBefore(now)) {
            errors.add(fieldError("cardMonth", call.param("cardMonth"), texts("badCard", lang)));
        }
        if (errors.size() > 0) return fieldErrors(errors);
        JsonObject account = clients.accountById(clientId);
        String mask = number.substring(0, 6) + "*".repeat(number.length() - 10) + number.substring(number.length() - 4);
        synchronized (account) {
            if (!account.has("cards")) account.add("cards", new JsonArray());
            JsonArray cards = account.getAsJsonArray("cards");
            if (cards.size() >= data.getAsJsonObject("cards").get("max").getAsInt()) {
                return BackendStub.error(ERR_BAD_REQUEST, "No more cards can be added");
            }
            JsonObject card = new JsonObject();
            card.addProperty("bankName", data.getAsJsonObject("cards").get("bank").getAsString());
            card.addProperty("mask", mask);
            card.addProperty("nameOnCard", String.valueOf(call.param("nameOnCard")).toUpperCase());
            card.addProperty("issuer", number.startsWith("4") ? "visa" : number.startsWith("5") ? "mastercard" : "mir");
            card.addProperty("expMonth", month);
            card.addProperty("expYear", year);
            card.addProperty("humanReadableName", (String) null);
            card.add("logo", null);
            card.addProperty("favorite", cards.size() == 0);
            cards.add(card);
        }
        JsonObject done = new JsonObject();
        JsonArray top = new JsonArray();
        top.add(String.format(texts("cardAdded", lang), mask));
        done.add("topMessages", top);
        done.add("fields", new JsonArray());
        JsonObject answer = BackendStub.ok();
        answer.addProperty("errorCode", FORM_FOLLOWS);
        answer.add("form", done);
        return answer;
    }

    /** cards/{mask}/edit and cards/{mask}/remove: the client's cards after the change. */
    JsonObject changeCard(BackendStub.Call call) {
        Long clientId = clients.sessionClient(call);
        if (clientId == null) return noSession();
        String[] parts = call.path.split("/");
        String mask = parts[parts.length - 2];
        boolean remove = call.path.endsWith("/remove");
        JsonObject account = clients.accountById(clientId);
        synchronized (account) {
            JsonArray cards = account.has("cards") ? account.getAsJsonArray("cards") : new JsonArray();
            JsonObject found = null;
            for (JsonElement c : cards) {
                if (c.getAsJsonObject().get("mask").getAsString().equals(mask)) found = c.getAsJsonObject();
            }
            if (found == null) return BackendStub.error(ERR_NOT_FOUND, "No card " + mask);
            if (remove) {
                cards.remove(found);
            } else {
                if (call.param("nameOnCard") != null) found.addProperty("nameOnCard", call.param("nameOnCard"));
                if (call.param("humanReadableName") != null) found.addProperty("humanReadableName", call.param("humanReadableName"));
                if (call.param("cardMonth") != null) found.addProperty("expMonth", parseInt(call.param("cardMonth")));
                if (call.param("cardYear") != null) found.addProperty("expYear", parseInt(call.param("cardYear")));
                if (call.body.has("favorite") && call.body.get("favorite").getAsBoolean()) {
                    for (JsonElement c : cards) c.getAsJsonObject().addProperty("favorite", c == found);
                }
            }
            JsonObject answer = BackendStub.ok();
            answer.add("items", cards.deepCopy());
            return answer;
        }
    }

    /** cards/info: whether the client may add another card. */
    JsonObject cardsInfo(BackendStub.Call call) {
        Long clientId = clients.sessionClient(call);
        if (clientId == null) return noSession();
        JsonObject account = clients.accountById(clientId);
        int max = data.getAsJsonObject("cards").get("max").getAsInt();
        int count;
        synchronized (account) {
            count = account.has("cards") ? account.getAsJsonArray("cards").size() : 0;
        }
        JsonObject info = new JsonObject();
        info.addProperty("addAllowed", count < max);
        info.addProperty("reason", count < max ? null : "maxCards");
        info.addProperty("reasonMessage", count < max ? null : "No more than " + max + " cards");
        info.addProperty("max_cards", max);
        JsonObject answer = BackendStub.ok();
        answer.addProperty("requestId", String.valueOf(ids.incrementAndGet()));
        answer.addProperty("desc", "");
        answer.addProperty("version", "1");
        answer.add("item", info);
        return answer;
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    // ---- currency, captcha

    /** currency/ratesToRub: the rates of data/payments.json. */
    JsonObject ratesToRub(BackendStub.Call call) {
        JsonArray items = new JsonArray();
        for (Map.Entry<String, JsonElement> rate : data.getAsJsonObject("ratesToRub").entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("currency", rate.getKey());
            item.addProperty("rate", rate.getValue().getAsDouble());
            items.add(item);
        }
        JsonObject answer = BackendStub.ok();
        answer.add("items", items);
        answer.add("rates", data.getAsJsonObject("ratesToRub").deepCopy());
        return answer;
    }

    // ---- operations

    /** session/client/lastOperations and prevOperations: the client's operations, newest first, a chunk from the cursor. */
    JsonObject clientOperations(BackendStub.Call call, boolean previous) {
        Long clientId = clients.sessionClient(call);
        if (clientId == null) return noSession();
        List<JsonObject> all = allOperations(call, clientId);
        int count = call.body.has("maxCount") ? call.body.get("maxCount").getAsInt() : all.size();
        if (count <= 0) count = all.size();
        int start = 0;
        if (previous && call.body.has("transId")) {
            long cursor = call.body.get("transId").getAsLong();
            start = all.size();
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).get("Id").getAsLong() == cursor) start = i + 1;
            }
        }
        JsonArray chunk = new JsonArray();
        for (int i = start; i < Math.min(all.size(), start + count); i++) chunk.add(all.get(i));
        JsonObject account = clients.accountById(clientId);
        JsonObject answer = BackendStub.ok();
        answer.addProperty("clientId", clientId);
        synchronized (account) {
            answer.addProperty("balance", account.get("saldo").getAsDouble());
        }
        answer.addProperty("bonusBalance", 0.0);
        answer.addProperty("completed", start + count >= all.size());
        answer.add("operations", chunk);
        return answer;
    }

    /** The deposits and withdrawals made here, the bets that Bets keeps (placed; sold) and Toto's coupons, newest first. */
    private List<JsonObject> allOperations(BackendStub.Call call, long clientId) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject operation : operations.getOrDefault(clientId, List.of())) all.add(operation.deepCopy());
        JsonObject history = bets.history(call, false);
        if (history.has("couponsPacket")) {
            for (JsonElement c : history.getAsJsonObject("couponsPacket").getAsJsonArray("coupons")) {
                JsonObject coupon = c.getAsJsonObject();
                String regId = coupon.get("regId").getAsString();
                long time = coupon.get("regTime").getAsLong();
                double stake = coupon.get("sum").getAsLong() / 100.0;
                all.add(operation(Long.parseLong(regId) * 10, time, "1", -stake, regId, stake, 0));
                if ("sold".equals(coupon.get("state").getAsString())) {
                    double win = coupon.get("win").getAsLong() / 100.0;
                    all.add(operation(Long.parseLong(regId) * 10 + 1, time + 1, "3", win, regId, stake, win));
                }
            }
        }
        for (JsonObject coupon : toto.placed(clientId)) {
            String regId = coupon.get("regId").getAsString();
            double stake = coupon.get("sum").getAsDouble();
            all.add(operation(Long.parseLong(regId) * 10, coupon.get("regTime").getAsLong(), "20", -stake, regId, stake, 0));
        }
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement r : data.getAsJsonArray("casinoRounds")) {
            JsonObject round = r.getAsJsonObject();
            if (round.get("clientId").getAsLong() != clientId) continue;
            long betId = round.get("betId").getAsLong();
            long time = now - round.get("hoursAgo").getAsLong() * 3600;
            double stake = round.get("stake").getAsDouble();
            double win = round.get("win").getAsDouble();
            all.add(operation(betId * 10, time, "60", -stake, String.valueOf(betId), stake, 0));
            if (win > 0) all.add(operation(betId * 10 + 1, time + 1, "61", win, String.valueOf(betId), stake, win));
        }
        all.sort((a, b) -> a.get("time").getAsLong() != b.get("time").getAsLong()
                ? Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong())
                : Long.compare(b.get("Id").getAsLong(), a.get("Id").getAsLong()));
        return all;
    }

    private void record(long clientId, long id, String operationId, double sum, String method) {
        // Each payment is its own marker: the app merges operations that share one.
        JsonObject operation = operation(id, System.currentTimeMillis() / 1000, operationId, sum, "P" + id, 0, 0);
        operation.addProperty("method", method);
        operations.computeIfAbsent(clientId, k -> new CopyOnWriteArrayList<>()).add(operation);
    }

    private static JsonObject operation(long id, long time, String operationId, double sum, String marker, double betSum, double resultSum) {
        JsonObject operation = new JsonObject();
        operation.addProperty("saldoId", id);
        operation.addProperty("Id", id);
        operation.addProperty("time", time);
        operation.addProperty("operationId", operationId);
        operation.addProperty("sum", sum);
        operation.addProperty("bonusSum", 0.0);
        operation.addProperty("markerId", marker);
        operation.addProperty("corr", "");
        operation.addProperty("betSum", betSum);
        operation.addProperty("resultSum", resultSum);
        operation.addProperty("calculated", resultSum != 0);
        operation.addProperty("currentBalance", 0.0);
        return operation;
    }

    /** coupon/getBetViewURI: the page of one of the client's casino rounds (betId), or not found for another's. */
    JsonObject casinoRoundView(BackendStub.Call call) {
        Long clientId = clients.sessionClient(call);
        if (clientId == null) return noSession();
        String betId = call.param("betId");
        for (JsonElement r : data.getAsJsonArray("casinoRounds")) {
            JsonObject round = r.getAsJsonObject();
            if (round.get("clientId").getAsLong() == clientId && round.get("betId").getAsString().equals(betId)) {
                JsonObject answer = BackendStub.ok();
                answer.addProperty("betId", betId);
                answer.addProperty("viewURI", call.baseUrl() + "/casino/rounds/" + betId + "?game=" + round.get("gameId").getAsString() + "&lang=" + call.lang());
                return answer;
            }
        }
        return BackendStub.error(ERR_NOT_FOUND, "No casino round " + betId);
    }

    /** dictionaries/clientOperations and clientOperationsRenames: the operation kinds in the language asked. */
    JsonObject operationKinds(BackendStub.Call call, boolean renames) {
        String lang = call.lang();
        JsonArray items = new JsonArray();
        for (JsonElement k : data.getAsJsonArray(renames ? "operationRenames" : "operationKinds")) {
            JsonObject kind = k.getAsJsonObject();
            JsonObject object = new JsonObject();
            object.addProperty("code", kind.get("code").getAsString());
            object.addProperty("name", text(kind.get("name"), lang));
            object.addProperty("options", 0);
            object.addProperty("group", kind.get("group").getAsString());
            object.addProperty("operationKind", kind.get("kind").getAsString());
            object.addProperty("replaceName", renames ? text(kind.get("name"), lang) : null);
            object.addProperty("scopeMarket", "1600");
            JsonObject item = new JsonObject();
            item.addProperty("id", kind.get("id").getAsString());
            item.add("object", object);
            items.add(item);
        }
        return dictionaryPage(call, items);
    }

    /** dictionaries/clientOperationsBetTypes: the bet types with the operations of each. */
    JsonObject operationBetTypes(BackendStub.Call call) {
        String lang = call.lang();
        JsonArray items = new JsonArray();
        for (JsonElement t : data.getAsJsonArray("operationBetTypes")) {
            JsonObject type = t.getAsJsonObject();
            JsonObject object = new JsonObject();
            object.addProperty("betType", type.get("betType").getAsInt());
            object.addProperty("betTypeName", type.get("id").getAsString());
            object.addProperty("name", text(type.get("name"), lang));
            object.addProperty("zeroSumConsiderAnnuled", false);
            object.addProperty("zeroSumConsiderReturned", true);
            object.add("operationRegister", type.get("register").deepCopy());
            object.add("operationCalculated", type.get("calculated").deepCopy());
            object.add("operationSell", type.get("sell").deepCopy());
            for (String empty : new String[] {"operationCancelSell", "operationCancelRegister", "operationAnnul", "operationReturn",
                    "operationRestoreUncalculatedState", "operationAdditionalFinances", "operationChangeBetSum"}) {
                object.add(empty, new JsonArray());
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", type.get("id").getAsString());
            item.add("object", object);
            items.add(item);
        }
        return dictionaryPage(call, items);
    }

    /** The whole dictionary from version 0; nothing newer from its own version. */
    private static JsonObject dictionaryPage(BackendStub.Call call, JsonArray items) {
        String from = call.param("fromVersion");
        JsonObject answer = BackendStub.ok();
        answer.add("items", from == null || "0".equals(from) ? items : new JsonArray());
        answer.addProperty("version", "1");
        answer.addProperty("hasMoreData", false);
        return answer;
    }

    // ---- helpers

    private String texts(String name, String lang) {
        return text(data.getAsJsonObject("texts").get(name), lang);
    }

    private static String text(JsonElement element, String lang) {
        return BackendStub.text(element, lang);
    }

    private static String plain(BigDecimal amount) {
        return amount.stripTrailingZeros().toPlainString();
    }

    private static int parseInt(String value) {
        try {
            return value == null ? -1 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static JsonObject noSession() {
        return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
    }
}
