package com.meldalor.chat.domain.controller.livetex

import com.meldalor.R
import com.meldalor.chat.domain.exception.HistoryNotRetrievedException
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import livetex.queue_service.Message
import sdk.handler.AHandler
import sdk.models.LTSerializableHolder

/**
 * Wraps the callback-based history call in a Single; offset and limit are passed to getHistory
 * unchanged.
 */
internal class LivetexChatControllerRefreshMessageHistoryClosure(
    private val controller: LivetexChatController,
    private val offset: Long,
    private val limit: Long
) : SingleOnSubscribe<List<Message>> {

    override fun subscribe(emitter: SingleEmitter<List<Message>>) {
        controller.livetex.getHistory(offset, limit, object : AHandler<LTSerializableHolder> {
            override fun onResultRecieved(result: LTSerializableHolder?) {
                // A null result, or one that is not a List, yields an empty list instead of an
                // error.
                emitter.onSuccess(result?.serializable as? List<Message> ?: emptyList())
            }

            override fun onError(errMsg: String?) {
                // Falls back to a localized unknown-error text when the SDK gives no message.
                emitter.onError(
                    HistoryNotRetrievedException(
                        errMsg ?: controller.context.getString(R.string.err_unknown)
                    )
                )
            }
        })
    }
}
