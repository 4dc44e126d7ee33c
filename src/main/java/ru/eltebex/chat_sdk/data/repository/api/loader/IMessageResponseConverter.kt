package ru.eltebex.chat_sdk.data.repository.api.loader

import ru.eltebex.chat_sdk.data.repository.api.entity.MessageResponse
import ru.eltebex.chat_sdk.entity.EltebexMessage

interface IMessageResponseConverter {
    /** null for a message the SDK does not know how to show. */
    fun convert(response: MessageResponse): EltebexMessage?
    fun convert(message: EltebexMessage): MessageResponse
}
