/*
 * Declares how ticket messages and their documents become one list of view objects.
 */
package com.meldalor.tickets.commons.ui.delegate.mapper

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.tickets.api.domain.MessageDocument
import com.meldalor.tickets.api.domain.TicketMessage

interface ITicketMessagesMapper {

    /**
     * The sending flag is passed in so the mapped list can depend on it.
     */
    fun mapMessages(
        allMessages: List<TicketMessage>,
        documents: List<MessageDocument>,
        isSendingMessage: Boolean
    ): List<IViewObject>
}
