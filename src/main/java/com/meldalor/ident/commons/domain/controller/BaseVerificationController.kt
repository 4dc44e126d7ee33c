/*
 * Keeps the current verification process status and the list of process brief states in Rx relays,
 * and also stores the brief states as JSON in SharedPreferences so they are restored on the next
 * construction. Updater loads states from the data source or cancels a process through the
 * subclass canceller, then hands the results to Consumer. Consumer saves them and publishes them
 * through Watcher's relays. Watcher, Updater and Consumer are inner classes of the same outer
 * instance, so all three share one set of relays.
 */
package com.meldalor.ident.commons.domain.controller

import android.content.SharedPreferences

import com.solrerix.core.common.ext.fromJsonOrDefault
import com.meldalor.ident.api.domain.IVerificationProcessStatus
import com.meldalor.ident.api.domain.IVerificationStatus
import com.meldalor.ident.api.domain.controller.IVerificationController
import com.meldalor.process.commons.domain.ProcessBriefState
import com.meldalor.process.commons.network.IProcessStateDataSource
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Single

/**
 * Базовая имплементация контроллера инициализации верификационного процесса
 */
abstract class BaseVerificationController<VS : IVerificationStatus, VSP : IVerificationProcessStatus<VS>>(
        private val processStateDataSource: IProcessStateDataSource,
        private val prefs: SharedPreferences,
        private val gson: Gson,
) : IVerificationController<VS, VSP> {

    /**
     * These are created after the constructor properties, so Watcher's init can already read prefs
     * and gson, while Updater and Consumer reach watcher and consumer only when their methods run.
     */
    override val watcher: Watcher = Watcher()
    override val updater: Updater = Updater()
    override val consumer: Consumer = Consumer()

    /**
     * Объект канцеллера текущей сессии верификации
     */
    protected abstract fun getProcessCanceller(verificationProcessStatus: VSP): Single<ProcessBriefState>

    inner class Watcher : IVerificationController.Watcher<VS, VSP> {

        // Starts as None, so verificationProcessStatus reads null until a status is accepted.
        override val rxVerificationProcessStatus: BehaviorRelay<Optional<VSP>> = BehaviorRelay.createDefault(None)
        override val rxProcessBriefStates: BehaviorRelay<List<ProcessBriefState>>

        override val verificationProcessStatus: VSP?
            get() = rxVerificationProcessStatus.value?.toNullable()

        override val processBriefStates: List<ProcessBriefState>
            get() = rxProcessBriefStates.value.orEmpty()

        init {
            // The TypeToken keeps the generic List element type for Gson, which a plain class
            // literal would erase, and emptyList is passed as the default value.
            val processStateInfoListType = object : TypeToken<List<ProcessBriefState>>() {}.type
            rxProcessBriefStates = BehaviorRelay.createDefault(
                    gson.fromJsonOrDefault(
                            prefs.getString(KEY_BRIEF_STATES, null),
                            processStateInfoListType,
                            emptyList()
                    )
            )
        }
    }

    inner class Updater : IVerificationController.Updater<VS, VSP> {

        /**
         * Maps each process in the response to a ProcessBriefState that keeps only kind, id and
         * state; doAfterSuccess then stores and publishes the list after the subscriber has
         * received it.
         */
        override fun loadProcessStateInfo(): Single<List<ProcessBriefState>> {
            return processStateDataSource.getProcessState()
                    .map { result ->
                        result.processes.map { processInfo ->
                            ProcessBriefState(
                                    processKind = processInfo.processKind,
                                    processId = processInfo.processId,
                                    processState = processInfo.processState)
                        }
                    }
                    .doAfterSuccess(consumer::acceptProcessStates)
        }

        override fun cancelProcess(verificationProcessStatus: VSP): Single<ProcessBriefState> {
            return getProcessCanceller(verificationProcessStatus)
                    .doAfterSuccess {
                        consumer.acceptVerificationProcessStatus(verificationProcessStatus)
                    }
        }
    }

    inner class Consumer : IVerificationController.Consumer<VS, VSP> {

        override fun acceptProcessStates(processStates: List<ProcessBriefState>) {
            // apply() updates the in-memory preferences at once and writes to disk asynchronously,
            // so the relay emission below does not wait for the write.
            prefs.edit()
                    .putString(KEY_BRIEF_STATES, gson.toJson(processStates))
                    .apply()
            watcher.rxProcessBriefStates.accept(processStates)
        }

        override fun acceptVerificationProcessStatus(verificationProcessStatus: VSP?) {
            // A null argument emits None, which makes verificationProcessStatus read null.
            watcher.rxVerificationProcessStatus.accept(verificationProcessStatus.toOptional())
        }
    }

    companion object {
        private const val KEY_BRIEF_STATES = "process_brief_states"
    }
}
