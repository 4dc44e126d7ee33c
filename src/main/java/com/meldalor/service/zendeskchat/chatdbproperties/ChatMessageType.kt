/*
 * Pairs each of the two message kinds with a fixed lowercase string, visible only inside this
 * module.
 */
package com.meldalor.service.zendeskchat.chatdbproperties

internal enum class ChatMessageType(val dbName: String) {
    TEXT("text"),
    ATTACHMENT("attachment")
}
