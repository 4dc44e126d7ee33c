package ru.eltebex.chat_sdk.entity

/**
 * Who wrote a message: the client (with the state of its sending) or an agent.
 */
sealed interface EltebexMessageOwner {

    interface Client : EltebexMessageOwner {
        val status: Status
        /** Id of the message before the server gave it one. */
        val localId: Long

        enum class Status {
            SENDING,
            SUCCESSFULLY_SENT,
            SEND_FAILED,
        }
    }

    interface Agent : EltebexMessageOwner {
        val name: String
        val avatar: String?
    }
}
