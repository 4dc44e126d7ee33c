// Stand-in for the outside Livetex live-chat client SDK (ru.livetex.sdk), which no registry serves;
// only the members the chat controller calls. There is no chat server here, so the dialog is kept in memory.
// ResponseEntity: the answer to a sent event; error is null when it went through.
package ru.livetex.sdk.entity;

public class ResponseEntity {
    private final String error;

    public ResponseEntity(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
