/*
 * Reacts to session events by running the coordinator's sign-in, update or sign-out work on IO
 * schedulers. Sign-in and update subscriptions go into the inner set. The sign-out subscription
 * goes into the coordinator's own disposables, because it clears the inner set when it starts.
 */
package com.meldalor.data.controller

import com.meldalor.data.controller.ControllersCoordinator.SessionEvent
import com.meldalor.utils.applyIoSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

/**
 * Обрабатывает изменение сессии
 *
 */
internal class ControllersCoordinatorSubscribeToSessionUpdatesClosure3(
    private val coordinator: ControllersCoordinator,
    private val innerDisposables: CompositeDisposable,
) : Consumer<SessionEvent> {
    override fun accept(sessionEvent: SessionEvent) {
        when (sessionEvent) {
            is SessionEvent.SignIn -> {
                // The new session is stored on the coordinator before its sign-in work is started.
                coordinator.latestSessionInfo = sessionEvent.sessionInfo
                coordinator.onSignIn(
                    sessionEvent.sessionInfo
                ).applyIoSchedulers().subscribe().addTo(innerDisposables)

            }
            is SessionEvent.Update -> {
                coordinator.onSessionUpdate(sessionEvent.sessionInfo)
                    .applyIoSchedulers().subscribe().addTo(innerDisposables)
            }
            SessionEvent.SignOut -> {
                // Clearing on subscribe cancels pending sign-in and update work, and keeping
                // sign-out outside the inner set means that set's clear never disposes it.
                coordinator.onSignOut()
                    .applyIoSchedulers()
                    .doOnSubscribe { innerDisposables.clear() }// clear current subscriptions
                    .subscribe()
                    .addTo(coordinator.disposables)
            }
        }
    }
}
