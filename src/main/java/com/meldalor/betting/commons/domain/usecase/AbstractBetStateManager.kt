/*
 * Base for bet state managers that exposes the signed-in flag from the session watcher and hands
 * requested actions to one listener, buffering them while no listener is set.
 */
package com.meldalor.betting.commons.domain.usecase

import com.meldalor.betting.api.domain.usecase.BetStateAction
import com.meldalor.core.session.api.domain.ISessionController

/**
 * Абстрактный класс, включающий базовую логику управления состояния размещаемого пари.
 */
abstract class AbstractBetStateManager(
    protected val sessionWatcher: ISessionController.Watcher
) : IBetStateManager {

    /**
     * Only the latest undelivered list is kept; a second notify before a listener appears replaces
     * the first.
     */
    @Volatile
    private var pendingActions: List<BetStateAction>? = null
    @Volatile
    private var onActionsRequestedListener: ((List<BetStateAction>) -> Unit)? = null

    /**
     * True, если пользователь авторизован.
     * @see sessionWatcher
     */
    protected val isSignedIn: Boolean
        get() = sessionWatcher.isSignedIn

    /**
     * Delivers any buffered actions to the new listener once, then clears them.
     */
    @Synchronized
    override fun setOnActionsRequestedListener(onActionsRequestedListener: (List<BetStateAction>) -> Unit) {
        this.onActionsRequestedListener = onActionsRequestedListener
        pendingActions?.also {
            onActionsRequestedListener(it)
            pendingActions = null
        }
    }

    @Synchronized internal fun notifyOnActions(actions: List<BetStateAction>) {
        onActionsRequestedListener?.invoke(actions) ?: run { pendingActions = actions }
    }
}
