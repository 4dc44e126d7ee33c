package ru.eltebex.chat_sdk.entity

import java.util.Calendar

/**
 * A chat message; the subclasses are the text, file, image, audio and video messages of the client
 * and of the agents.
 */
sealed class EltebexMessage {
    abstract val id: Long
    abstract val createdAt: Calendar
}
