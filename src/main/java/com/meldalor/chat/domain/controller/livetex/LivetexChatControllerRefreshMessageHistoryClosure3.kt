package com.meldalor.chat.domain.controller.livetex

import io.reactivex.functions.Action

/**
 * No-op completion action; the stream only needs its side effects.
 */
internal object LivetexChatControllerRefreshMessageHistoryClosure3 : Action {

    /**
     * Intentionally empty.
     */
    override fun run() {
    }
}
