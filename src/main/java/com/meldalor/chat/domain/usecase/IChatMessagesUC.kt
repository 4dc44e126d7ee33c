/*
 * Contract for a chat message list: a stream of chat state, outgoing one-shot events, and a
 * handler that turns UI events into Completable work.
 */
package com.meldalor.chat.domain.usecase

import com.meldalor.chat.domain.event.ExternalChatMessageEvent
import com.meldalor.chat.domain.event.InternalChatMessageEvent
import com.meldalor.chat.domain.model.ChatState
import io.reactivex.Completable
import io.reactivex.Observable

interface IChatMessagesUC {
    val rxChatState: Observable<ChatState>

    val rxExternalChatMessageEvent: Observable<ExternalChatMessageEvent>

    fun handleInternalChatEvent(event: InternalChatMessageEvent): Completable
}
