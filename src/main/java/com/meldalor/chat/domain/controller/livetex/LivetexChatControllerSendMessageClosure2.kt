package com.meldalor.chat.domain.controller.livetex

import com.meldalor.R
import com.meldalor.chat.domain.data.ChatItemModel
import com.meldalor.chat.domain.data.ChatMessageRequest
import com.meldalor.chat.domain.exception.ChatMessageException
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import livetex.queue_service.SendMessageResponse
import sdk.handler.AHandler

/**
 * Adapts sendTextMessage to a Single that emits the sent message converted to a chat item.
 */
internal class LivetexChatControllerSendMessageClosure2(
    private val controller: LivetexChatController,
    private val message: ChatMessageRequest
) : SingleOnSubscribe<ChatItemModel> {

    override fun subscribe(emitter: SingleEmitter<ChatItemModel>) {
        controller.livetex.sendTextMessage(
            message.textMessage,
            object : AHandler<SendMessageResponse> {
                override fun onResultRecieved(response: SendMessageResponse?) {
                    // A success callback without a response still counts as a failed send.
                    if (response == null) {
                        emitter.onError(
                            ChatMessageException(
                                controller.context.getString(R.string.support_chat_message_send_error)
                            )
                        )
                    } else {
                        // The converter can throw ChatMessageException here; it is not caught in
                        // this callback.
                        emitter.onSuccess(
                            LivetexMessageConverter.mapToChatItemModel(response)
                        )
                    }
                }

                override fun onError(errMsg: String?) {
                    // Falls back to a fixed English text when the SDK gives no error message.
                    emitter.onError(ChatMessageException(errMsg ?: "Message was not sent"))
                }
            }
        )
    }
}
