package ru.eltebex.chat_sdk.domain

import ru.eltebex.chat_sdk.entity.EltebexConnectionState
import ru.eltebex.chat_sdk.entity.EltebexFeedback
import ru.eltebex.chat_sdk.entity.EltebexFileInfo
import ru.eltebex.chat_sdk.entity.IEltebexActionListener
import ru.eltebex.chat_sdk.entity.EltebexMessage
import ru.eltebex.chat_sdk.entity.EltebexMessageAgentText

interface IEltebexChat {

    /**
     * The state of the chat: its connection, the client's token (empty until the server gave
     * one) and the messages, oldest first.
     */
    data class Model(
        val connectionState: EltebexConnectionState = EltebexConnectionState.NOT_CONNECTED,
        val clientToken: String = "",
        val messages: List<EltebexMessage> = listOf(),
    )

    val model: Model

    /** Runs the preparation, then connects; the progress comes to the listeners. */
    fun connect(preparation: IEltebexPreparation)

    /** Listeners added later get the current model at once. */
    fun addActionListener(listener: IEltebexActionListener)

    fun removeActionListener(listener: IEltebexActionListener)

    fun send(text: String)

    fun send(files: List<EltebexFileInfo>)

    fun send(message: EltebexMessageAgentText, feedback: EltebexFeedback)

    /** Disconnects; clearHistory also forgets the messages and the client token. */
    fun release(clearHistory: Boolean)
}
