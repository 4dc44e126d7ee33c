/*
 * Splits handling of verification state into three roles that share the same status type
 * parameters. The updater starts loading or cancelling a process and returns Rx Singles. The
 * consumer accepts a new process status and new brief process states. The watcher exposes those
 * values both as current snapshots and as observable streams. Nothing in this interface links the
 * roles; how accepted values reach the watcher is left to implementations.
 */
package com.meldalor.ident.api.domain.controller

import com.meldalor.ident.api.domain.IVerificationProcessStatus
import com.meldalor.ident.api.domain.IVerificationStatus
import com.meldalor.process.commons.domain.ProcessBriefState
import com.gojuno.koptional.Optional

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Интерфейс контроллера информации о статусе верификации
 */
interface IVerificationController<VS : IVerificationStatus, VSP : IVerificationProcessStatus<VS>> {

    val updater: Updater<VS, VSP>
    val watcher: Watcher<VS, VSP>
    val consumer: Consumer<VS, VSP>

    interface Updater<VS : IVerificationStatus, VSP : IVerificationProcessStatus<VS>> {
        /**
         * Инициирует загрузку информации о процессе верификации, в частности статуса
         */
        fun loadProcessStateInfo(): Single<List<ProcessBriefState>>

        /**
         * Отменяет процесс верификации [verificationProcessStatus]
         *
         * @return [Single] с актуальным статусом процесса
         */
        fun cancelProcess(verificationProcessStatus: VSP): Single<ProcessBriefState>
    }

    interface Watcher<VS : IVerificationStatus, VSP : IVerificationProcessStatus<VS>> {

        /**
         * Optional is used because RxJava 2 streams cannot emit null, so an absent status is sent
         * as an empty Optional.
         */
        val rxVerificationProcessStatus: Observable<Optional<VSP>>
        val verificationProcessStatus: VSP?
        val processBriefStates: List<ProcessBriefState>
        val rxProcessBriefStates: Observable<List<ProcessBriefState>>
    }

    interface Consumer<VS : IVerificationStatus, VSP : IVerificationProcessStatus<VS>> {

        fun acceptVerificationProcessStatus(verificationProcessStatus: VSP?)

        fun acceptProcessStates(processStates: List<ProcessBriefState>)
    }
}
