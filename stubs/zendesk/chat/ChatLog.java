// Stand-in for the Zendesk Chat SDK (zendesk.chat), which no registry serves; only the members
// that the app calls. No chat service is reached.
package zendesk.chat;

import java.io.File;

public abstract class ChatLog {
    public enum Type {
        MESSAGE, ATTACHMENT_MESSAGE, OPTIONS_MESSAGE, MEMBER_JOIN, MEMBER_LEAVE, RATING_REQUEST, RATING, COMMENT
    }

    private final String id;
    private final Type type;
    private final long createdTimestamp;
    private final String displayName;
    private final ChatParticipant chatParticipant;
    private final DeliveryStatus deliveryStatus;

    ChatLog(String id, Type type, long createdTimestamp, String displayName,
            ChatParticipant chatParticipant, DeliveryStatus deliveryStatus) {
        this.id = id;
        this.type = type;
        this.createdTimestamp = createdTimestamp;
        this.displayName = displayName;
        this.chatParticipant = chatParticipant;
        this.deliveryStatus = deliveryStatus;
    }

    public String getId() {
        return id;
    }

    public Type getType() {
        return type;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public String getDisplayName() {
        return displayName;
    }

    public ChatParticipant getChatParticipant() {
        return chatParticipant;
    }

    public DeliveryStatus getDeliveryStatus() {
        return deliveryStatus;
    }

    public static final class Message extends ChatLog {
        private final String message;

        public Message(String id, long createdTimestamp, String displayName,
                       ChatParticipant chatParticipant, DeliveryStatus deliveryStatus, String message) {
            super(id, Type.MESSAGE, createdTimestamp, displayName, chatParticipant, deliveryStatus);
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public static final class AttachmentMessage extends ChatLog {
        private final Attachment attachment;

        public AttachmentMessage(String id, long createdTimestamp, String displayName,
                                 ChatParticipant chatParticipant, DeliveryStatus deliveryStatus,
                                 Attachment attachment) {
            super(id, Type.ATTACHMENT_MESSAGE, createdTimestamp, displayName, chatParticipant, deliveryStatus);
            this.attachment = attachment;
        }

        public Attachment getAttachment() {
            return attachment;
        }
    }

    public static final class Attachment {
        private final String url;
        private final File file;

        public Attachment(String url, File file) {
            this.url = url;
            this.file = file;
        }

        public String getUrl() {
            return url;
        }

        public File getFile() {
            return file;
        }
    }
}
