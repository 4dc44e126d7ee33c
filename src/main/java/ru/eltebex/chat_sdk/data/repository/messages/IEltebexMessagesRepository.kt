package ru.eltebex.chat_sdk.data.repository.messages

import ru.eltebex.chat_sdk.entity.EltebexMessage

/**
 * Where the chat keeps its messages between sessions; the app may give its own.
 */
interface IEltebexMessagesRepository {
    fun getMessages(): List<EltebexMessage>
    fun setMessages(messages: List<EltebexMessage>)
    fun clear()
}
