/*
 * Defines the contract for the chat view model. The screen observes the message list, new-message
 * state and attachment state as LiveData. Other view models observe the External event streams and
 * push Internal events back through the two send methods.
 */
package com.meldalor.chat.ui.viewmodel.chat

import androidx.lifecycle.LiveData
import com.meldalor.chat.domain.event.ExternalChatMessageEvent
import com.meldalor.chat.domain.event.ExternalChatNewMessageEvent
import com.meldalor.chat.domain.event.InternalChatMessageEvent
import com.meldalor.chat.domain.event.InternalChatNewMessageEvent
import com.meldalor.chat.domain.model.ChatNewMessagesState
import com.meldalor.chat.ui.model.ChatAttachmentsState
import com.meldalor.chat.ui.model.ChatItemsState
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IChatViewModel : IViewModel {
    val messages: LiveData<ChatItemsState>
    val newMessageState: LiveData<ChatNewMessagesState>

    val attachmentsState: LiveData<ChatAttachmentsState>

    /**
     * Событие для внешних ViewModel
     * */
    val chatMessageEvent: LiveData<ExternalChatMessageEvent>

    /**
     * Событие для внешних ViewModel
     * */
    val newMessageExternalEvent: LiveData<ExternalChatNewMessageEvent>

    /**
     * These accept only the Internal event types, while the observable streams above emit the
     * External types.
     */
    fun sendChatMessageEvent(event: InternalChatMessageEvent)
    fun sendChatNewMessageEvent(event: InternalChatNewMessageEvent)
}
