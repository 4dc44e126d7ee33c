// Stand-in for the outside Livetex live-chat client SDK (ru.livetex.sdk), which no registry serves;
// only the members the chat controller calls. There is no chat server here, so the dialog is kept in memory.
// FileMessage: a file message of the history (url and file name).
package ru.livetex.sdk.entity;

import java.util.Date;

public class FileMessage extends GenericMessage {
    private final String url;
    private final String name;

    public FileMessage(String id, Creator creator, Date createdAt, String url, String name) {
        super(id, creator, createdAt);
        this.url = url;
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
