package com.meldalor.chat.domain.controller.bradetro

import io.reactivex.functions.Action

/**
 * No-op completion action; the stream only needs its side effects.
 */
internal object BradetroChatControllerRefreshMessageHistoryClosure3 : Action {

    /**
     * Intentionally empty.
     */
    override fun run() {
    }
}
