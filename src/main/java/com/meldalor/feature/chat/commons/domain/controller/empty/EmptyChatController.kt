/*
 * Implements IChatController with no chat behind it. Message streams emit one empty list or None
 * and then complete, file sending is reported as unavailable, and every send, reload and mark call
 * completes at once without doing work. Upload emits no FileUploadState at all. Nothing here ever
 * accepts a new initialization state, so it stays Dormant. initialize and release do nothing, and
 * the typing relay only emits what outside code pushes into it.
 */
package com.meldalor.feature.chat.commons.domain.controller.empty

import androidx.fragment.app.FragmentActivity
import com.meldalor.core.support.api.domain.FileUploadState
import com.meldalor.feature.chat.api.domain.controller.IChatController
import com.meldalor.feature.chat.api.domain.data.ChatInitializationState
import com.meldalor.feature.chat.api.domain.data.ChatItemModel
import com.meldalor.feature.chat.api.domain.data.ChatMessageRequest
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Completable
import io.reactivex.Observable
import java.io.File

class EmptyChatController : IChatController {

    /**
     * Each read of the getter builds a new Observable that emits one empty list and then
     * completes.
     */
    override val rxMessages: Observable<List<ChatItemModel>>
        get() = Observable.just(emptyList())

    override val rxIsOperatorTyping: Relay<Boolean> = PublishRelay.create()

    override val rxUnreadOperatorMessages: Observable<Optional<List<ChatItemModel.UserMessage>>>
        get() = Observable.just(None)

    override val rxIsSendFileAvailable: Observable<Boolean>
        get() = Observable.just(false)

    override val rxChatInitializationState: BehaviorRelay<ChatInitializationState> =
            BehaviorRelay.createDefault(ChatInitializationState.Dormant)
    /**
     * The `!!` cannot fail here, because a BehaviorRelay created with a default always holds a
     * value.
     */
    override val chatInitializationState: ChatInitializationState
        get() = rxChatInitializationState.value!!

    override fun <T> sendMessage(message: ChatMessageRequest<T>): Completable =
            Completable.complete()

    /**
     * Subscribers get only a completion signal, with no progress or result state.
     */
    override fun uploadFile(file: File): Observable<FileUploadState> = Observable.empty()

    override fun initialize(fragmentActivity: FragmentActivity) = Unit

    override fun reloadItem(id: String): Completable = Completable.complete()

    override fun release(fragmentActivity: FragmentActivity) = Unit

    override fun markAllMessagesAsRead(): Completable = Completable.complete()

    override fun markMessagesAsShown(chatModels: List<ChatItemModel.UserMessage>): Completable =
            Completable.complete()
}
