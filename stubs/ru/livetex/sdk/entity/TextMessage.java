// Stand-in for the outside Livetex live-chat client SDK (ru.livetex.sdk), which no registry serves;
// only the members the chat controller calls. There is no chat server here, so the dialog is kept in memory.
// TextMessage: a text message of the history.
package ru.livetex.sdk.entity;

import java.util.Date;

public class TextMessage extends GenericMessage {
    private final String content;

    public TextMessage(String id, Creator creator, Date createdAt, String content) {
        super(id, creator, createdAt);
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
