/*
 * Declares the chat data contract: an observable of stored messages, a completable to add
 * messages, and a readable, settable last dialog state.
 */
package com.meldalor.chat.domain.repository

import com.meldalor.chat.domain.data.ChatDialogState
import com.meldalor.chat.domain.data.ChatItemModel

import io.reactivex.Completable
import io.reactivex.Observable

interface IChatRepository {
    val rxLocalChatMessages: Observable<List<ChatItemModel>>

    fun addMessage(chatModels: List<ChatItemModel>): Completable

    val chatDialogState: ChatDialogState

    fun setLastChatDialogState(chatDialogState: ChatDialogState)
}
