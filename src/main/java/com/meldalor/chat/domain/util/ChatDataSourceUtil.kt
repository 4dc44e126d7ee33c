/*
 * Turns three reactive sources into one ChatState for the chat screen: the stored chat messages,
 * whether the operator is typing, and the set of attachment urls being downloaded. Each time any
 * source emits, the whole message list is mapped again on the computation scheduler. Each model
 * becomes one view item, and file messages get an attachment state from the in-progress set and
 * the disk cache. A chat that is empty, or that holds only one system message, is shown as a
 * single EmptyChat item.
 */
package com.meldalor.chat.domain.util

import android.app.Application
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.chat.domain.data.ChatItemModel
import com.meldalor.chat.domain.model.ChatAttachmentMessageItem
import com.meldalor.chat.domain.model.ChatItem
import com.meldalor.chat.domain.model.ChatState
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.io.File

object ChatDataSourceUtil {

    /**
     * combineLatest emits nothing until each of the three sources has emitted at least once. After
     * that, an emission from any one source rebuilds the full list with the latest values of the
     * other two.
     */
    fun combineChatMessagesStream(
        schedulerProvider: ISchedulerProvider,
        application: Application,
        rxLocalChatMessages: Observable<List<ChatItemModel>>,
        rxIsOperatorTyping: Observable<Boolean>,
        rxInProgressAttachments: Observable<Set<String>>
    ): Observable<ChatState> {
        return Observables.combineLatest(
            rxLocalChatMessages,
            rxIsOperatorTyping,
            rxInProgressAttachments
        )
            .observeOn(schedulerProvider.computationScheduler)
            .map { (chatMessagesModels, isOperatorTyping, inProgressAttachments) ->
                val chatMessages: List<ChatItem> = chatMessagesModels.mapChatItemModelToChatItemVO(inProgressAttachments, application)
                // Worked cases: [system] gives [EmptyChat] and drops the typing indicator.
                // [system, visitor text] with typing true gives three items ending in
                // OperatorTyping. [] with typing true still gives only [EmptyChat].
                val chatState: List<ChatItem> = when {
                    chatMessages.isEmpty() -> listOf(ChatItem.EmptyChat)
                    chatMessages.size == 1 && chatMessages[0] is ChatItem.SystemMessage -> listOf(ChatItem.EmptyChat)
                    else -> chatMessages + if (isOperatorTyping) listOf(ChatItem.OperatorTyping) else emptyList()
                }

                ChatState.Normal(chatItems = chatState)
            }
    }

    /**
     * Produces one view item per model, in the same order; ChatItemModel ids are not carried over
     * for system messages.
     */
    private fun List<ChatItemModel>.mapChatItemModelToChatItemVO(
        inProgressAttachments: Set<String>,
        application: Application
    ): List<ChatItem> =
        this
            .map { chatItem ->
                when (chatItem) {
                    is ChatItemModel.SystemMessage -> {
                        ChatItem.SystemMessage(
                            text = chatItem.message,
                        )
                    }
                    is ChatItemModel.UserMessage.Message -> {
                        ChatItem.Message.PlainText(
                            id = chatItem.id,
                            isVisitorMessage = chatItem.isVisitor,
                            messageText = chatItem.message.replace("\n", "<br>"),
                            createdTimestampMillis = chatItem.timestamp,
                        )
                    }
                    is ChatItemModel.UserMessage.File -> {
                        // Attachments are cached under "<cacheDir>/chat/" and keyed by source url
                        // and file name, so two attachments with the same name but different urls
                        // resolve to different local files.
                        val attachmentDestinationLocalPath = "${
                            application.cacheDir.absolutePath
                        }/chat/${
                            Integer.toHexString(chatItem.fileInfo.url.hashCode())
                        }_${
                            attachmentFileName(chatItem.fileInfo.fileName)
                        }"
                        val attachmentFile = File(attachmentDestinationLocalPath)
                        // The checks run in order. A url in the in-progress set is shown as
                        // Loading even if its cache file already exists, and only otherwise is the
                        // disk checked.
                        val attachment = when {
                            chatItem.fileInfo.url in inProgressAttachments -> ChatAttachmentMessageItem.Loading(
                                chatItem.fileInfo.fileName
                            )
                            attachmentFile.exists() -> ChatAttachmentMessageItem.Downloaded(
                                fileName = chatItem.fileInfo.fileName,
                                fileType = chatItem.fileInfo.fileType,
                                file = attachmentFile
                            )
                            else -> {
                                // Carries the cache path built above along with the url, so the
                                // path matches the one checked by exists() on the next emission.
                                ChatAttachmentMessageItem.NotLoaded(
                                    attachmentFile.absolutePath,
                                    chatItem.fileInfo.url,
                                    chatItem.fileInfo.fileName
                                )
                            }
                        }
                        ChatItem.Message.File(
                            id = chatItem.id,
                            isVisitorMessage = chatItem.isVisitor,
                            attachment = attachment,
                            createdTimestampMillis = chatItem.timestamp
                        )
                    }
                }
            }

    /**
     * File(...).name keeps only the last path segment, so "a/b/report.pdf" becomes "report.pdf". A
     * bare "." or ".." becomes "_" or "__", so the name cannot point at the chat folder or its
     * parent.
     */
    private fun attachmentFileName(fileName: String): String {
        val name = File(fileName).name
        return if (name == "." || name == "..") name.replace('.', '_') else name
    }
}
