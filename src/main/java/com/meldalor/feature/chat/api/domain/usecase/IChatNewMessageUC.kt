/*
 * Contract for composing a new chat message. Callers send internal events through the handler,
 * then observe three separate streams: outgoing events, the upload state of each attachment, and
 * the state of the composer.
 */
package com.meldalor.feature.chat.api.domain.usecase

import com.meldalor.core.support.api.domain.FileUploadState
import com.meldalor.core.support.api.ui.vo.ChatNewMessagesState
import com.meldalor.feature.chat.api.domain.event.ExternalChatNewMessageEvent
import com.meldalor.feature.chat.api.domain.event.InternalChatNewMessageEvent

import io.reactivex.Completable
import io.reactivex.Observable

interface IChatNewMessageUC {

    val rxExternalChatNewMessageEvent: Observable<ExternalChatNewMessageEvent>

    val rxAttachments: Observable<List<FileUploadState>>

    val rxNewMessageState: Observable<ChatNewMessagesState>

    fun handleInternalChatEvent(event: InternalChatNewMessageEvent): Completable
}
