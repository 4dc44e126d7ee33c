/*
 * Implements the session restriction use case with two timers. The first is a session-duration
 * timer owned here that sends the "session_restricted_receiver" broadcast. The second is GLI
 * session tracking, handed to a GliSessionAgent built from the same dependencies. trackGliSession
 * fetches scope settings first and then forwards sign-in and sign-out events to the agent for as
 * long as it stays subscribed. resetSessionTimer and extendSession restart the restriction timer,
 * and clearing the disposables first keeps at most one restriction timer pending.
 */
package com.meldalor.responsiblegaming.commons.domain.usecase

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.self.api.domain.IScopeSettingsRepository
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.responsiblegaming.api.domain.usecase.ISessionRestrictionUC
import com.meldalor.responsiblegaming.commons.domain.agent.GliSessionAgent
import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionsController
import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

internal class SessionRestrictionUC @Inject constructor(
	appContext: Context,
	private val restrictionsWatcher: IRestrictionsController.Watcher,
	private val sessionWatcher: ISessionController.Watcher,
	private val scopeSettingsRepository: IScopeSettingsRepository,
	private val schedulerProvider: ISchedulerProvider,
	clock: IClock
) : ISessionRestrictionUC {

	companion object {

		private const val REQUEST_CODE = 123
		private const val KEY_RECEIVER = "session_restricted_receiver"

	}

	private val disposables = CompositeDisposable()

	/**
	 * Created once at construction and reused by every timer run.
	 */
	private val operation = PendingIntent.getBroadcast(
			appContext,
			REQUEST_CODE,
			Intent(KEY_RECEIVER),
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
	)

	private val gliSessionAgent = GliSessionAgent(appContext, scopeSettingsRepository, sessionWatcher, clock, schedulerProvider)

	/**
	 * Passes the watcher's stream through unchanged.
	 */
	override fun getRxSessionDurationMillis(): Observable<Optional<Long>> = restrictionsWatcher.rxSessionDurationMillis

	/**
	 * The fetch runs before the merge subscribes, so onStartTracking reads fresh settings. A
	 * failed fetch errors the Completable without tracking. doFinally stops the agent's timer on
	 * completion, error or dispose. The result completes only when both event streams complete.
	 */
	override fun trackGliSession(): Completable {
		return scopeSettingsRepository.fetchScopeSettings() // fetch settings
				.andThen(
						Observable.merge(
							sessionWatcher.rxCleanSignInEvent
									.doOnNext { gliSessionAgent.onSignIn() },
							sessionWatcher.rxSignOutEvent
									.doOnNext { gliSessionAgent.onSignOut() }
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
	 * Clearing first stops an earlier countdown from still firing; a null duration just cancels.
	 */
	override fun resetSessionTimer(sessionDurationMillis: Long?) {
		disposables.clear()
		startSessionRestrictionTimer(sessionDurationMillis)
	}

	override fun isSessionExpired() = gliSessionAgent.isSessionExpired()

	/**
	 * Restarts the full countdown from the watcher's current duration, not from the time that
	 * remains.
	 */
	override fun extendSession() {
		resetSessionTimer(restrictionsWatcher.sessionDurationMillis)
	}

	/**
	 * Example: 60000 sends the broadcast one minute later unless it is reset first.
	 */
	private fun startSessionRestrictionTimer(sessionDurationMillis: Long?) {
		sessionDurationMillis?.let {
			val disposable = Observable.timer(it, TimeUnit.MILLISECONDS)
					.subscribeOn(schedulerProvider.ioScheduler)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe { operation.send() }
			disposables.add(disposable)
		}
	}

}
