/*
 * Lets an activity react to session-restriction and session-expiry broadcasts while it is started,
 * and keeps a session timer in step with a duration stream. registerSessionRestrictionsObserver
 * adds a lifecycle observer whose two broadcast receivers forward to the implementer's
 * showSessionRestrictedDialog and onSessionExpired; the receivers are registered on start and
 * unregistered on stop. subscribeToSessionRestrictionsChanges works on its own: it listens to
 * sessionRestrictionUC's duration stream and resets the timer with each value.
 */
package com.meldalor.responsiblegaming.ui.contract

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.meldalor.core.domain.event.SignOutEvent
import com.meldalor.responsiblegaming.domain.usecase.ISessionRestrictionUC
import com.meldalor.utils.applyIoSchedulers
import com.meldalor.utils.subscribeInScope
import com.gojuno.koptional.Optional
import com.uber.autodispose.ScopeProvider

interface ISessionRestrictionView {
    companion object {
        /**
         * Action that the restricted receiver's IntentFilter matches; a broadcast must use this
         * exact action string to trigger the dialog.
         */
        const val KEY_RECEIVER: String = "session_restricted_receiver"
    }

    /**
     * Each call builds a new observer with new receivers, so calling this twice for one activity
     * registers two receivers per action.
     */
    fun registerSessionRestrictionsObserver(activity: AppCompatActivity) {
        activity.lifecycle.addObserver(
            SessionRestrictionsObserver(
                activity,
                ::showSessionRestrictedDialog,
                ::onSessionExpired
            )
        )
    }

    fun showSessionRestrictedDialog()
    fun onSessionExpired(event: SignOutEvent)

    /**
     * Each emitted Optional is unwrapped, so an empty value reaches resetSessionTimer as null; the
     * subscription lives as long as the given scope.
     */
    fun subscribeToSessionRestrictionsChanges(scope: ScopeProvider) {
        sessionRestrictionUC.rxSessionDurationMillis
            .applyIoSchedulers()
            .subscribeInScope(scope, { sessionDurationMillis: Optional<Long> ->
                sessionRestrictionUC.resetSessionTimer(sessionDurationMillis.toNullable())
            })
    }

    class SessionRestrictionsObserver(
        private val activity: Activity,
        onSessionRestricted: () -> Unit,
        onSessionExpired: (SignOutEvent) -> Unit
    ) : LifecycleObserver {
        private val sessionRestrictedReceiver =
            SessionRestrictedReceiver(onSessionRestricted)
        private val sessionExpiredReceiver =
            SessionExpiredReceiver(onSessionExpired)

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun registerSessionRestrictions() {
            // RECEIVER_NOT_EXPORTED keeps these receivers from getting broadcasts sent by other
            // apps.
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
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun unregisterSessionRestrictions() {
            // Pairs with the ON_START registration, so both receivers are active only between
            // start and stop.
            activity.unregisterReceiver(sessionRestrictedReceiver)
            activity.unregisterReceiver(sessionExpiredReceiver)
        }
    }

    val sessionRestrictionUC: ISessionRestrictionUC
}
