/*
 * Clears the shared inner subscriptions when run; clear disposes the current ones and leaves the
 * set usable.
 */
package com.meldalor.data.controller

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action

/**
 * Очищает внутренние подписки сессии
 *
 */
internal class ControllersCoordinatorSubscribeToSessionUpdatesClosure2(
    private val innerDisposables: CompositeDisposable
) : Action {
    override fun run() {
        innerDisposables.clear()
    }
}
