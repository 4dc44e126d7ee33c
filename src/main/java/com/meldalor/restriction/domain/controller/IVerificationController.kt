/*
 * Defines a verification controller as three role interfaces: a Consumer that takes process states
 * and a verification status, an Updater that returns Singles to load process states or cancel a
 * process, and a Watcher that offers current values plus their streams.
 */
package com.meldalor.restriction.domain.controller

import com.meldalor.restriction.domain.model.VerificationProcessStatus
import com.meldalor.sdk.process_state.model.ProcessBriefState
import com.gojuno.koptional.Optional

import io.reactivex.Observable
import io.reactivex.Single

interface IVerificationController {
    val consumer: Consumer
    val updater: Updater
    val watcher: Watcher

    interface Consumer {
        fun acceptProcessStates(processStates: List<ProcessBriefState>)
        fun acceptVerificationProcessStatus(verificationProcessStatus: VerificationProcessStatus?)
    }

    interface Updater {
        fun loadProcessStateInfo(): Single<List<ProcessBriefState>>
        fun cancelProcess(verificationProcessStatus: VerificationProcessStatus): Single<ProcessBriefState>
    }

    interface Watcher {
        val processBriefStates: List<ProcessBriefState>
        /**
         * The status can be null here, but its stream form wraps it in Optional because RxJava 2
         * observables cannot emit null.
         */
        val verificationProcessStatus: VerificationProcessStatus?
        val rxProcessBriefStates: Observable<List<ProcessBriefState>>
        val rxVerificationProcessStatus: Observable<Optional<VerificationProcessStatus>>
    }
}
