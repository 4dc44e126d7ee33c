/*
 * Links the in-memory chat session to local storage. getHistory loads the stored messages,
 * converts them to view objects and removes duplicate ids. saveAll checks the local messages
 * against that history and inserts only the client and agent messages that are not yet stored,
 * flagging each one as stored. No observeOn is applied, so callbacks are not switched back to the
 * caller's thread.
 */
package com.meldalor.service.zendeskchat

import com.meldalor.data.vo.ChatVO
import com.meldalor.data.vo.distinctByMessageId
import com.meldalor.service.zendeskchat.session.ChatFlowController
import com.meldalor.utils.database.DatabaseManager
import com.meldalor.utils.database.entities.ChatEntity
import com.meldalor.utils.database.entities.convertToVo
import io.reactivex.functions.BiConsumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ChatDatabaseManager(
    dbManager: DatabaseManager,
    private val chatFlowController: ChatFlowController
) {

    private val chatDatabaseHelper = ChatDatabaseHelper(dbManager)

    fun getHistory(whenHistoryGot: (ArrayList<ChatVO>) -> Unit) {
        chatDatabaseHelper
            .getAllAsync()
            .timeout(10, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .subscribe(
                BiConsumer { messages, _ ->
                    if (messages == null) return@BiConsumer
                    val history = messages.convertToVo()

                    whenHistoryGot(history.distinctByMessageId())
                }
            )
    }

    fun saveAll(whenSaved: () -> Unit = { }) {
        // Inserts are checked against the loaded history, so if that load fails or times out,
        // saveAll does nothing and whenSaved is not called.
        getHistory { messagesVOFromDb ->

            chatFlowController.localMessages.forEach {
                when (it) {
                    is ChatVO.ClientMessageVO -> {
                        // Messages already flagged as stored are skipped. Any other message is
                        // inserted only if its id is absent among stored messages of the same
                        // type.
                        if (!it.isFromDb) {
                            if (messagesVOFromDb
                                    .filterIsInstance<ChatVO.ClientMessageVO>()
                                    .none { voFromDb -> voFromDb.id == it.id }
                            ) {
                                chatDatabaseHelper
                                    .insertIntoDbAsync(
                                        ChatEntity
                                            .getClientMessageModel(it)
                                    )

                                // The flag is set as soon as the insert is queued, not when it
                                // completes, so a later saveAll will not retry it.
                                it.isFromDb = true
                            }
                        }
                    }
                    is ChatVO.AgentMessageVO -> {
                        if (!it.isFromDb) {
                            if (messagesVOFromDb
                                    .filterIsInstance<ChatVO.AgentMessageVO>()
                                    .none { voFromDb -> voFromDb.id == it.id }
                            ) {
                                chatDatabaseHelper.insertIntoDbAsync(
                                    ChatEntity.getAgentMessageModel(
                                        it
                                    )
                                )

                                it.isFromDb = true
                            }
                        }
                    }
                    else -> {}
                }
            }
            // This runs once every insert is queued, which may be before any of them is written.
            whenSaved.invoke()
        }
    }
}
