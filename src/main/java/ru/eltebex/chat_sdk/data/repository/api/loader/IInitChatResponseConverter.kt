package ru.eltebex.chat_sdk.data.repository.api.loader

import ru.eltebex.chat_sdk.data.repository.api.entity.InitChatResponse
import ru.eltebex.chat_sdk.data.repository.api.entity.InitChatResult

interface IInitChatResponseConverter {
    fun convert(response: InitChatResponse): InitChatResult
}
