package com.meldalor.chat.domain.exception

/**
 * A chat message could not be sent, read or converted; the message says what went wrong.
 */
class ChatMessageException(
    message: String?,
    cause: Throwable? = null
) : Exception(message, cause)
