package ru.eltebex.chat_sdk.data.repository.api.loader

import ru.eltebex.chat_sdk.data.repository.api.entity.InitChatResponse
import ru.eltebex.chat_sdk.data.repository.api.entity.InitChatResult
import javax.inject.Inject

/**
 * The history is sorted by time; messages the SDK cannot show are dropped.
 */
class InitChatResponseConverter @Inject constructor(
    private val messageResponseConverter: IMessageResponseConverter
) : IInitChatResponseConverter {

    override fun convert(response: InitChatResponse): InitChatResult = InitChatResult(
        clientToken = response.token,
        messages = response.messages.orEmpty()
            .mapNotNull(messageResponseConverter::convert)
            .sortedBy { it.createdAt.timeInMillis },
    )
}
