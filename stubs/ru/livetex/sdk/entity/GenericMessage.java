// Stand-in for the outside Livetex live-chat client SDK (ru.livetex.sdk), which no registry serves;
// only the members the chat controller calls. There is no chat server here, so the dialog is kept in memory.
// GenericMessage: a message of the dialog history.
package ru.livetex.sdk.entity;

import java.util.Date;

public abstract class GenericMessage {
    private final String id;
    private final Creator creator;
    private final Date createdAt;

    protected GenericMessage(String id, Creator creator, Date createdAt) {
        this.id = id;
        this.creator = creator;
        this.createdAt = createdAt;
    }

    public String getId() {
        return id;
    }

    public Creator getCreator() {
        return creator;
    }

    public Date getCreatedAt() {
        return createdAt;
    }
}
