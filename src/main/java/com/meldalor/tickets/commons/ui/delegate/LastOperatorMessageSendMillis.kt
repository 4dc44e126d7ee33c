/*
 * Maps a ticket message to its send timestamp through the generic (TicketMessage) -> Any? type.
 */
package com.meldalor.tickets.commons.ui.delegate

import com.meldalor.tickets.api.domain.TicketMessage

private object LastOperatorMessageSendMillis : (TicketMessage) -> Any? {

    override fun invoke(message: TicketMessage): Any? {
        return message.sendMillis
    }

}
