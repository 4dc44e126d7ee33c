/*
 * Declares how chat items are stored: list changes and status updates return Completable, dialog
 * state is read and set synchronously, and rxLocalChatMessages streams locally held messages.
 */
package com.meldalor.feature.chat.api.domain.repository

import com.meldalor.feature.chat.api.domain.data.ChatDialogState
import com.meldalor.feature.chat.api.domain.data.ChatItemModel
import io.reactivex.Completable
import io.reactivex.Observable

interface IChatRepository {
    fun addMessage(chatModels: List<ChatItemModel>): Completable

    /**
     * Returns null when no dialog state is stored.
     */
    fun getChatDialogState(): ChatDialogState?

    fun markAllMessagesAsRead(): Completable

    fun markMessagesAsShown(chatModels: List<ChatItemModel>): Completable

    fun removeMessage(chatModels: List<ChatItemModel>): Completable

    fun setLastChatDialogState(chatDialogState: ChatDialogState)

    /**
     * Each emission is a whole List of ChatItemModel, not a single item.
     */
    val rxLocalChatMessages: Observable<List<ChatItemModel>>
}
