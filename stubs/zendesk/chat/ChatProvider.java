// Stand-in for the Zendesk Chat SDK (zendesk.chat), which no registry serves; only the members
// that the app calls. No chat service is reached.
package zendesk.chat;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/** Keeps the visitor's messages and files on the device and tells the observers. */
public final class ChatProvider {
    private final List<ChatLog> chatLogs = new ArrayList<>();
    private final List<Object[]> observers = new ArrayList<>();

    public synchronized ChatState getChatState() {
        return new ChatState(Collections.<Agent>emptyList(), new ArrayList<>(chatLogs));
    }

    public ChatLog.Message sendMessage(String message) {
        ChatLog.Message log = new ChatLog.Message(UUID.randomUUID().toString(), System.currentTimeMillis(),
                null, ChatParticipant.VISITOR, DeliveryStatus.DELIVERED, message);
        add(log);
        return log;
    }

    public ChatLog.AttachmentMessage sendFile(File file, FileUploadListener listener) {
        ChatLog.AttachmentMessage log = new ChatLog.AttachmentMessage(UUID.randomUUID().toString(),
                System.currentTimeMillis(), null, ChatParticipant.VISITOR, DeliveryStatus.DELIVERED,
                new ChatLog.Attachment(file.toURI().toString(), file));
        if (listener != null) {
            listener.onProgress(log.getId(), file.length(), file.length());
        }
        add(log);
        return log;
    }

    public void resendFailedFile(String chatLogId, FileUploadListener listener) {
    }

    @SuppressWarnings("unchecked")
    public void observeChatState(ObservationScope scope, Observer<ChatState> observer) {
        synchronized (this) {
            observers.add(new Object[]{scope, observer});
        }
        observer.update(getChatState());
    }

    synchronized void clear() {
        chatLogs.clear();
    }

    @SuppressWarnings("unchecked")
    private void add(ChatLog log) {
        List<Object[]> current;
        synchronized (this) {
            chatLogs.add(log);
            current = new ArrayList<>(observers);
        }
        ChatState state = getChatState();
        for (Object[] entry : current) {
            if (!((ObservationScope) entry[0]).isCancelled()) {
                ((Observer<ChatState>) entry[1]).update(state);
            }
        }
    }
}
