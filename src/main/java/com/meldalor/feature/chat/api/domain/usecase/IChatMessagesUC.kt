/*
 * Contract for the chat message list. Callers push internal events in through a Completable
 * handler and observe two streams: outgoing events and the chat state.
 */
package com.meldalor.feature.chat.api.domain.usecase

import com.meldalor.feature.chat.api.domain.event.ExternalChatMessageEvent
import com.meldalor.feature.chat.api.domain.event.InternalChatMessageEvent
import com.meldalor.feature.chat.api.domain.model.ChatState

import io.reactivex.Completable
import io.reactivex.Observable

interface IChatMessagesUC {

    val rxExternalChatMessageEvent: Observable<ExternalChatMessageEvent>

    val rxChatState: Observable<ChatState>

    fun handleInternalChatEvent(event: InternalChatMessageEvent): Completable
}
