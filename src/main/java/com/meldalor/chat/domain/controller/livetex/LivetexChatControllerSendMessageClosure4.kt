package com.meldalor.chat.domain.controller.livetex

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Logs send errors so the subscription does not crash on them.
 */
internal object LivetexChatControllerSendMessageClosure4 : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
