/*
 * Declares the chat contract. Initialization state is available both as a current value and as a
 * stream, alongside streams for messages, operator typing and file-send availability.
 * Activity-bound initialize and release hooks sit next to send and upload operations.
 */
package com.meldalor.chat.domain.controller

import androidx.fragment.app.FragmentActivity
import com.meldalor.chat.domain.data.ChatInitializationState
import com.meldalor.chat.domain.data.ChatItemModel
import com.meldalor.chat.domain.data.ChatMessageRequest
import com.meldalor.chat.domain.data.FileUploadState
import com.meldalor.chat.domain.exception.ChatNotInitializedException
import io.reactivex.Completable
import io.reactivex.Observable
import java.io.File

interface IChatController {

    val chatInitializationState: ChatInitializationState

    val rxChatInitializationState: Observable<ChatInitializationState>

    val rxMessages: Observable<List<ChatItemModel>>

    val rxIsOperatorTyping: Observable<Boolean>

    val rxIsSendFileAvailable: Observable<Boolean>

    fun initialize(fragmentActivity: FragmentActivity)

    fun release(fragmentActivity: FragmentActivity)

    @Throws(ChatNotInitializedException::class)
    fun sendMessage(message: ChatMessageRequest): Completable

    /**
     * The annotation lists both ChatNotInitializedException and UnsupportedOperationException.
     * Upload progress arrives as a stream of FileUploadState values.
     */
    @Throws(ChatNotInitializedException::class, UnsupportedOperationException::class)
    fun uploadFile(file: File): Observable<FileUploadState>
}
