// Stand-in for the outside Livetex live-chat client SDK (ru.livetex.sdk), which no registry serves;
// only the members the chat controller calls. There is no chat server here, so the dialog is kept in memory.
// Creator: who wrote a message (the Visitor or an Employee).
package ru.livetex.sdk.entity;

public interface Creator {
}
