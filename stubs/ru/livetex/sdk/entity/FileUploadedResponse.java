// Stand-in for the outside Livetex live-chat client SDK (ru.livetex.sdk), which no registry serves;
// only the members the chat controller calls. There is no chat server here, so the dialog is kept in memory.
// FileUploadedResponse: the answer to a file upload, sent on as a file message.
package ru.livetex.sdk.entity;

public class FileUploadedResponse {
    private final String name;
    private final String url;

    public FileUploadedResponse(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
