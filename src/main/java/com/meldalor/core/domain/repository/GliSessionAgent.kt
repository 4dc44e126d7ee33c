/*
 * Drives session-expiry broadcasts through AlarmManager. Two PendingIntents are built once for the
 * "session_expired" action, each carrying a different SignOutEvent extra. Sign-in stores its
 * timestamp and schedules the full-auth alarm at that time plus the configured interval. Going
 * inactive stores a timestamp that later decides whether the inactivity alarm fires right away.
 * Intervals are read from the scope-settings repository on each call, and a null interval cancels
 * the alarm instead of scheduling it.
 */
package com.meldalor.core.domain.repository

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import com.meldalor.core.domain.event.SignOutEvent
import com.meldalor.data.controller.contract.IClock

import org.jetbrains.anko.alarmManager

class GliSessionAgent(
    appContext: Context,
    private val scopeSettingsRepository: IScopeSettingsRepository,
    private val clock: IClock,
    private val prefs: SharedPreferences
) {
    companion object {
        private const val KEY_LAST_SIGN_IN_MILLIS = "sign_in_millis"
        private const val KEY_LAST_SESSION_INACTIVE_MILLIS = "session_inactive_millis"

        /**
         * Distinct request codes keep the two PendingIntents apart, because their Intents have the
         * same action and differ only in extras, which PendingIntent matching ignores.
         */
        const val REQUEST_CODE_FULL = 124
        const val REQUEST_CODE_TIMEOUT = 125
    }

    private val alarmManager: AlarmManager = appContext.alarmManager

    private val operationFullAuth: PendingIntent
    private val operationInactivityTimeout: PendingIntent

    init {
        val intentFullAuth = Intent("session_expired").apply {
            putExtra("event", SignOutEvent.SessionExpired)
        }
        // FLAG_UPDATE_CURRENT overwrites the extras of an existing matching PendingIntent with
        // these.
        operationFullAuth = PendingIntent.getBroadcast(appContext, REQUEST_CODE_FULL, intentFullAuth, PendingIntent.FLAG_UPDATE_CURRENT)
        
        val intentTimeout = Intent("session_expired").apply {
            putExtra("event", SignOutEvent.UserInactivity)
        }
        operationInactivityTimeout = PendingIntent.getBroadcast(appContext, REQUEST_CODE_TIMEOUT, intentTimeout, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Schedules the full auth alarm when the user is signed in.
     */
    fun onStartTracking(isSignedIn: Boolean) {
        // For example, a stored sign-in at 1,000 with an interval of 600 schedules the alarm at
        // 1,600, even if that time has already passed. With no stored value, the current time is
        // used.
        if (isSignedIn) {
            // Use the stored sign in time rather than the current one.
            val signInMillis = prefs.getLong(KEY_LAST_SIGN_IN_MILLIS, clock.currentTimeMillis)
            val intervalMillis = scopeSettingsRepository.scopeSettings.fullAuthIntervalMillis
            if (intervalMillis == null) cancelAlarm(operationFullAuth) else scheduleAlarm(operationFullAuth, signInMillis + intervalMillis)
        }
    }

    fun onSignIn() {
        val currentMillis = clock.currentTimeMillis
        val intervalMillis = scopeSettingsRepository.scopeSettings.fullAuthIntervalMillis
        // The time is saved before scheduling, so a later onStartTracking computes from this
        // sign-in.
        prefs.edit().putLong(KEY_LAST_SIGN_IN_MILLIS, currentMillis).apply()
        if (intervalMillis == null) cancelAlarm(operationFullAuth) else scheduleAlarm(operationFullAuth, currentMillis + intervalMillis)
    }

    fun onSignOut() {
        cancelAlarm(operationFullAuth)
        cancelAlarm(operationInactivityTimeout)
    }

    /**
     * Cancels both session alarms.
     */
    fun onStopTracking() {
        cancelAlarm(operationFullAuth)
        cancelAlarm(operationInactivityTimeout)
    }

    /**
     * Records when the session became inactive and, on reactivation, fires the
     * inactivity alarm if the timeout has passed.
     */
    fun onSessionActiveChanged(isActive: Boolean) {
        if (isActive) {
            val timeout = scopeSettingsRepository.scopeSettings.inactivityTimeoutMillis
            if (timeout != null) {
                val currentMillis = clock.currentTimeMillis
                // The value -1 means no inactive time has been recorded, and in that case the
                // check is skipped.
                val lastInactiveMillis = prefs.getLong(KEY_LAST_SESSION_INACTIVE_MILLIS, -1L)
                // For example, inactive at 10,000 and active again at 70,500 with a timeout of
                // 60,000 gives a gap of 60,500. That exceeds the timeout, so the alarm is set for
                // now. A gap exactly equal to the timeout does not fire.
                if (lastInactiveMillis != -1L && currentMillis - lastInactiveMillis > timeout) {
                    scheduleAlarm(operationInactivityTimeout, currentMillis)
                }
            }
        } else {
            prefs.edit().putLong(KEY_LAST_SESSION_INACTIVE_MILLIS, clock.currentTimeMillis).apply()
        }
    }

    private fun scheduleAlarm(pendingIntent: PendingIntent, triggerAtMillis: Long) {
        // Cancelling first drops any pending trigger for this PendingIntent. RTC alarms do not
        // wake a sleeping device.
        cancelAlarm(pendingIntent)
        alarmManager.setExact(AlarmManager.RTC, triggerAtMillis, pendingIntent)
    }

    private fun cancelAlarm(pendingIntent: PendingIntent) {
        alarmManager.cancel(pendingIntent)
    }
}
