/*
 * Keeps chat messages in a Room database and the last dialog state in shared preferences.
 * Construction restores the saved dialog state, then builds the database. Messages leave as an
 * observable of models and enter through a completable write. The dialog state lives in memory and
 * is persisted on each set.
 */
package com.meldalor.chat.domain.repository

import android.content.Context
import android.content.SharedPreferences

import androidx.room.Room

import com.meldalor.chat.domain.data.ChatDialogState
import com.meldalor.chat.domain.data.ChatDialogStatusType
import com.meldalor.chat.domain.data.ChatItemModel
import com.meldalor.chat.domain.db.ChatDao
import com.meldalor.chat.domain.db.ChatDb
import com.meldalor.chat.domain.util.ChatRepositoryUtil
import com.meldalor.core.util.JsonSerializer

import io.reactivex.Completable
import io.reactivex.Observable

class ChatRepository(private val context: Context) : IChatRepository {

    companion object {
        private const val PREF_NAME = "CHAT_PREFERENCES"
        private const val DIALOG_STATE_KEY = "DIALOG_STATE_KEY"
    }

    private val chatDao: ChatDao
    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(PREF_NAME, 0)
    private var lastDialogState: ChatDialogState = ChatDialogState(ChatDialogStatusType.Unknown)

    init {
        sharedPreferences.getString(DIALOG_STATE_KEY, null)?.let {
            lastDialogState = JsonSerializer.deserialize(ChatDialogState::class.java, it, lastDialogState)
        }

        // The database is built here so chatDao is assigned before the rxLocalChatMessages
        // initializer below reads it during construction.
        val chatDb =
            Room.databaseBuilder(context, ChatDb::class.java, "chat_db")
                .build()
        chatDao = chatDb.chatDao
    }

    override val rxLocalChatMessages: Observable<List<ChatItemModel>> =
        chatDao.rxAllChatMessages().map {
            ChatRepositoryUtil.mapChatEntityToChatModel(it)
        }


    override fun addMessage(chatModels: List<ChatItemModel>): Completable =
        Completable.fromCallable {
            chatDao.addOrReplaceChatMessages(
                ChatRepositoryUtil.mapChatModelToChatEntity(chatModels)
            )
        }

    override val chatDialogState: ChatDialogState get() = lastDialogState

    override fun setLastChatDialogState(chatDialogState: ChatDialogState) {
        lastDialogState = chatDialogState
        // apply writes asynchronously, but the field set above already serves the new state to
        // readers.
        sharedPreferences.edit().putString(DIALOG_STATE_KEY, JsonSerializer.serialize(chatDialogState)).apply()
    }
}
