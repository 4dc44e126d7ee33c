package ru.eltebex.chat_sdk.entity

import ru.eltebex.chat_sdk.domain.IEltebexChat

/**
 * Callbacks of the chat, delivered on the main thread. onModel also names the messages that came,
 * changed or went since the previous model.
 */
interface IEltebexActionListener {

    fun onModelUpdated(oldModel: IEltebexChat.Model?, newModel: IEltebexChat.Model?) {
    }

    fun onModel(
        model: IEltebexChat.Model,
        newMessages: List<EltebexMessage>,
        updatedMessages: List<EltebexMessage>,
        removedMessages: List<EltebexMessage>
    ) {
    }

    fun onException(eltebexException: Exception) {
    }
}
