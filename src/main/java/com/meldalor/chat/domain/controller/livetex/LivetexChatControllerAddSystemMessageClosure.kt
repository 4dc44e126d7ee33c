package com.meldalor.chat.domain.controller.livetex

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Error consumer that only logs, so a failed system message never reaches the stream's onError.
 */
internal object LivetexChatControllerAddSystemMessageClosure : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
