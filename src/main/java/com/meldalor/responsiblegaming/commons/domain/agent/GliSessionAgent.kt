/*
 * Tracks a signed-in session against two separate rules: a full-auth interval timer that sends a
 * "session_expired" broadcast carrying SignOutEvent.SESSION_EXPIRED, and an inactivity timeout
 * checked by comparing a saved inactive-since timestamp with the clock. Sign-in and start of
 * tracking start the timer from the scope settings, while sign-out and stop of tracking dispose
 * it. Sign-out also deletes the saved timestamp. The disposables hold the pending timer, and the
 * "gli" preferences hold the timestamp across process restarts.
 */
package com.meldalor.responsiblegaming.commons.domain.agent

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.self.api.domain.IScopeSettingsRepository
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.session.api.domain.data.SignOutEvent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

internal class GliSessionAgent(
	private val appContext: Context,
	private val scopeSettingsRepository: IScopeSettingsRepository,
	private val sessionWatcher: ISessionController.Watcher,
	private val clock: IClock,
	private val schedulerProvider: ISchedulerProvider
) {

	companion object {

		const val REQUEST_CODE_FULL = 124

		private const val KEY_LAST_SESSION_INACTIVE_MILLIS = "session_inactive_millis"
	}

	private val disposables = CompositeDisposable()

	private val prefs = appContext.getSharedPreferences("gli", Context.MODE_PRIVATE)

	/**
	 * Built again on each read, but the same request code and action make FLAG_UPDATE_CURRENT
	 * reuse the existing PendingIntent and replace its extras.
	 */
	private val operationFullAuth: PendingIntent
		get() {
			val intent = Intent("session_expired").apply {
				putExtra("event", SignOutEvent.SESSION_EXPIRED.toString())
			}
			val broadcast = PendingIntent.getBroadcast(
					appContext,
					REQUEST_CODE_FULL,
					intent,
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
			)
			return broadcast
		}

	/**
	 * Does nothing when not signed in, so no timer starts and any running timer is left as it is.
	 */
	fun onStartTracking(isSignedIn: Boolean) {
		if (isSignedIn) {
			// A null interval clears any running timer instead of scheduling one.
			scopeSettingsRepository.scopeSettings.fullAuthIntervalMillis
				?.let { scheduleAlarm(operationFullAuth, it) }
				?: disposables.clear()
		}
	}

	fun onSignIn() {
		scopeSettingsRepository.scopeSettings.fullAuthIntervalMillis
				?.let { scheduleAlarm(operationFullAuth, it) }
				?: disposables.clear()
	}

	fun onSignOut() {
		disposables.clear()
		prefs.edit()
				.remove(KEY_LAST_SESSION_INACTIVE_MILLIS)
				.apply()
	}

	fun onStopTracking() {
		disposables.clear()
	}

	/**
	 * Only going inactive is recorded; becoming active again keeps the old timestamp.
	 */
	fun onSessionActiveChanged(isActive: Boolean) {
		if (!isActive) setInactiveSinceNow()
	}

	/**
	 * Example: timeout 300000, inactive at 1000, now 302000 gives 301000 > 300000, so true; at now
	 * 301000 the difference equals the timeout, so false.
	 */
	fun isSessionExpired(): Boolean {
		val inactivityTimeoutMillis = scopeSettingsRepository.scopeSettings.inactivityTimeoutMillis
		if (!sessionWatcher.isSignedIn || inactivityTimeoutMillis == null) return false

		val now = clock.currentTimeMillis
		// -1 marks "never went inactive"; the stored timestamp is removed on sign-out.
		val inactiveSinceMillis = prefs.getLong(KEY_LAST_SESSION_INACTIVE_MILLIS, -1)
		return inactiveSinceMillis != -1L && now - inactiveSinceMillis > inactivityTimeoutMillis
	}

	/**
	 * When signed out nothing is written, so any earlier value stays.
	 */
	private fun setInactiveSinceNow() {
		if (sessionWatcher.isSignedIn) {
			prefs.edit()
					.putLong(KEY_LAST_SESSION_INACTIVE_MILLIS, clock.currentTimeMillis)
					.apply()
		}
	}

	/**
	 * The value is a delay from now, not a clock time; zero or negative sends the broadcast at
	 * once.
	 */
	private fun scheduleAlarm(pendingIntent: PendingIntent, triggerAtMillis: Long) {
		disposables.clear()
		if (triggerAtMillis <= 0) pendingIntent.send()
		else startSessionExpiryTimer(triggerAtMillis)
	}

	/**
	 * The timer emits once after the delay on the io scheduler, and the broadcast is sent on the
	 * main thread; a null delay only cancels.
	 */
	private fun startSessionExpiryTimer(triggerAtMillis: Long?) {
		disposables.clear()
		triggerAtMillis?.let {
			val disposable = Observable.timer(it, TimeUnit.MILLISECONDS)
					.subscribeOn(schedulerProvider.ioScheduler)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe { operationFullAuth.send() }
			disposables.add(disposable)
		}
	}

}
