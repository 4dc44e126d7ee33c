package com.meldalor.drawer.impl.ui.internal

import com.meldalor.core.commons.payload.SupportContainerPayload
import com.meldalor.navigation.api.screen.BaseScreenPayload

/**
 * Создаёт [BaseScreenPayload] для перехода к экрану "Поддержка".
 *
 * @property unreadChatMessagesCount Количество непрочитанных сообщений в чате поддержки.
 * @property unreadTicketsCount Количество непрочитанных тикетов поддержки.
 */
internal class SupportContainerPayloadProvider(
    private val unreadChatMessagesCount: Int?,
    private val unreadTicketsCount: Int?
) : () -> BaseScreenPayload {

    override fun invoke(): BaseScreenPayload {
        // Tickets open first only when the chat count is null and the ticket count is present; a
        // count of zero still counts as present. Example: (null, 0) is true, (0, 3) is false.
        val openTicketsByDefault = unreadChatMessagesCount == null && unreadTicketsCount != null
        return SupportContainerPayload(openTicketsByDefault)
    }
}
