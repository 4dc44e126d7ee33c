/*
 * Pairs a chat new-messages state with info messages, and instances come only from the two
 * companion factories.
 */
package com.meldalor.tickets.commons.ui.vo

import com.meldalor.core.support.api.ui.vo.ChatNewMessagesState

class TicketChatNewMessageStateVO private constructor(
    val state: ChatNewMessagesState,
    val infoMessages: List<InfoMessage>
) {
    companion object {
        fun visible(
            state: ChatNewMessagesState.Visible,
            infoMessages: List<InfoMessage>
        ) = TicketChatNewMessageStateVO(state, infoMessages)

        /**
         * The Hidden state is always paired with an empty info message list.
         */
        fun hidden() = TicketChatNewMessageStateVO(ChatNewMessagesState.Hidden, emptyList())
    }
}
