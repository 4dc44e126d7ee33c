/*
 * Works out how the new-message area looks from the typed text, the ticket resource and a sending
 * flag. Only a Success resource shows the area. Every other resource state gives Hidden.
 */
package com.meldalor.tickets.ui.viewmodel

import com.meldalor.chat.domain.model.ChatNewMessagesState
import com.meldalor.data.resource.Resource
import com.meldalor.tickets.ui.model.TicketData
import io.reactivex.functions.Function

internal object TicketViewModelClosure6 :
    Function<Triple<String, Resource<TicketData>, Boolean>, ChatNewMessagesState> {
    override fun apply(data: Triple<String, Resource<TicketData>, Boolean>): ChatNewMessagesState {
        val (text, resource, isSending) = data

        return when (resource) {
            is Resource.Success -> {
                // Text of only spaces, such as "  ", trims to empty, so the close pane stays
                // hidden. It also stays hidden while a send is running.
                val isClosePaneVisible = text.trim().isNotEmpty() && !isSending
                val isAttachmentsPaneVisible = resource.data.supportFileUpload
                ChatNewMessagesState.Visible(isClosePaneVisible, isAttachmentsPaneVisible)
            }
            else -> ChatNewMessagesState.Hidden
        }
    }
}
