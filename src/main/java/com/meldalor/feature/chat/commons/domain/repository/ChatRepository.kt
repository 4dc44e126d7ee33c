/*
 * Persists chat messages in a Room database and keeps the last chat dialog state in private shared
 * preferences, exposing both through IChatRepository. Message writes are wrapped in Completables,
 * so the database is not touched until a caller subscribes, and the work runs on whatever
 * scheduler that caller picks. The dialog state lives in memory in lastDialogState, is restored
 * from preferences once at construction, and each set writes it back as JSON.
 */
package com.meldalor.feature.chat.commons.domain.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import com.solrerix.core.common.ext.fromJsonOrDefault
import com.meldalor.feature.chat.api.domain.data.ChatDialogState
import com.meldalor.feature.chat.api.domain.data.ChatDialogStatusType
import com.meldalor.feature.chat.api.domain.data.ChatItemModel
import com.meldalor.feature.chat.api.domain.repository.IChatRepository
import com.meldalor.feature.chat.commons.domain.db.ChatDao
import com.meldalor.feature.chat.commons.domain.db.ChatDb
import com.meldalor.feature.chat.commons.domain.util.ChatRepositoryUtil
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import timber.log.Timber

class ChatRepository @Inject constructor(context: Context, private val gson: Gson) : IChatRepository {
    companion object {
        private const val PREF_NAME = "CHAT_PREFERENCES"
        private const val DIALOG_STATE_KEY = "DIALOG_STATE_KEY"
    }

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    /**
     * In-memory copy that getChatDialogState returns; preferences are read only in init, so later
     * reads never go back to disk.
     */
    private var lastDialogState = ChatDialogState(ChatDialogStatusType.Unknown)
    /**
     * The migrations are registered as consecutive steps, which Room chains, so an older database
     * file runs each step in order, e.g. 1 to 2 and then 2 to 3.
     */
    private val chatDao: ChatDao = Room.databaseBuilder(context, ChatDb::class.java, "chat_db")
            .addMigrations(
                    ChatDb.MIGRATION_1_2,
                    ChatDb.MIGRATION_2_3,
                    ChatDb.MIGRATION_3_4
            )
            .build()
            .getChatDao()

    init {
        // Restore the last persisted dialog state, keeping the default if it can't be parsed
        sharedPreferences.getString(DIALOG_STATE_KEY, null)?.also { savedState ->
            lastDialogState = gson.fromJsonOrDefault(
                    savedState,
                    ChatDialogState::class.java,
                    lastDialogState
            )
        }
    }

    /**
     * Each list the DAO emits is converted whole from entities to chat models.
     */
    override val rxLocalChatMessages: Observable<List<ChatItemModel>> =
            chatDao.rxAllChatMessages().map(ChatRepositoryUtil::mapChatEntityToChatModel)

    override fun addMessage(chatModels: List<ChatItemModel>): Completable =
            Completable.fromCallable {
                // Logs the full list of incoming models at info level before they are converted
                // and written.
                Timber.tag(ChatRepository::class.java.simpleName)
                        .i(chatModels.toString())
                chatDao.addOrReplaceChatMessages(ChatRepositoryUtil.mapChatModelToChatEntity(chatModels))
            }

    override fun removeMessage(chatModels: List<ChatItemModel>): Completable =
            Completable.fromCallable {
                chatDao.deleteChatMessage(ChatRepositoryUtil.mapChatModelToChatEntity(chatModels))
            }

    override fun markAllMessagesAsRead(): Completable =
            Completable.fromAction { chatDao.markAllMessagesAsRead() }

    override fun markMessagesAsShown(chatModels: List<ChatItemModel>): Completable =
            Completable.fromAction {
                chatDao.markMessagesAsShown(ChatRepositoryUtil.mapChatModelToChatEntity(chatModels))
            }

    override fun setLastChatDialogState(chatDialogState: ChatDialogState) {
        // Memory is updated before the asynchronous preferences write, so getChatDialogState
        // returns the new state at once, even before the write reaches disk.
        lastDialogState = chatDialogState
        sharedPreferences.edit().putString(DIALOG_STATE_KEY, gson.toJson(chatDialogState)).apply()
    }

    override fun getChatDialogState(): ChatDialogState = lastDialogState
}
