/*
 * Maps a ticket message to its creation timestamp, returned as Any? to fit this function type.
 */
package com.meldalor.tickets.commons.ui.delegate

import com.meldalor.tickets.api.domain.TicketMessage

private object LastClientMessageCreatedMillis : (TicketMessage) -> Any? {

    override fun invoke(message: TicketMessage): Any? {
        return message.createdMillis
    }
}
