package com.meldalor.feature.chat.commons.domain.usecase

import com.meldalor.feature.chat.api.domain.controller.IChatController
import com.meldalor.feature.chat.api.domain.data.ChatItemModel
import com.meldalor.feature.chat.api.domain.usecase.IChatNotificationsUC
import io.reactivex.Completable
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Marks the operator messages that wait for a popup as shown, unless popups are suspended.
 */
class ChatNotificationsUC @Inject constructor(
    private val chatController: IChatController
) : IChatNotificationsUC {

    private val popupsSuspended = AtomicBoolean(false)

    override fun updateChatNotificationsStream(): Completable =
        chatController.rxUnreadOperatorMessages
            .firstOrError()
            .flatMapCompletable { unread ->
                val popups = unread.toNullable().orEmpty().filter(ChatItemModel.UserMessage::shouldShowPopup)
                if (popupsSuspended.get() || popups.isEmpty()) {
                    Completable.complete()
                } else {
                    chatController.markMessagesAsShown(popups)
                }
            }

    override fun suspendPopupsEmission() {
        popupsSuspended.set(true)
    }

    override fun resumePopupsEmission() {
        popupsSuspended.set(false)
    }
}
