/*
 * Combines process states, session info, a session-warning flag and an incoming verification
 * status into a single VerificationStatusDTO. Checks run in a fixed order, and the first match
 * wins. The warning flag comes first, then an empty session status together with no processes
 * gives HasNoProcess. A non-empty session status gives Ok even when processes exist. Only after
 * that do the pending processes decide.
 */
package com.meldalor.data.controller.impl

import com.meldalor.data.dto.VerificationStatusDTO
import com.meldalor.sdk.SessionInfo
import com.meldalor.sdk.process_state.model.ProcessState
import com.meldalor.ui.view.fragment.VerificationMethodFragment
import com.meldalor.utils.hasCardProcess
import com.meldalor.utils.hasPendingVerificationProcess
import com.meldalor.utils.hasQiwiProcess

import io.reactivex.functions.Function4

internal object UserControllerClosure3 :
        Function4<List<ProcessState>, SessionInfo, Boolean, VerificationStatusDTO, VerificationStatusDTO> {
    override fun apply(
            processStates: List<ProcessState>,
            sessionInfo: SessionInfo,
            showSessionWarning: Boolean,
            verificationStatus: VerificationStatusDTO
    ): VerificationStatusDTO =
            when {
                // When the warning flag is set, it overrides every other input and returns the
                // incoming status unchanged.
                showSessionWarning -> verificationStatus
                processStates.isEmpty() && sessionInfo.verificationStatus.isEmpty() -> VerificationStatusDTO.HasNoProcess()

                // A non-empty session verification status means the user is verified.
                sessionInfo.verificationStatus.isNotEmpty() -> VerificationStatusDTO.Ok()

                else -> {
                    val qiwiProcess = processStates.hasQiwiProcess()
                    val cardProcess = processStates.hasCardProcess()
                    val verificationProcess = processStates.hasPendingVerificationProcess()
                    // Card is checked before QIWI, and both before a pending verification. With
                    // both a card and a QIWI process present, the result is HasProcess for
                    // CARD_VERIFICATION with the card process id.
                    when {
                        cardProcess != null -> VerificationStatusDTO.HasProcess(
                                VerificationMethodFragment.Type.CARD_VERIFICATION,
                                cardProcess.processId
                        )
                        qiwiProcess != null -> VerificationStatusDTO.HasProcess(
                                VerificationMethodFragment.Type.QIWI_VERIFICATION,
                                qiwiProcess.processId
                        )
                        verificationProcess != null -> VerificationStatusDTO.WaitsForVerification(
                                verificationProcess.processId
                        )
                        else -> VerificationStatusDTO.HasNoProcess()
                    }
                }
            }
}
