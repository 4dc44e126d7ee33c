package com.meldalor.feature.chat.commons.domain.controller.eltebex

import com.meldalor.feature.chat.api.domain.data.ChatItemModel
import ru.eltebex.chat_sdk.entity.EltebexMessage

/**
 * Converts Eltebex SDK messages into the chat's own item model.
 */
interface IEltebexMessageConverter {
    fun mapMessages(messages: List<EltebexMessage>): List<ChatItemModel>
}
