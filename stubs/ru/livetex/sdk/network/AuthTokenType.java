// Stand-in for the outside Livetex live-chat client SDK (ru.livetex.sdk), which no registry serves;
// only the members the chat controller calls. There is no chat server here, so the dialog is kept in memory.
// AuthTokenType: how connect() gets the visitor token; CUSTOM uses the id the app passes.
package ru.livetex.sdk.network;

public enum AuthTokenType {
    CUSTOM
}
