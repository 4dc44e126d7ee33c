/*
 * Maps a ticket message to its send timestamp, typed Any? rather than numeric.
 */
package com.meldalor.tickets.commons.ui.delegate

import com.meldalor.tickets.api.domain.TicketMessage

private object LastClientMessageSendMillis : (TicketMessage) -> Any? {

    override fun invoke(message: TicketMessage): Any? {
        return message.sendMillis
    }

}
