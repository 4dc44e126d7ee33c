/*
 * Sends a picked operator score as a chat message: it first sets the score as the message text,
 * then asks the view model to send.
 */
package com.meldalor.feature.chat.impl.ui.view

import com.meldalor.feature.chat.api.domain.event.InternalChatNewMessageEvent

internal class ScoreSelectedHandler(
    private val fragment: ChatFragment
) : (String) -> Unit {
    override fun invoke(score: String) {
        fragment.viewModel.sendChatNewMessageEvent(InternalChatNewMessageEvent.MessageChanged(score))
        fragment.viewModel.sendChatNewMessageEvent(InternalChatNewMessageEvent.SendMessage)
    }
}
