/*
 * Wraps the chat message DAO. Reading returns a Single of all stored messages, and inserts are
 * handed to a background thread. Clearing reads every stored row and deletes each one in turn.
 * Closing the database logs any failure instead of throwing it.
 */
package com.meldalor.service.zendeskchat

import com.meldalor.utils.database.DatabaseManager
import com.meldalor.utils.database.IDatabaseHelper
import com.meldalor.utils.database.entities.ChatEntity
import io.reactivex.Single
import io.reactivex.functions.BiConsumer
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.doAsync
import timber.log.Timber

class ChatDatabaseHelper(
    private val databaseManager: DatabaseManager
) : IDatabaseHelper<ChatEntity> {

    override fun getAllAsync(): Single<List<ChatEntity>> {
        return databaseManager
            .getChatMessageDao()
            .getAllMessages()
    }

    override fun insertIntoDbAsync(item: ChatEntity) {
        synchronized(this) {
            // The lock covers only handing the insert to doAsync, and the DAO call itself runs
            // later on a background thread.
            doAsync {
                databaseManager
                    .getChatMessageDao()
                    .insert(item)
            }
        }
    }

    override fun clearAll(whenCleared: () -> Unit) {
        with(databaseManager.openHelper.writableDatabase) {
            beginTransaction()

            getAllAsync()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    BiConsumer { history, _ ->
                        history.forEach {
                            databaseManager.getChatMessageDao().delete(it)
                        }
                    }
                )

            endTransaction()

            // The deletes run on the io scheduler after subscription, so this callback can fire
            // before they finish.
            whenCleared.invoke()
        }
    }

    override fun closeDb() {
        try {
            if (databaseManager.isOpen) {
                databaseManager.close()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
