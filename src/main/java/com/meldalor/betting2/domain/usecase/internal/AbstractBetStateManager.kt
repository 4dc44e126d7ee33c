/*
 * Keeps one listener for requested bet-state actions and, while none is set, holds the latest
 * action list until the next listener is set, which receives it. Both methods are synchronized, so
 * storing and delivering a list never interleave.
 */
package com.meldalor.betting2.domain.usecase.internal

import com.meldalor.betting2.domain.usecase.BetStateAction
import com.meldalor.data.controller.contract.ISessionController

abstract class AbstractBetStateManager(
    protected val sessionWatcher: ISessionController.Watcher
) : IBetStateManager {

    @Volatile
    private var onActionsRequestedListener: ((List<BetStateAction>) -> Unit)? = null
    @Volatile
    private var pendingActions: List<BetStateAction>? = null

    protected val isSignedIn: Boolean
        get() = sessionWatcher.isSignedIn

    @Synchronized
    override fun setOnActionsRequestedListener(onActionsRequestedListener: (actions: List<BetStateAction>) -> Unit) {
        this.onActionsRequestedListener = onActionsRequestedListener
        this.pendingActions?.also {
            onActionsRequestedListener(it)
            this.pendingActions = null
        }
    }

    @Synchronized
    internal fun notifyOnActions(actions: List<BetStateAction>) {
        onActionsRequestedListener?.let {
            it(actions)
        } ?: run {
            // Only the last undelivered list is kept; a newer call replaces it.
            pendingActions = actions
        }
    }

}
