/*
 * Enforces session time limits by scheduling an exact wall-clock alarm that broadcasts an Intent
 * with action KEY_RECEIVER once the allowed session time elapses. The length comes from the
 * restrictions watcher, and both resetSessionTimer and extendSession cancel any pending alarm
 * before scheduling a new one from the current time. Separately, trackGliSession fetches scope
 * settings and then forwards sign-in and sign-out events from the session watcher to a
 * GliSessionAgent for as long as the returned Completable stays subscribed.
 */
package com.meldalor.responsiblegaming.domain.usecase

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.meldalor.core.domain.repository.GliSessionAgent
import com.meldalor.core.domain.repository.IScopeSettingsRepository
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.restriction.domain.controller.IRestrictionsController
import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Observable

import org.jetbrains.anko.alarmManager

class SessionRestrictionUC(
    appContext: Context,
    private val restrictionsWatcher: IRestrictionsController.Watcher,
    private val sessionWatcher: ISessionController.Watcher,
    private val scopeSettingsRepository: IScopeSettingsRepository,
    clock: IClock
) : ISessionRestrictionUC {

    private val alarm = appContext.alarmManager
    /**
     * Because the request code and Intent never change, Android hands back the same PendingIntent
     * each time, which is what lets stopSessionTimer cancel the alarm that startSessionTimer set.
     */
    private val operation: PendingIntent =
        PendingIntent.getBroadcast(
            appContext,
            123,
            Intent(KEY_RECEIVER),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    private val gliSessionAgent: GliSessionAgent

    init {
        // The agent is given a private preferences file named gli.
        val prefs = appContext.getSharedPreferences("gli", Context.MODE_PRIVATE)
        gliSessionAgent = GliSessionAgent(appContext, scopeSettingsRepository, clock, prefs)
    }

    override val rxSessionDurationMillis: Observable<Optional<Long>> = restrictionsWatcher.rxSessionDurationMillis

    override fun trackGliSession(): Completable {
        // Scope settings must load before events are forwarded. Element values are dropped, so the
        // Completable completes only when both event streams complete, or fails on the first
        // error. doOnSubscribe passes the current sign-in state to the agent, and doFinally calls
        // onStopTracking on completion, error or disposal.
        return scopeSettingsRepository.fetchScopeSettings()
            .andThen(
                Observable.merge(
                    sessionWatcher.rxCleanSignInEvent.doOnNext { gliSessionAgent.onSignIn() },
                    sessionWatcher.rxSignOutEvent.doOnNext { gliSessionAgent.onSignOut() }
                )
                    .doOnSubscribe { gliSessionAgent.onStartTracking(sessionWatcher.isSignedIn) }
                    .doFinally { gliSessionAgent.onStopTracking() }
                    .ignoreElements()
            )
    }

    override fun setGliSessionActive(isActive: Boolean) {
        gliSessionAgent.onSessionActiveChanged(isActive)
    }

    /**
     * A null duration cancels the pending alarm and schedules nothing, so the call then acts as a
     * plain stop.
     */
    override fun resetSessionTimer(sessionDurationMillis: Long?) {
        stopSessionTimer()
        startSessionTimer(sessionDurationMillis)
    }

    override fun extendSession() {
        // Restarts the full allowed duration from now: with 3_600_000 ms configured at time T, the
        // alarm moves to T + 3_600_000 whatever time was already used.
        resetSessionTimer(restrictionsWatcher.sessionDurationMillis)
    }

    private fun startSessionTimer(sessionDurationMillis: Long?) {
        // Note: if there's already an alarm set for the same PendingIntent, the new one replaces it.
        sessionDurationMillis?.let {
            // RTC uses wall-clock time and does not wake the device, so if the time passes while
            // the device sleeps, delivery waits until it is next awake.
            alarm.setExact(
                AlarmManager.RTC,
                System.currentTimeMillis() + it,
                operation
            )
        }
    }

    private fun stopSessionTimer() {
        alarm.cancel(operation)
    }
}
