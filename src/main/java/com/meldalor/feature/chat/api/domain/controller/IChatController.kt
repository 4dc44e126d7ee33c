/*
 * Contract for a chat service tied to an activity through initialize and release. Typing, state,
 * file-availability, message and unread-message updates come as RxJava Observables. Uploads,
 * sends, reloads and read marks return Observable or Completable work. uploadFile, sendMessage and
 * reloadItem declare ChatNotInitializedException, so callers check chatInitializationState or its
 * stream first.
 */
package com.meldalor.feature.chat.api.domain.controller

import androidx.fragment.app.FragmentActivity
import com.meldalor.core.support.api.domain.FileUploadState
import com.meldalor.feature.chat.api.domain.data.ChatInitializationState
import com.meldalor.feature.chat.api.domain.data.ChatItemModel
import com.meldalor.feature.chat.api.domain.data.ChatMessageRequest
import com.meldalor.feature.chat.api.domain.exception.ChatNotInitializedException
import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import java.io.File
import java.io.IOException

interface IChatController {
    /**
     * Synchronous read, beside the rxChatInitializationState stream of the same type.
     */
    val chatInitializationState: ChatInitializationState

    val rxIsOperatorTyping: Observable<Boolean>

    val rxChatInitializationState: Observable<ChatInitializationState>

    val rxIsSendFileAvailable: Observable<Boolean>

    val rxMessages: Observable<List<ChatItemModel>>

    /**
     * Wrapped in Optional because RxJava 2 Observables cannot emit null, so absence goes out as an
     * empty Optional.
     */
    val rxUnreadOperatorMessages: Observable<Optional<List<ChatItemModel.UserMessage>>>

    fun initialize(activity: FragmentActivity)

    @Throws(ChatNotInitializedException::class, UnsupportedOperationException::class, IOException::class)
    fun uploadFile(file: File): Observable<FileUploadState>

    @Throws(ChatNotInitializedException::class)
    fun <T> sendMessage(message: ChatMessageRequest<T>): Completable

    @Throws(ChatNotInitializedException::class, UnsupportedOperationException::class)
    fun reloadItem(id: String): Completable

    fun markMessagesAsShown(chatModels: List<ChatItemModel.UserMessage>): Completable

    fun markAllMessagesAsRead(): Completable

    fun release(activity: FragmentActivity)
}
