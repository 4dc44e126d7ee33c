/*
 * Wraps pushing a list of process states into controller.processStates as a Completable. The push
 * runs only when that Completable is subscribed, not when apply is called.
 */
package com.meldalor.data.controller.impl

import com.meldalor.sdk.process_state.model.ProcessState

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class UserControllerLoadProcessStateInfoClosure2(private val controller: UserController) :
        Function<List<ProcessState>, CompletableSource> {
    override fun apply(t: List<ProcessState>): Completable {
        return Completable.fromAction { controller.processStates.accept(t) }
    }
}
