// Stand-in for the outside Livetex live-chat client SDK (ru.livetex.sdk), which no registry serves;
// only the members the chat controller calls. There is no chat server here, so the dialog is kept in memory.
// Visitor: the app user as a message creator.
package ru.livetex.sdk.entity;

public class Visitor implements Creator {
}
