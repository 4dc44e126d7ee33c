/*
 * Updates a shared verification controller from one identification process's state. Subclasses
 * hold the watcher, which is read from, and the consumer, which is written to, and call
 * acceptVerificationState. A terminated process pushes a status-only "no process" value. A running
 * process is merged into the watcher's list of brief states instead: its ident method is mapped to
 * a type string, and the entry is either replaced in place by process id or appended.
 */
package com.meldalor.process.ident.identprocess.common.ui.viewmodel.orchestrator

import com.meldalor.process.ident.data.IdentMethod
import com.meldalor.restriction.domain.controller.IVerificationController
import com.meldalor.restriction.domain.model.VerificationProcessStatus
import com.meldalor.restriction.domain.model.VerificationStatus
import com.meldalor.sdk.process_state.model.ProcessBriefState
import com.meldalor.sdk.registration.AbstractProcessState

abstract class BaseIdentFlowCallback(
        protected val verificationWatcher: IVerificationController.Watcher,
        protected val verificationConsumer: IVerificationController.Consumer
) {

    protected fun acceptVerificationState(processState: AbstractProcessState, identMethod: IdentMethod) {
        // With no current process status the user status falls back to None, so HasNoProcess
        // always receives a non-null status.
        val verificationStatus: VerificationStatus = verificationWatcher.verificationProcessStatus
                ?.userStatus ?: VerificationStatus.None
        // For a terminated process only the process status is pushed; this call leaves the
        // brief-state list alone.
        if (processState.isTerminated) {
            verificationConsumer.acceptVerificationProcessStatus(
                    VerificationProcessStatus.HasNoProcess(verificationStatus)
            )
        } else {
            verificationConsumer.acceptProcessStates(composeProcessBriefStates(
                    currentProcessBriefStates = verificationWatcher.processBriefStates,
                    processState = processState,
                    identMethod = identMethod
            ))
        }
    }

    private fun composeProcessBriefStates(
            currentProcessBriefStates: List<ProcessBriefState>,
            processState: AbstractProcessState,
            identMethod: IdentMethod
    ): List<ProcessBriefState> {
        // The when has no else branch, so it compiles only while it covers every IdentMethod; a
        // new constant needs a type string here.
        val type: String = when (identMethod) {
            IdentMethod.REMOTE -> "CPSRemoteIdent"
            IdentMethod.CARD -> "CPSVerificationBKF"
            // For QIWI the type depends on the raw state: "idle" gives the waiting type, and any
            // other value gives the verification type.
            IdentMethod.QIWI -> if ("idle" == processState.processState) {
                "CPSWaitingForIdent"
            } else {
                "CPSVerificationQIWI"
            }
            IdentMethod.SIMPLE -> "CPSSimpleIdent"
            IdentMethod.GOSUSLUGI -> "CPSGosIdent"
            IdentMethod.PASSPORT_DATA_COMPLETION -> "CPSCompletePassportData"
        }
        // A new list is built rather than editing the watcher's list; the capacity is the current
        // size, and it grows by one if the process is appended.
        val processBriefStates: MutableList<ProcessBriefState> = ArrayList(currentProcessBriefStates.size)
        val newProcessBriefState = ProcessBriefState(
                type,
                processState.processId,
                processState.processState
        )
        var containsCurrentProcess = false
        // Example: with current [A, B], an update for B gives [A, B'] and keeps B's position,
        // while an update for C gives [A, B, C].
        for (processBriefState in currentProcessBriefStates) {
            if (processBriefState.processId == processState.processId) {
                containsCurrentProcess = true
                processBriefStates.add(newProcessBriefState)
            } else {
                processBriefStates.add(processBriefState)
            }
        }
        if (!containsCurrentProcess) {
            processBriefStates.add(newProcessBriefState)
        }
        return processBriefStates
    }
}
