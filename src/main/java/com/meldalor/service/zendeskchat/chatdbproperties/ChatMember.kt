/*
 * Pairs each of the two chat participants, agent and client, with a fixed lowercase string.
 */
package com.meldalor.service.zendeskchat.chatdbproperties

enum class ChatMember(val dbName: String) {
    AGENT("agent"),
    CLIENT("client")
}
