// Stand-in for the operator's client support service on the "clientsapi" server (clientSupport/*):
// the ticket templates of data/content.json ("supportTemplates") and each signed-in client's tickets
// and their messages, kept in memory. A ticket starts as a draft, is published (inProgress), the
// client writes messages (created unsent, then sent: the ticket waits for the operator, "userSide"),
// and is closed; a template's maxTicketMessagesCount limits the client's messages in a row. The
// client attaches files (attachDocument, multipart) to an unsent message of its own, an empty one
// if it has no text; a message goes out with a text or a document.
// Also the in-app messages (inAppMessage/*) of data/content.json ("inAppMessages", by client id),
// each client's shown and read marks kept in memory, handed out from the version the app holds.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class Support {

    private static final int ERR_BAD_REQUEST = 1;
    private static final int ERR_INVALID_SESSION_ID = 17;
    private static final int ERR_NOT_FOUND = 16;
    private static final int ERR_WRONG_STATE = 30;
    private static final int ERR_MESSAGES_LIMIT = 31;

    private final JsonArray templateGroups;
    private final Clients clients;
    private final AtomicLong ids = new AtomicLong(7000);
    /** Bumped on every change; the versions that the lists are handed out with. */
    private final AtomicLong version = new AtomicLong(1);
    /** Client id to its tickets by id; each ticket holds its messages under "messages". */
    private final Map<Long, Map<String, JsonObject>> tickets = new ConcurrentHashMap<>();
    /** Client id to its in-app messages (InAppMessageDTO with the version of its last change). */
    private final Map<Long, List<JsonObject>> inAppMessages = new ConcurrentHashMap<>();

    Support(JsonObject content, Clients clients) {
        this.templateGroups = content.has("supportTemplates") ? content.getAsJsonArray("supportTemplates") : new JsonArray();
        this.clients = clients;
        if (content.has("inAppMessages")) {
            for (var entry : content.getAsJsonObject("inAppMessages").entrySet()) {
                List<JsonObject> messages = new ArrayList<>();
                for (JsonElement m : entry.getValue().getAsJsonArray()) {
                    JsonObject message = m.getAsJsonObject().deepCopy();
                    message.addProperty("version", version.incrementAndGet());
                    messages.add(message);
                }
                inAppMessages.put(Long.parseLong(entry.getKey()), messages);
            }
        }
    }

    // ---- in-app messages

    /** The client's messages changed after "fromVersion", oldest change first, "maxCount" a page. */
    JsonObject inAppMessagesFromVersion(BackendStub.Call call) {
        Long clientId = client(call);
        if (clientId == null) return noSession();
        long since = 0;
        try {
            since = call.param("fromVersion") == null ? 0 : Long.parseLong(call.param("fromVersion"));
        } catch (NumberFormatException e) {
            return BackendStub.error(ERR_BAD_REQUEST, "Bad fromVersion " + call.param("fromVersion"));
        }
        int maxCount = call.param("maxCount") == null ? Integer.MAX_VALUE : Integer.parseInt(call.param("maxCount"));
        List<JsonObject> changed = new ArrayList<>();
        synchronized (this) {
            for (JsonObject message : inAppMessages.getOrDefault(clientId, List.of())) {
                if (message.get("version").getAsLong() > since) changed.add(message.deepCopy());
            }
        }
        changed.sort((a, b) -> Long.compare(a.get("version").getAsLong(), b.get("version").getAsLong()));
        boolean hasMoreData = changed.size() > maxCount;
        List<JsonObject> page = hasMoreData ? changed.subList(0, maxCount) : changed;
        JsonArray messages = new JsonArray();
        long last = since;
        for (JsonObject message : page) {
            last = Math.max(last, message.remove("version").getAsLong());
            messages.add(message);
        }
        JsonObject answer = BackendStub.ok();
        answer.addProperty("version", String.valueOf(last));
        answer.addProperty("hasMoreData", hasMoreData);
        answer.add("messages", messages);
        return answer;
    }

    /** inAppMessage/markMessagesAsShown and markMessagesAsRead: the mark on each of the client's messages. */
    JsonObject markInAppMessages(BackendStub.Call call, String mark) {
        Long clientId = client(call);
        if (clientId == null) return noSession();
        JsonArray ids = call.body.getAsJsonArray("messageIdList");
        if (ids == null) return BackendStub.error(ERR_BAD_REQUEST, "messageIdList is required");
        synchronized (this) {
            List<JsonObject> marked = new ArrayList<>();
            for (JsonElement id : ids) {
                JsonObject found = null;
                for (JsonObject message : inAppMessages.getOrDefault(clientId, List.of())) {
                    if (message.get("id").getAsString().equals(id.getAsString())) found = message;
                }
                if (found == null) return BackendStub.error(ERR_NOT_FOUND, "No message " + id.getAsString());
                marked.add(found);
            }
            for (JsonObject message : marked) {
                if (message.get(mark).getAsBoolean()) continue;
                message.addProperty(mark, true);
                if (mark.equals("read")) message.addProperty("shown", true);
                message.addProperty("version", version.incrementAndGet());
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "success");
        return answer;
    }

    JsonObject templates(BackendStub.Call call) {
        if (client(call) == null) return noSession();
        JsonObject answer = BackendStub.ok();
        answer.add("list", templateGroups);
        return answer;
    }

    /**
     * account/api/v3/operations/token: the signed-in client's token for the chat service (a JWT
     * whose claims name the client and when it was issued, signed with the stand-in's secret).
     */
    JsonObject chatToken(BackendStub.Call call) {
        Long clientId = client(call);
        if (clientId == null) return noSession();
        java.util.Base64.Encoder base64 = java.util.Base64.getUrlEncoder().withoutPadding();
        String header = base64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        long now = System.currentTimeMillis() / 1000;
        String claims = base64.encodeToString(("{\"external_id\":\"" + clientId + "\",\"iat\":" + now + ",\"jti\":\""
                + ids.incrementAndGet() + "\"}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        String signature = Clients.sha256("chat-secret:" + header + "." + claims);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "ok");
        answer.addProperty("requestId", String.valueOf(ids.get()));
        answer.addProperty("desc", "");
        answer.addProperty("jwtToken", header + "." + claims + "." + signature);
        return answer;
    }

    JsonObject ticketList(BackendStub.Call call) {
        Long clientId = client(call);
        if (clientId == null) return noSession();
        JsonArray list = new JsonArray();
        synchronized (this) {
            for (JsonObject ticket : ticketsOf(clientId).values()) list.add(dto(ticket));
        }
        JsonObject answer = BackendStub.ok();
        answer.addProperty("version", String.valueOf(version.get()));
        answer.add("list", list);
        return answer;
    }

    JsonObject ticket(BackendStub.Call call) {
        Long clientId = client(call);
        if (clientId == null) return noSession();
        synchronized (this) {
            JsonObject ticket = ticketsOf(clientId).get(String.valueOf(call.param("ticketId")));
            if (ticket == null) return noTicket(call);
            JsonObject objects = new JsonObject();
            objects.add("ticket", dto(ticket));
            objects.add("messages", ticket.getAsJsonArray("messages").deepCopy());
            JsonArray documents = new JsonArray();
            for (JsonElement d : ticket.getAsJsonArray("documents")) {
                if (!messageOf(ticket, d.getAsJsonObject().get("messageId").getAsString()).get("deleted").getAsBoolean()) documents.add(d.deepCopy());
            }
            objects.add("documents", documents);
            for (String empty : new String[] {"operations", "coupons", "clubs", "loyaltyActions"}) {
                objects.add(empty, new JsonArray());
            }
            JsonObject answer = BackendStub.ok();
            answer.addProperty("version", String.valueOf(version.get()));
            answer.add("ticketObjects", objects);
            return answer;
        }
    }

    /** The client's tickets with operator messages that the client has not read yet. */
    JsonObject unreadTicketIds(BackendStub.Call call) {
        Long clientId = client(call);
        if (clientId == null) return noSession();
        JsonArray unread = new JsonArray();
        synchronized (this) {
            for (JsonObject ticket : ticketsOf(clientId).values()) {
                for (JsonElement m : ticket.getAsJsonArray("messages")) {
                    JsonObject message = m.getAsJsonObject();
                    if (!message.get("fromClient").getAsBoolean() && message.get("readTime").isJsonNull()) {
                        unread.add(ticket.get("objectId").getAsString());
                        break;
                    }
                }
            }
        }
        JsonObject answer = BackendStub.ok();
        answer.addProperty("count", unread.size());
        answer.add("tickets", unread);
        return answer;
    }

    /** clientSupport/createTicket: a draft of the template named "templateName". */
    JsonObject createTicket(BackendStub.Call call) {
        Long clientId = client(call);
        if (clientId == null) return noSession();
        JsonObject template = templateNamed(call.param("templateName"));
        if (template == null) return BackendStub.error(ERR_BAD_REQUEST, "No template " + call.param("templateName"));
        JsonObject form = call.body.getAsJsonObject("ticket");
        if (form == null) return BackendStub.error(ERR_BAD_REQUEST, "ticket is required");
        long now = System.currentTimeMillis();
        JsonObject ticket = new JsonObject();
        ticket.addProperty("objectId", String.valueOf(ids.incrementAndGet()));
        ticket.addProperty("templateId", template.get("objectId").getAsString());
        ticket.addProperty("createTime", now);
        ticket.addProperty("state", "draft");
        ticket.addProperty("deleted", false);
        ticket.add("messages", new JsonArray());
        ticket.add("documents", new JsonArray());
        fill(ticket, form, template, now);
        synchronized (this) {
            ticketsOf(clientId).put(ticket.get("objectId").getAsString(), ticket);
            version.incrementAndGet();
        }
        return withTicket(ticket);
    }

    JsonObject updateTicket(BackendStub.Call call) {
        return onTicket(call, "draft", ticket -> {
            JsonObject form = call.body.getAsJsonObject("ticket");
            if (form == null) return BackendStub.error(ERR_BAD_REQUEST, "ticket is required");
            fill(ticket, form, templateById(ticket.get("templateId").getAsString()), System.currentTimeMillis());
            return withTicket(ticket);
        });
    }

    JsonObject publishTicket(BackendStub.Call call) {
        return onTicket(call, "draft", ticket -> {
            ticket.addProperty("state", "inProgress");
            ticket.addProperty("lastActivityTime", System.currentTimeMillis());
            return withTicket(ticket);
        });
    }

    JsonObject closeTicket(BackendStub.Call call) {
        return onTicket(call, null, ticket -> {
            if (ticket.get("state").getAsString().equals("closed")) return wrongState(ticket);
            ticket.addProperty("state", "closed");
            ticket.addProperty("lastActivityTime", System.currentTimeMillis());
            return withTicket(ticket);
        });
    }

    /** Only a draft can be deleted; a published ticket is closed instead. */
    JsonObject deleteTicket(BackendStub.Call call) {
        return onTicket(call, "draft", ticket -> {
            ticket.addProperty("deleted", true);
            return withTicket(ticket);
        });
    }

    /**
     * A new unsent message of the client on an open (published, not closed) ticket; one without a
     * text carries documents (attachDocument), on a draft ticket too (the ticket form's files).
     */
    JsonObject createMessage(BackendStub.Call call) {
        String text = call.param("messageText");
        if (text == null) return BackendStub.error(ERR_BAD_REQUEST, "messageText is required");
        TicketChange create = ticket -> {
            JsonObject message = new JsonObject();
            message.addProperty("objectId", String.valueOf(ids.incrementAndGet()));
            message.addProperty("messageText", text);
            message.add("messageJson", null);
            message.addProperty("createTime", System.currentTimeMillis());
            message.addProperty("sent", false);
            message.addProperty("deleted", false);
            message.add("sendTime", null);
            message.add("readTime", null);
            message.addProperty("fromClient", true);
            ticket.getAsJsonArray("messages").add(message);
            return withMessage(message);
        };
        if (!text.isBlank()) return onOpenTicket(call, create);
        return onTicket(call, null, ticket -> ticket.get("state").getAsString().equals("closed") ? wrongState(ticket) : create.apply(ticket));
    }

    /** A blank text is kept too: the message may carry documents (checked when it is sent). */
    JsonObject updateMessage(BackendStub.Call call) {
        String text = call.param("messageText");
        if (text == null) return BackendStub.error(ERR_BAD_REQUEST, "messageText is required");
        return onUnsentMessage(call, (ticket, message) -> {
            message.addProperty("messageText", text);
            return withMessage(message);
        });
    }

    /**
     * Sends the client's message: the ticket then waits for the operator. The template's
     * maxTicketMessagesCount bounds the messages that the client sends since the operator's last one.
     * A message needs a text or a document, and its ticket must be published.
     */
    JsonObject sendMessage(BackendStub.Call call) {
        return onUnsentMessage(call, (ticket, message) -> {
            if (ticket.get("state").getAsString().equals("draft")) return wrongState(ticket);
            if (message.get("messageText").getAsString().isBlank() && documentsOf(ticket, message).isEmpty()) {
                return BackendStub.error(ERR_BAD_REQUEST, "A message needs a text or a document");
            }
            JsonObject template = templateById(ticket.get("templateId").getAsString());
            JsonObject settings = template == null ? null : template.getAsJsonObject("settings");
            if (settings != null && settings.has("maxTicketMessagesCount")
                    && sentInARow(ticket) >= settings.get("maxTicketMessagesCount").getAsInt()) {
                return BackendStub.error(ERR_MESSAGES_LIMIT, "Wait for the operator's answer");
            }
            long now = System.currentTimeMillis();
            message.addProperty("sent", true);
            message.addProperty("sendTime", now);
            ticket.addProperty("state", "userSide");
            ticket.addProperty("lastActivityTime", now);
            return withMessage(message);
        });
    }

    JsonObject deleteMessage(BackendStub.Call call) {
        return onUnsentMessage(call, (ticket, message) -> {
            message.addProperty("deleted", true);
            return withMessage(message);
        });
    }

    /** The client reads an operator's message. */
    JsonObject readMessage(BackendStub.Call call) {
        return onMessage(call, (ticket, message) -> {
            if (message.get("readTime").isJsonNull()) message.addProperty("readTime", System.currentTimeMillis());
            return withMessage(message);
        });
    }

    /** clientSupport/attachDocument: the multipart's "file" as a document of the client's unsent message. */
    JsonObject attachDocument(BackendStub.Call call) {
        String[] file = call.parts.get("file");
        if (file == null || file[0] == null || file[0].isBlank()) return BackendStub.error(ERR_BAD_REQUEST, "file is required");
        return onUnsentMessage(call, (ticket, message) -> {
            JsonObject document = new JsonObject();
            document.addProperty("documentId", String.valueOf(ids.incrementAndGet()));
            document.addProperty("messageId", message.get("objectId").getAsString());
            document.addProperty("createTime", System.currentTimeMillis());
            document.addProperty("documentName", file[0]);
            ticket.getAsJsonArray("documents").add(document);
            return withDocument(document);
        });
    }

    /** clientSupport/deleteDocument: a document taken off the client's unsent message. */
    JsonObject deleteDocument(BackendStub.Call call) {
        return onUnsentMessage(call, (ticket, message) -> {
            for (JsonObject document : documentsOf(ticket, message)) {
                if (document.get("documentId").getAsString().equals(call.param("documentId"))) {
                    ticket.getAsJsonArray("documents").remove(document);
                    return withDocument(document);
                }
            }
            return BackendStub.error(ERR_NOT_FOUND, "No document " + call.param("documentId"));
        });
    }

    // ---- helpers

    private static List<JsonObject> documentsOf(JsonObject ticket, JsonObject message) {
        List<JsonObject> documents = new ArrayList<>();
        for (JsonElement d : ticket.getAsJsonArray("documents")) {
            if (d.getAsJsonObject().get("messageId").equals(message.get("objectId"))) documents.add(d.getAsJsonObject());
        }
        return documents;
    }

    private static JsonObject messageOf(JsonObject ticket, String messageId) {
        for (JsonElement m : ticket.getAsJsonArray("messages")) {
            if (m.getAsJsonObject().get("objectId").getAsString().equals(messageId)) return m.getAsJsonObject();
        }
        return null;
    }

    private interface TicketChange {
        JsonObject apply(JsonObject ticket);
    }

    private interface MessageChange {
        JsonObject apply(JsonObject ticket, JsonObject message);
    }

    /** A change of one of the client's tickets (not deleted, in the state given unless null). */
    private JsonObject onTicket(BackendStub.Call call, String state, TicketChange change) {
        Long clientId = client(call);
        if (clientId == null) return noSession();
        synchronized (this) {
            JsonObject ticket = ticketsOf(clientId).get(String.valueOf(call.param("ticketId")));
            if (ticket == null || ticket.get("deleted").getAsBoolean()) return noTicket(call);
            if (state != null && !ticket.get("state").getAsString().equals(state)) return wrongState(ticket);
            JsonObject answer = change.apply(ticket);
            version.incrementAndGet();
            return answer;
        }
    }

    private JsonObject onOpenTicket(BackendStub.Call call, TicketChange change) {
        return onTicket(call, null, ticket -> {
            String state = ticket.get("state").getAsString();
            return state.equals("draft") || state.equals("closed") ? wrongState(ticket) : change.apply(ticket);
        });
    }

    private JsonObject onMessage(BackendStub.Call call, MessageChange change) {
        return onTicket(call, null, ticket -> {
            for (JsonElement m : ticket.getAsJsonArray("messages")) {
                JsonObject message = m.getAsJsonObject();
                if (message.get("objectId").getAsString().equals(call.param("messageId"))) return change.apply(ticket, message);
            }
            return BackendStub.error(ERR_NOT_FOUND, "No message " + call.param("messageId"));
        });
    }

    /** A client's message that is not sent nor deleted yet, on an open ticket. */
    private JsonObject onUnsentMessage(BackendStub.Call call, MessageChange change) {
        return onMessage(call, (ticket, message) -> {
            String state = ticket.get("state").getAsString();
            if (state.equals("closed")) return wrongState(ticket);
            if (!message.get("fromClient").getAsBoolean() || message.get("sent").getAsBoolean()
                    || message.get("deleted").getAsBoolean()) {
                return BackendStub.error(ERR_WRONG_STATE, "Message " + message.get("objectId").getAsString() + " is sent already");
            }
            return change.apply(ticket, message);
        });
    }

    /** The client's sent plain messages after the operator's last one. */
    private static int sentInARow(JsonObject ticket) {
        int count = 0;
        for (JsonElement m : ticket.getAsJsonArray("messages")) {
            JsonObject message = m.getAsJsonObject();
            if (!message.get("fromClient").getAsBoolean()) count = 0;
            else if (message.get("sent").getAsBoolean() && !message.get("deleted").getAsBoolean()) count++;
        }
        return count;
    }

    private static void fill(JsonObject ticket, JsonObject form, JsonObject template, long now) {
        String caption = form.has("caption") && !form.get("caption").isJsonNull() ? form.get("caption").getAsString() : null;
        ticket.addProperty("caption", caption != null ? caption : template != null ? template.get("caption").getAsString() : "");
        ticket.addProperty("description", form.has("description") && !form.get("description").isJsonNull()
                ? form.get("description").getAsString() : "");
        ticket.add("fields", form.has("fields") ? form.get("fields").deepCopy() : new JsonArray());
        ticket.addProperty("lastActivityTime", now);
    }

    /** The ticket as TicketDTO reads it (without its messages). */
    private static JsonObject dto(JsonObject ticket) {
        JsonObject dto = ticket.deepCopy();
        dto.remove("messages");
        dto.remove("documents");
        return dto;
    }

    private static JsonObject withTicket(JsonObject ticket) {
        JsonObject answer = BackendStub.ok();
        answer.add("ticket", dto(ticket));
        return answer;
    }

    private static JsonObject withDocument(JsonObject document) {
        JsonObject answer = BackendStub.ok();
        answer.add("document", document.deepCopy());
        return answer;
    }

    private static JsonObject withMessage(JsonObject message) {
        JsonObject answer = BackendStub.ok();
        answer.add("message", message.deepCopy());
        return answer;
    }

    private Map<String, JsonObject> ticketsOf(long clientId) {
        return tickets.computeIfAbsent(clientId, id -> new LinkedHashMap<>());
    }

    /** The signed-in client of the request (its clientId and fsid), as the session service knows it. */
    private Long client(BackendStub.Call call) {
        JsonObject info = clients.sessionInfo(call);
        return info.has("clientId") ? info.get("clientId").getAsLong() : null;
    }

    private JsonObject templateNamed(String name) {
        for (JsonObject template : allTemplates(templateGroups)) {
            if (template.get("templateName").getAsString().equals(name)) return template;
        }
        return null;
    }

    private JsonObject templateById(String id) {
        for (JsonObject template : allTemplates(templateGroups)) {
            if (template.get("objectId").getAsString().equals(id)) return template;
        }
        return null;
    }

    private static List<JsonObject> allTemplates(JsonArray groups) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement g : groups) {
            JsonObject group = g.getAsJsonObject();
            if (group.has("templates")) for (JsonElement t : group.getAsJsonArray("templates")) all.add(t.getAsJsonObject());
            if (group.has("children")) all.addAll(allTemplates(group.getAsJsonArray("children")));
        }
        return all;
    }

    private static JsonObject noSession() {
        return BackendStub.error(ERR_INVALID_SESSION_ID, "Invalid session id");
    }

    private static JsonObject noTicket(BackendStub.Call call) {
        return BackendStub.error(ERR_NOT_FOUND, "No ticket " + call.param("ticketId"));
    }

    private static JsonObject wrongState(JsonObject ticket) {
        return BackendStub.error(ERR_WRONG_STATE, "Ticket " + ticket.get("objectId").getAsString() + " is " + ticket.get("state").getAsString());
    }
}
