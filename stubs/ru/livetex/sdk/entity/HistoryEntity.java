// Stand-in for the outside Livetex live-chat client SDK (ru.livetex.sdk), which no registry serves;
// only the members the chat controller calls. There is no chat server here, so the dialog is kept in memory.
// HistoryEntity: a history update with its messages.
package ru.livetex.sdk.entity;

import java.util.List;

public class HistoryEntity {
    private final List<GenericMessage> messages;

    public HistoryEntity(List<GenericMessage> messages) {
        this.messages = messages;
    }

    public List<GenericMessage> getMessages() {
        return messages;
    }
}
