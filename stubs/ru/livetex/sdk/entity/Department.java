// Stand-in for the outside Livetex live-chat client SDK (ru.livetex.sdk), which no registry serves;
// only the members the chat controller calls. There is no chat server here, so the dialog is kept in memory.
// Department: a department the visitor may be offered.
package ru.livetex.sdk.entity;

public class Department {
    private final String id;

    public Department(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
