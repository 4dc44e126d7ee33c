/*
 * Keeps the verification process status and the list of process brief states, exposing them as
 * relays through Watcher. Updater runs calls on processStateHandle and, after each success, hands
 * the result to Consumer. Consumer is the only place here that writes the relays, and it also
 * saves brief states to SharedPreferences. Watcher reads that saved list when it is built, so the
 * last stored states are available before any load.
 */
package com.meldalor.restriction.domain.controller

import android.content.SharedPreferences
import com.meldalor.core.util.JsonSerializer
import com.meldalor.process.ident.data.IdentMethod
import com.meldalor.restriction.domain.model.VerificationProcessStatus
import com.meldalor.sdk.ProcessStateHandle
import com.meldalor.sdk.ProcessStateHandle.CancelProcessType
import com.meldalor.sdk.process_state.model.ProcessBriefState
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single

class VerificationController(
        private val processStateHandle: ProcessStateHandle,
        private val prefs: SharedPreferences
) : IVerificationController {

    companion object {
        /**
         * The one preferences key, read when Watcher is built and written by acceptProcessStates.
         */
        private const val KEY_BRIEF_STATES = "process_brief_states"
    }

    /**
     * Watcher is created before consumer, and its brief-state relay reads prefs while it is being
     * built.
     */
    override val watcher = Watcher()

    override val updater = Updater()

    override val consumer = Consumer()

    /**
     * Only HasProcess and HasExternalProcess can be cancelled. Any other status throws
     * IllegalStateException while this method runs, before any Single exists.
     */
    private fun getProcessCanceller(verificationProcessStatus: VerificationProcessStatus): Single<ProcessBriefState> {
        return when (verificationProcessStatus) {
            is VerificationProcessStatus.HasProcess -> processStateHandle.cancelProcess(
                    verificationProcessStatus.processId,
                    when (verificationProcessStatus.method) {
                        // Each ident method maps to its own cancel type; external processes always
                        // use VERIFICATION.
                        IdentMethod.QIWI -> CancelProcessType.QIWI
                        IdentMethod.CARD -> CancelProcessType.CARD
                        IdentMethod.REMOTE -> CancelProcessType.REMOTE_IDENTIFICATION
                        IdentMethod.SIMPLE -> CancelProcessType.SIMPLE
                        IdentMethod.GOSUSLUGI -> CancelProcessType.GOSUSLUGI
                        IdentMethod.PASSPORT_DATA_COMPLETION -> CancelProcessType.PASSPORT_DATA_COMPLETION
                    }
            )
            is VerificationProcessStatus.HasExternalProcess -> processStateHandle.cancelProcess(
                    verificationProcessStatus.processId,
                    CancelProcessType.VERIFICATION
            )
            else -> error("This action can not be performed for ${verificationProcessStatus::class.java}")
        }
    }

    inner class Watcher : IVerificationController.Watcher {
        /**
         * Starts as None, so verificationProcessStatus reads null until a status is accepted.
         */
        override val rxVerificationProcessStatus = BehaviorRelay.createDefault<Optional<VerificationProcessStatus>>(None)

        /**
         * Seeded from the list last saved by acceptProcessStates, with emptyList passed as the
         * default.
         */
        override val rxProcessBriefStates: BehaviorRelay<List<ProcessBriefState>> =
                BehaviorRelay.createDefault(JsonSerializer.deserialize(
                        object : TypeToken<List<ProcessBriefState>>() {}.type,
                        prefs.getString(KEY_BRIEF_STATES, ""),
                        emptyList()
                ))

        override val verificationProcessStatus: VerificationProcessStatus?
            get() = rxVerificationProcessStatus.value?.toNullable()

        /**
         * orEmpty turns a missing relay value into an empty list.
         */
        override val processBriefStates: List<ProcessBriefState>
            get() = rxProcessBriefStates.value.orEmpty()
    }

    inner class Updater : IVerificationController.Updater {
        /**
         * doAfterSuccess stores and emits the list only after the subscriber has received it, and
         * a failed call leaves the stored states as they were.
         */
        override fun loadProcessStateInfo(): Single<List<ProcessBriefState>> {
            return processStateHandle.getProcessState()
                    .map { it.processes }
                    .doAfterSuccess { consumer.acceptProcessStates(it) }
        }

        /**
         * When the cancel succeeds, the status becomes HasNoProcess with the same userStatus. When
         * it fails, the status stays as it was.
         */
        override fun cancelProcess(verificationProcessStatus: VerificationProcessStatus): Single<ProcessBriefState> {
            return getProcessCanceller(verificationProcessStatus)
                    .doAfterSuccess { consumer.acceptVerificationProcessStatus(VerificationProcessStatus.HasNoProcess(verificationProcessStatus.userStatus)) }
        }
    }

    inner class Consumer : IVerificationController.Consumer {
        /**
         * The list is saved before it is emitted, and apply writes it in the background.
         */
        override fun acceptProcessStates(processStates: List<ProcessBriefState>) {
            prefs.edit()
                    .putString(KEY_BRIEF_STATES, JsonSerializer.serialize(processStates))
                    .apply()

            watcher.rxProcessBriefStates.accept(processStates)
        }

        /**
         * Passing null stores None, which clears the current status.
         */
        override fun acceptVerificationProcessStatus(verificationProcessStatus: VerificationProcessStatus?) {
            watcher.rxVerificationProcessStatus.accept(verificationProcessStatus.toOptional())
        }
    }
}
