// Stand-in for the outside Livetex live-chat client SDK (ru.livetex.sdk), which no registry serves;
// only the members the chat controller calls. There is no chat server here, so the dialog is kept in memory.
// Employee: an operator, as a message creator and in the dialog state.
package ru.livetex.sdk.entity;

public class Employee implements Creator {
    private final String name;

    public Employee(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
