/*
 * Lets a screen hook session-restriction handling into an activity.
 * registerSessionRestrictionsObserver attaches a lifecycle observer that listens for two
 * non-exported broadcasts between ON_START and ON_STOP. It forwards them to
 * showSessionRestrictedDialog and onSessionExpired. While the activity is started, the observer
 * also marks the GLI session active in the shared ISessionRestrictionUC.
 * subscribeToSessionRestrictionsChanges separately feeds each emitted session duration back into
 * resetSessionTimer for as long as the given scope lives.
 */
package com.meldalor.responsiblegaming.api.ui.contract

import android.app.Activity
import android.content.Context
import android.content.IntentFilter

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.meldalor.core.commons.utils.applyIoSchedulers
import com.meldalor.core.commons.utils.subscribeInScope
import com.meldalor.core.session.api.domain.data.SignOutEvent
import com.meldalor.responsiblegaming.api.domain.usecase.ISessionRestrictionUC
import com.uber.autodispose.ScopeProvider

interface ISessionRestrictionView {

    val sessionRestrictionUC: ISessionRestrictionUC

    /**
     * Регистрация обсёрвера, позволяющего подписываться на оповещения об ограничениях GLI: отсчёт времени сессии
     * и показ информационного диалога об окончании срока действия сессии.
     */
    fun registerSessionRestrictionsObserver(activity: AppCompatActivity) {
        // The implementing screen's own methods are passed as references, so each broadcast runs
        // that screen's implementation.
        activity.lifecycle.addObserver(
            SessionRestrictionsObserver(
                activity,
                sessionRestrictionUC,
                ::showSessionRestrictedDialog,
                ::onSessionExpired
            )
        )
    }

    /**
     * Реализуется в вашем экране и гарантировано показывает информационный диалог об окончании срока действия сессии.
     */
    fun showSessionRestrictedDialog()

    fun onSessionExpired(event: SignOutEvent)

    /**
     * Подписка на изменение длительности сессии от переданного UseCase [sessionRestrictionUC].
     */
    fun subscribeToSessionRestrictionsChanges(scope: ScopeProvider) {
        sessionRestrictionUC.getRxSessionDurationMillis()
            .applyIoSchedulers()
            .subscribeInScope(
                scope, { expirationTime -> sessionRestrictionUC.resetSessionTimer(expirationTime.toNullable()) }
            )
    }

    class SessionRestrictionsObserver(
        private val activity: Activity,
        private val sessionRestrictionUC: ISessionRestrictionUC,
        onSessionRestricted: () -> Unit,
        onSessionExpired: (SignOutEvent) -> Unit
    ) : LifecycleObserver {

        /**
         * Each receiver is created once and kept, so the same instances registered in ON_START can
         * be unregistered in ON_STOP.
         */
        private val sessionRestrictedReceiver = SessionRestrictedReceiver(onSessionRestricted)
        private val sessionExpiredReceiver = SessionExpiredReceiver(onSessionExpired)

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun registerSessionRestrictions() {
            activity.registerReceiver(
                sessionRestrictedReceiver,
                IntentFilter(KEY_RECEIVER),
                Context.RECEIVER_NOT_EXPORTED
            )
            activity.registerReceiver(
                sessionExpiredReceiver,
                IntentFilter("session_expired"),
                Context.RECEIVER_NOT_EXPORTED
            )
            // The session is marked active only after both receivers are registered; ON_STOP
            // reverses these steps in the opposite order.
            sessionRestrictionUC.setGliSessionActive(true)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun unregisterSessionRestrictions() {
            sessionRestrictionUC.setGliSessionActive(false)
            activity.apply {
                unregisterReceiver(sessionRestrictedReceiver)
                unregisterReceiver(sessionExpiredReceiver)
            }
        }
    }

    companion object {
        const val KEY_RECEIVER = "session_restricted_receiver"
    }
}
