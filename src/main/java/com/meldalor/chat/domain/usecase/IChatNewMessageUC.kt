/*
 * Contract for composing a new chat message. Callers observe the view state, the current
 * attachment list and one-shot events, and send UI actions through handleInternalChatEvent,
 * subscribing to the returned Completable to run them.
 */
package com.meldalor.chat.domain.usecase

import com.meldalor.chat.domain.data.FileUploadState
import com.meldalor.chat.domain.event.ExternalChatNewMessageEvent
import com.meldalor.chat.domain.event.InternalChatNewMessageEvent
import com.meldalor.chat.domain.model.ChatNewMessagesState
import io.reactivex.Completable
import io.reactivex.Observable

interface IChatNewMessageUC {
    val rxNewMessageState: Observable<ChatNewMessagesState>
    val rxAttachments: Observable<List<FileUploadState>>

    val rxExternalChatNewMessageEvent: Observable<ExternalChatNewMessageEvent>

    fun handleInternalChatEvent(event: InternalChatNewMessageEvent): Completable
}
